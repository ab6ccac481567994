/*
 * Pairs a chat_id and message_id with an optional audio_url and request_id.
 */
package com.dratevex.um3.ui.chat.database.table

data class ChatAudio(
    val chat_id: Long,
    val message_id: Long,
    val audio_url: String?,
    val request_id: String?,
)
