package com.dratevex.um3.ui.chat.database.table

import java.io.Serializable

/**
 * 消息刷新事件
 */
data class MessageEvent(
    val isHide: Boolean,
    val type: String,
    val status: String? = null,
    val msgId: Long? = null
) : Serializable
