package com.dratevex.apebase.base

/**
 * Every field but audit_status is non-null, unlike most sibling entities here.
 */
data class Avatar(
        val audit_status: AuditStatus?,
        val blob_id: Int,
        val medium_url: String,
        val thumb_url: String,
        val url: String
)
