/*
 * Nullable collection id with an optional word id and a collected flag defaulting to false.
 */
package com.dratevex.um3.ui.chat.entity

data class CollectInfo(
    val collection_id: Long?,
    var wordId:Int? = null,
    val collected: Boolean? = false
) {
}
