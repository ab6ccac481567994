/*
 * Holds one integer rate value, named infoRate.
 */
package com.dratevex.um3.ui.home.entity

data class SquareCom(
    val infoRate:Int
)
