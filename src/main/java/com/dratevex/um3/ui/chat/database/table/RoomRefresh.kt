package com.dratevex.um3.ui.chat.database.table

import java.io.Serializable

/**
 * 聊天页刷新
 */
data class RoomRefresh(
    val chatId: Long
) : Serializable
