/*
 * Wraps a non-null List of Chat, though that list may be empty.
 */
package com.dratevex.um3.ui.chat.entity

data class ChatInfoList(
    val chats: List<Chat>
)
