/*
 * Wraps a single type string as an options configuration value.
 */
package com.dratevex.um3.ui.home.entity

data class OptionsConfig (
    val type: String
)
