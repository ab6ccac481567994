/*
 * Wraps a nullable mutable list of Wordbook items, so readers must handle null.
 */
package com.dratevex.um3.ui.chat.entity

data class WordBookEntity(
    val wordbooks: MutableList<Wordbook>?
)
