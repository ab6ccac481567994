package com.dratevex.um3.weight.popupwindow.entity

/**
 * One row of an option popup: its shown title, the type handed to the listener, and an optional
 * text colour resource.
 */
data class OptionEntity(
    val title: String?,
    val type: String,
    val color: Int? = null
)
