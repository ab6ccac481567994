/*
 * Same fields as Word except word_collection_id, and every field is read-only.
 */
package com.dratevex.um3.ui.chat.entity

data class WordDetail(
    val id: Int,
    val language: String,
    val meanings: List<Meaning>?,
    val phonetics: Phonetics?,
    val spellings: Spellings?,
    val word: String
)
