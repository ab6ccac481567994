package com.dratevex.um3.weight.popupwindow.entity

/**
 * An example of a daily-life or wish entry: its title and text.
 */
data class DailyAndHopeEntity(
    val title: String,
    val content: String
)
