/*
 * Serializable value carrying one optional uuid; equality compares only that uuid.
 */
package com.dratevex.um3.ui.chat.entity

import java.io.Serializable

data class FriendRequestEvent(
    val uuid: String?
) : Serializable
