/*
 * Groups an integer blob_id with three URL strings, each possibly null.
 */
package com.dratevex.um3.ui.chat.entity

data class AvatarInfo(
    val blob_id: Int,
    val medium_url: String?,
    val thumb_url: String?,
    val url: String?
)
