/*
 * Wraps one non-null Settings value under its single settings field.
 */
package com.dratevex.um3.ui.chat.entity

data class ChatSettingInfo(
    val settings: Settings
)
