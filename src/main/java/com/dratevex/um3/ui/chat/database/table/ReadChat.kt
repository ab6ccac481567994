/*
 * Holds a non-null list of failed IDs, while the list of successful IDs may be null.
 */
package com.dratevex.um3.ui.chat.database.table

data class ReadChat(
    val failed: List<Long>,
    val success: List<Long>?
)
