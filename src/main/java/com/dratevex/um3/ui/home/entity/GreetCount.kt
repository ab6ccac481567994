/*
 * Holds remaining, maximum and used greeting counts, with an optional status and chat id.
 */
package com.dratevex.um3.ui.home.entity

data class GreetCount(
    val remaining_count : Int ,
    val max_count : Int,
    val used_count : Int,
    val status : String?,
    val chat_id : Long?
)
