package com.dratevex.um3.ui.chat.database.table

import java.io.Serializable

/**
 * 消息刷新
 */
data class MessageRefresh(
    val type: String,
    val isHide: Boolean = false,
    val msgId: Long? = null,
    val requestId: String? = null,
    val status: String? = null,
    val audioUrl:String? = null,
    val translation:String? = null,
    val language:String? = null,
    val voiceEnable:Boolean? = null,
    val transId:Long? = null,
    val enableCheck:Boolean? = null,
    val isUnread:Boolean? = null,
    val showTrans:Boolean? = null,
) : Serializable
