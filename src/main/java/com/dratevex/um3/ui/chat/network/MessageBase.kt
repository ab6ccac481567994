/*
 * Generic message envelope: code, message, action, typed data and nullable client params.
 */
package com.dratevex.um3.ui.chat.network

data class MessageBase<T>(
    val code: Int,
    val data: T,
    val message: String,
    val action: String,
    val client_params: ClientParams?
)
