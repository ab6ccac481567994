/*
 * Wraps an optional User, which may be null.
 */
package com.dratevex.apebase.base

data class UserInfo(
	val user:User?
)
