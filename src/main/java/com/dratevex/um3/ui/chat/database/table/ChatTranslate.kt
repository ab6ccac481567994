/*
 * Ties a chunk, content, language, index, voice flag and request_id to a chat_id and message_id;
 * only those two ids are non-null.
 */
package com.dratevex.um3.ui.chat.database.table

import com.dratevex.um3.ui.chat.entity.SettingLange

data class ChatTranslate(
    val id: Long?,
    val chat_id: Long,
    val message_id: Long,
    val chunk: String?,
    val content: String?,
    val language: SettingLange?,
    val index: Int?,
    val voice_enabled: Boolean?,
    val request_id: String?,
)
