/*
 * Holds a nullable list of EventItem entries under the home_popup field.
 */
package com.dratevex.um3.ui.home.entity

data class Popup(val home_popup: List<EventItem>?)
