/*
 * Groups a non-null list of CityInfo entries under an integer city type.
 */
package com.dratevex.um3.ui.home.entity

data class CityType(
    val cityType: Int,
    val cities: List<CityInfo>
)
