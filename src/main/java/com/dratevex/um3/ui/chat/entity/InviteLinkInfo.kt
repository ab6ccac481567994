/*
 * Describes one invite link; isWechat is its only mutable field, defaulting to false.
 */
package com.dratevex.um3.ui.chat.entity

data class InviteLinkInfo(
    val available: Boolean,
    val created_at: String,
    val expiry_time: String,
    val id: Int,
    val invite_url: String,
    val status: String,
    val invite_token: String,
    var isWechat: Boolean=false
)
