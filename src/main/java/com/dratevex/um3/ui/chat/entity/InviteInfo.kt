/*
 * Holds an invite's required status string plus an optional chat id and uuid.
 */
package com.dratevex.um3.ui.chat.entity

data class InviteInfo(
    val status: String,
    val chat_id:Long?,
    val uuid: String?
)
