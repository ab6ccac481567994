/*
 * Wraps exactly one non-null InviteLinkInfo under the invite_link field.
 */
package com.dratevex.um3.ui.chat.entity

data class InviteLink(
    val invite_link: InviteLinkInfo
)
