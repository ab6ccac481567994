/*
 * Holds city, province and country names with their ISO codes, all defaulting to null, plus a
 * mutable selected flag defaulting to false. Serializable lets instances go through Java
 * serialization.
 */
package com.dratevex.um3.ui.home.entity

import java.io.Serializable

data class IpLocation(
    val city: String?=null,
    val city_iso_code: String?=null,
    val country: String?=null,
    val country_iso_code: String?=null,
    val province: String?=null,
    val province_iso_code: String?=null,
    var selected : Boolean? =false
):Serializable
