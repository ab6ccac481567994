package com.dratevex.um3.ui.chat.entity

import android.view.View

/**
 * A sentence tapped in a translated message: the sentence, the text it is collected with, its
 * collection id once collected, its language, the view it was shown in and whether that message
 * is the friend's (left side).
 */
data class SentenceInfo(
    val sentence: String?,
    val sentences: String?,
    var collection_id: Long? = null,
    val language: String,
    val view: View?,
    val left: Boolean = false
)
