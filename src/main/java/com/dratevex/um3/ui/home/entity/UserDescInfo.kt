/*
 * Pairs a required descType with an optional content list and photo, both defaulting to null.
 */
package com.dratevex.um3.ui.home.entity

import com.dratevex.apebase.base.UserContent

data class UserDescInfo(
    val descType: String,
    val contents: ArrayList<UserContent>? = null,
    val photo: UserContent? = null
)
