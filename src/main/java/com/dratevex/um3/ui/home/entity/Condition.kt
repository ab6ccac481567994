/*
 * Carries only a locale string, which is non-null.
 */
package com.dratevex.um3.ui.home.entity

data class Condition(
        val locale: String
)
