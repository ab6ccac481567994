/*
 * Describes a sender by avatar, nickname and uuid, each of which may be null.
 */
package com.dratevex.um3.ui.chat.entity

import com.dratevex.apebase.base.Avatar

data class FromUser(
    val avatar: Avatar?,
    val nickname: String?,
    val uuid: String?
)
