/*
 * Wraps the home_event list of HomeEvent items, which may be null.
 */
package com.dratevex.um3.ui.home.entity

data class Event(val home_event: List<HomeEvent>?)
