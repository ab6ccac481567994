/*
 * Pairs a form string with a formType string; neither can be null.
 */
package com.dratevex.um3.ui.chat.entity

data class WordForm(
    val form: String,
    val formType: String
)
