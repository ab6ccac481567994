/*
 * Serializable refresh request with a type code and an optional user uuid.
 */
package com.dratevex.um3.ui.home.entity

import java.io.Serializable

data class SquareRefresh(
    val refreshType: Int,
    val uuid:String?  = null
):Serializable
