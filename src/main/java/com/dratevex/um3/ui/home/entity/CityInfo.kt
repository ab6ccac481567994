/*
 * City name and ISO code; @JvmOverloads lets Java callers omit the mutable initial.
 */
package com.dratevex.um3.ui.home.entity

data class CityInfo @JvmOverloads constructor(val name: String?, val iso_code: String?, var initial: String? = null)
