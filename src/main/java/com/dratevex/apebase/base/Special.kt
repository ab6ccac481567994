/*
 * Immutable pair of two required booleans, compared by value as a data class.
 */
package com.dratevex.apebase.base

data class Special(
    val r: Boolean,
    val t: Boolean
)
