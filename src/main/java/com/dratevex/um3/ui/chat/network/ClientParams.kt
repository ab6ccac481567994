/*
 * Optional client-side identifier that a message can carry.
 */
package com.dratevex.um3.ui.chat.network

data class ClientParams(
    val local_unique_id: String?
)
