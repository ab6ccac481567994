/*
 * Language entry where only code is required; level, language and selected stay mutable, and
 * selected defaults to false.
 */
package com.dratevex.apebase.base

data class TargetLanguage(
    var level: String? = null,
    var language: String? = null,
    val code: String,
    val name: String? = null,
    val initial: String? = null,
    val display_code: String? = null,

    var selected: Boolean? = false
)
