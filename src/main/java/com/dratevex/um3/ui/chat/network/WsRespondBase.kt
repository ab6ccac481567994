/*
 * Holds one chat network reply as a nullable identifier, a type and an untyped message payload.
 */
package com.dratevex.um3.ui.chat.network

data class WsRespondBase(
    val identifier: String?,
    val type: String?,
    val message: Any?
)
