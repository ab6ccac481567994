package com.dratevex.um3.ui.chat.entity

/**
 * The pronunciations of a word: British, American, or the standard one of other languages.
 */
data class Phonetics(
    val UK: WordVoice?,
    val US: WordVoice?,
    val st: WordVoice?
)
