/*
 * Mutable pair of a collectId and a word flag, both declared var.
 */
package com.dratevex.um3.ui.chat.entity

data class CancelCollection(
    var collectId: Long,
    var word: Boolean
)
