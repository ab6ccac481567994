/*
 * Groups a message's three optional image links; any may be null.
 */
package com.dratevex.um3.ui.chat.database.table

data class MessageAppend(
    val url: String?,
    val thumb_url: String?,
    val medium_url: String?,
)
