/*
 * Chinese and English texts plus a list of Example entries, with every field nullable.
 */
package com.dratevex.um3.ui.chat.entity

data class Definition(
    val chinese: String?,
    val english: String?,
    val examples: List<Example>?
) {
}
