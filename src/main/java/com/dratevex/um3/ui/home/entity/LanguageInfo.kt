/*
 * Holds one language entry: a fixed code and name, plus mutable level, selection and display
 * flags.
 */
package com.dratevex.um3.ui.home.entity

import java.io.Serializable

data class LanguageInfo(val code: String, val name: String, var initial: String, var level: String?, var levelT: String?, var selected: Boolean?, var isOpen: Boolean=false, var isCommon:Boolean=false,  var bgSourse:Int?=0): Serializable
