/*
 * Names a language by code, name and display code, all of them nullable.
 */
package com.dratevex.um3.ui.chat.entity

data class LangInfo(
    val code: String?,
    val name: String?,
    val display_code: String?
)
