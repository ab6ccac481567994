/*
 * Holds a single collection id in a Serializable immutable value object.
 */
package com.dratevex.um3.ui.chat.entity

import java.io.Serializable

data class CollectEvent(
    val collectionId: Long
) : Serializable {
}
