/*
 * Holds one event entry's image, ad, item, title and link fields; every field is nullable, so any
 * of them may be absent.
 */
package com.dratevex.um3.ui.home.entity

data class EventItem(
    val image_url: String?,
    val ads_txt: String?,
    val ads_url: String?,
    val img_url: String?,
    val item_id: Int?,
    val item_type: String?,
    val title: String?,
    val web_url: String?,
    val link_url : String?,
)
