/*
 * Holds one voice option; value, selected and friendSelf can change after construction, and both
 * flags start false.
 */
package com.dratevex.um3.ui.chat.entity

data class Voice(
    val audio: String?,
    val gender: String,
    val label: String,
    var value: String,
    var selected: Boolean = false,
    var friendSelf: Boolean = false,
)
