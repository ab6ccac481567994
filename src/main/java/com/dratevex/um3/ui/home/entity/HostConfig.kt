/*
 * Holds two optional strings, api and ws, and either one may be null.
 */
package com.dratevex.um3.ui.home.entity

data class HostConfig(
    val api: String?,
    val ws: String?
)
