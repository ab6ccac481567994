/*
 * Immutable record of three required strings; created_at is kept as unparsed text.
 */
package com.dratevex.apebase.base

data class RelationDetail(
    val content: String,
    val source: String,
    val created_at: String
)
