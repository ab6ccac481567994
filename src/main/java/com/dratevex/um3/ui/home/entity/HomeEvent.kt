/*
 * Groups an event's comment, condition and active flag with an optional list of EventItem entries.
 */
package com.dratevex.um3.ui.home.entity

data class HomeEvent(
    val _comment: String,
    val _condition: Condition,
    val _is_active: Boolean,
    val items: List<EventItem>?
)
