/*
 * Wraps the blocked_users list, which is non-null, unlike the lists in Banner and Event.
 */
package com.dratevex.um3.ui.home.entity

data class BlackUser(val blocked_users: List<BlockedUser>)
