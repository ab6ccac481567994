/*
 * Pairs an audio string with an ipa string; both are non-null and read-only.
 */
package com.dratevex.um3.ui.chat.entity

data class WordVoice(
    val audio: String,
    val ipa: String
)
