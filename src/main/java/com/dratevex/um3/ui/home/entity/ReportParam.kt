/*
 * One report option: a nullable title, a type, and a selection flag that defaults to false.
 */
package com.dratevex.um3.ui.home.entity

data class ReportParam(val title: String?, val type: String, var selected: Boolean = false)
