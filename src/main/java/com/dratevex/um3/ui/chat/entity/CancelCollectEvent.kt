/*
 * Immutable pair of a nullable language and a word flag, made Serializable.
 */
package com.dratevex.um3.ui.chat.entity

import java.io.Serializable

data class CancelCollectEvent(
    val language: String?,
    val word: Boolean
) : Serializable
