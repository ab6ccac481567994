/*
 * Serializable event that carries a single refresh flag.
 */
package com.dratevex.um3.ui.home.entity

import java.io.Serializable

data class PublicInfoEvent(
        val refresh: Boolean
): Serializable
