/*
 * Wraps one refresh flag and is Serializable, so it can travel where Serializable values are
 * needed.
 */
package com.dratevex.um3.ui.home.entity

import java.io.Serializable

data class UserEvent(val refresh: Boolean) : Serializable
