/*
 * Wraps a single has_unread flag; equality and hashing depend only on it.
 */
package com.dratevex.um3.ui.chat.entity

data class FriendUnread(
    val has_unread: Boolean
)
