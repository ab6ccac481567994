/*
 * A Chinese and English text pair, both nullable, held in Definition.examples.
 */
package com.dratevex.um3.ui.chat.entity

data class Example(
    val chinese: String?,
    val english: String?
) {
}
