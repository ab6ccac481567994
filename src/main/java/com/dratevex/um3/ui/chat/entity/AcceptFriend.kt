/*
 * Immutable holder for a single chat_id, which may be null.
 */
package com.dratevex.um3.ui.chat.entity

data class AcceptFriend(
    val chat_id: Long?
)
