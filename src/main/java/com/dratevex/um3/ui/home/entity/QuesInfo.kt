/*
 * Holds one question with its example answer; answer stays null until it is set.
 */
package com.dratevex.um3.ui.home.entity

import java.io.Serializable

data class QuesInfo(val id: Int, val question: String, val example_answer: String, var answer: String? = null): Serializable
