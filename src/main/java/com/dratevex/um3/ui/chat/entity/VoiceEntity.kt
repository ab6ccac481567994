/*
 * Wraps a mutable list of Voice entries, which holders can add to or remove from.
 */
package com.dratevex.um3.ui.chat.entity

data class VoiceEntity(val voices: MutableList<Voice>)
