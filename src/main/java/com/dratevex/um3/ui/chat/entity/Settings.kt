package com.dratevex.um3.ui.chat.entity

/**
 * The settings of one chat: the translation language, the languages to choose from, and the voices.
 */
data class Settings(
    val trans_language: SettingLange?,
    val target_language: ArrayList<SettingLange>?,
    var my_voice: Voice?,
    var friend_voice: Voice?,
    val friend_self_voice: Voice?
)
