/*
 * Pairs a list of friend request entries with optional paging info.
 */
package com.dratevex.um3.ui.chat.entity

import com.dratevex.apebase.base.BasePageInfo

data class FriendRequest(
    val friend_request_list: List<FriendRequestInfo>,
    val page_info: BasePageInfo?
)
