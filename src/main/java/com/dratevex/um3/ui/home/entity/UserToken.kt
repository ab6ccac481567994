package com.dratevex.um3.ui.home.entity

/**
 * The login answer: the session token.
 */
data class UserToken(
    val token: String
)
