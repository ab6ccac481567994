/*
 * Pairs one non-null CollectDetail with nullable prev_id and next_id values.
 */
package com.dratevex.um3.ui.chat.entity

data class CollectionInfo(
    val collection: CollectDetail,
    val prev_id: Long?,
    val next_id: Long?
) {
}
