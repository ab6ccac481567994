/*
 * Pairs a required language with an optional level and a mutable, optional title.
 */
package com.dratevex.um3.ui.home.entity

data class LangLevel(
    val language: String,
    val level: String? = null,
    var title:String? = null,
)
