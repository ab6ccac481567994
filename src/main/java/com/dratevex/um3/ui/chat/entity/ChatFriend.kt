/*
 * Every field except is_friend is nullable, so readers must handle missing values.
 */
package com.dratevex.um3.ui.chat.entity

data class ChatFriend(
    val avatar_info: AvatarInfo?,
    val native_language: LangInfo?,
    val nickname: String?,
    val trans_language: LangInfo?,
    val uuid: String?,
    val is_friend: Boolean
)
