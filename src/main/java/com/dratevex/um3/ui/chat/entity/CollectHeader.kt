/*
 * Mutable holder for one count; count is var so callers update it in place.
 */
package com.dratevex.um3.ui.chat.entity

data class CollectHeader (
    var count : Int
) {
}
