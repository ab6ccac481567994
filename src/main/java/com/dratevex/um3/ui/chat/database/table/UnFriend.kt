/*
 * Groups a chat ID, a request ID string and a Long timestamp; unlike the other event classes here,
 * it is not Serializable.
 */
package com.dratevex.um3.ui.chat.database.table

data class UnFriend(
    val chat_id: Long,
    val request_id: String,
    val timestamp: Long
)
