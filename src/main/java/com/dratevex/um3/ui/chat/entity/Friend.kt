/*
 * Fixed identity fields plus mutable display state: showIndex and showDivider default false,
 * unReadCount defaults to 0, newMsg false.
 */
package com.dratevex.um3.ui.chat.entity

import com.dratevex.apebase.base.Avatar

data class Friend(
    val avatar: Avatar?,
    val friend_initial: String,
    val nickname: String,
    val user_uuid: String,
    var showIndex: Boolean? = false,
    var showDivider: Boolean? = false,
    var unReadCount:Int = 0,
    var newMsg:Boolean = false
) {
}
