/*
 * Per-language counts; phrase_count and word_count can change, total cannot.
 */
package com.dratevex.um3.ui.chat.entity

data class Wordbook(
    val language: String,
    val language_initial: String,
    val language_name: String,
    var phrase_count: Int,
    val total: Int,
    var word_count: Int
)
