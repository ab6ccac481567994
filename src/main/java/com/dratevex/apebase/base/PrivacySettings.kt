/*
 * Immutable value holding one required flag; equality compares that flag alone.
 */
package com.dratevex.apebase.base

data class PrivacySettings(val hide_from_square: Boolean)
