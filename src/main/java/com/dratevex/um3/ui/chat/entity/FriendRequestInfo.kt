/*
 * One friend request: numeric id, message content, sender and source string.
 */
package com.dratevex.um3.ui.chat.entity

data class FriendRequestInfo(
    val content: String,
    val friend_request_id: Int,
    val from_user: FromUser,
    val source: String
)
