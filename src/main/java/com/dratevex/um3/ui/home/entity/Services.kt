/*
 * Wraps a single nullable Stt value.
 */
package com.dratevex.um3.ui.home.entity

data class Services(val stt: Stt?)
