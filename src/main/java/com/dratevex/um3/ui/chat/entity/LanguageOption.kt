/*
 * Serializable set of four required boolean switches: translation, audio, word, word_pron.
 */
package com.dratevex.um3.ui.chat.entity

import java.io.Serializable

data class LanguageOption(
    val translation: Boolean,
    val audio: Boolean,
    val word: Boolean,
    val word_pron: Boolean
) : Serializable
