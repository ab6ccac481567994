/*
 * Two request_id values that tell a friend request apart from a shortcut invite.
 */
package com.dratevex.um3.ui.chat.entity;

public final class FriendListKt {

    // request_id: 邀请加好友 "id_friend_request"，快捷方式邀请好友 "id_friend_invite"
    public static final String FRIEND_REQUEST = "id_friend_request";
    public static final String FRIEND_INVITE = "id_friend_invite";
}
