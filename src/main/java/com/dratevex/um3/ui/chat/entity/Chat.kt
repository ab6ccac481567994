/*
 * Ties a ChatFriend to a chat id and an optional LangInfo.
 */
package com.dratevex.um3.ui.chat.entity

data class Chat(
    val friend: ChatFriend,
    val id: Long,
    val trans_language: LangInfo?
)
