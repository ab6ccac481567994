package com.dratevex.um3.ui.chat.entity

/**
 * One meaning of a word: its part of speech, definitions and word forms.
 */
data class Meaning(
    val partOfSpeech: String?,
    val definitions: List<Definition>?,
    val wordForms: List<WordForm>?
)
