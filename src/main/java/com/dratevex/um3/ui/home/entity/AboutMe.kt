/*
 * Pairs an integer icon value with a non-null text content string.
 */
package com.dratevex.um3.ui.home.entity

data class AboutMe(val icon: Int, val content: String)
