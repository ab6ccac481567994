package com.dratevex.um3.ui.chat.entity

/**
 * One chat's unread count, as ChatRoomDao.updateUnreadCountsBatch writes it.
 */
data class UnreadInfo(
    val id: Long,
    val unread_count: Int
)
