/*
 * All fields are val except prev_id and next_id, which are nullable vars assignable after
 * construction.
 */
package com.dratevex.um3.ui.chat.entity

data class CollectDetail(
    val category: String,
    val content: String,
    val created_at: String,
    val date: String,
    val id: Long,
    val language: String,
    val language_config: SettingLange,
    val sentence: String,
    val word_detail: WordDetail?,
    var prev_id: Long?,
    var next_id: Long?,
)
