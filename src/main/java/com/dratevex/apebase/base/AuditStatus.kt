package com.dratevex.apebase.base

import java.io.Serializable

/**
 * The review state of a profile item: "approved" or "rejected" (StatusAudit), or null while it waits.
 */
data class AuditStatus(
    val status: String?
) : Serializable
