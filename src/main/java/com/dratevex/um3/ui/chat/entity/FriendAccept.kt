/*
 * Serializable mutable accept flag with an optional chat_id that defaults to null.
 */
package com.dratevex.um3.ui.chat.entity

import java.io.Serializable

data class FriendAccept(
    var accept: Boolean,
    val chat_id: Long? = null
) : Serializable {
}
