/*
 * One blocked user, where only isCancel is mutable and it starts as false.
 */
package com.dratevex.um3.ui.home.entity

import com.dratevex.apebase.base.Avatar

data class BlockedUser(val avatar: Avatar, val nickname: String, val uuid: String,var isCancel:Boolean = false)
