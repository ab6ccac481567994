/*
 * Holds one word's data, where meanings, phonetics and spellings may be null; only
 * word_collection_id can be reassigned.
 */
package com.dratevex.um3.ui.chat.entity

data class Word(
    val id: Int,
    val language: String,
    val meanings: List<Meaning>?,
    val phonetics: Phonetics?,
    val spellings: Spellings?,
    val word: String,
    var word_collection_id: Long?,
)
