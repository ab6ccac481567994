/*
 * Non-null list of Friend entries together with an integer pending_requests_count.
 */
package com.dratevex.um3.ui.chat.entity

data class FriendList(
    val friend_list: List<Friend>,
    val pending_requests_count: Int
) {
}
