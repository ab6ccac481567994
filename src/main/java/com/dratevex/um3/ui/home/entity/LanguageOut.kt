/*
 * Pairs common and full language lists; serializing it requires LanguageInfo to stay Serializable.
 */
package com.dratevex.um3.ui.home.entity

import java.io.Serializable
import java.util.ArrayList

data class LanguageOut(val common: ArrayList<LanguageInfo>, val all:  ArrayList<LanguageInfo>): Serializable
