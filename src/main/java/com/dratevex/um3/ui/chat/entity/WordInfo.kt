/*
 * Wraps a nullable Word with reassignable word_collection_id, requestId and isUk; isUk defaults to
 * null.
 */
package com.dratevex.um3.ui.chat.entity

data class WordInfo(
    val word: Word?,
    var word_collection_id: Long?,
    var requestId: String?,
    var isUk: Boolean?= null
)
