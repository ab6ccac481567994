/*
 * Groups a message list with an optional next_sync_id and unread_count; only local_unique_id can
 * be reassigned.
 */
package com.dratevex.um3.ui.chat.database.table

data class ChatMessage(
    val next_sync_id: Long?,
    val messages: List<Message>,
    val unread_count: Int?,
    var local_unique_id: String?,
)
