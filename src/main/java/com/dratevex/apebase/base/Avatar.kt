package com.dratevex.apebase.base

/**
 * Every field is non-null, unlike most sibling entities here.
 */
data class Avatar(
        val blob_id: Int,
        val medium_url: String,
        val thumb_url: String,
        val url: String
)
