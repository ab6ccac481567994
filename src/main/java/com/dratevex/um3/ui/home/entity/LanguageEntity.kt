/*
 * Pairs native and target LanguageOut values. Java serialization of this class only succeeds if
 * LanguageOut is Serializable too.
 */
package com.dratevex.um3.ui.home.entity

import java.io.Serializable

data class LanguageEntity(
    val native_language: LanguageOut,
    val target_language: LanguageOut,
):Serializable
