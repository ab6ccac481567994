package com.dratevex.um3.weight.popupwindow.entity

/**
 * One education level of the choice list: its shown title and stored type.
 */
data class EduInfo(
    val title: String,
    val eduType: String,
    var isSelected: Boolean = false
)
