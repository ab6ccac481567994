/*
 * Wraps exactly one non-null Chat in its single chat field.
 */
package com.dratevex.um3.ui.chat.entity

data class ChatInfo(
    val chat: Chat
)
