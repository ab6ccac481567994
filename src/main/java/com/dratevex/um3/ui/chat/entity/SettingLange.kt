package com.dratevex.um3.ui.chat.entity

/**
 * A translation language of a chat: its code, name, short display code and the features it has.
 * selected marks the chosen row in the language list.
 */
data class SettingLange(
    val code: String?,
    val name: String?,
    val display_code: String?,
    val features: LanguageOption?,
    var selected: Boolean = false
)
