/*
 * Holds one chat message as a data record. Constructor properties carry the stored content, media
 * links and translation settings, and body properties hold view state.
 */
package com.dratevex.um3.ui.chat.database.table

import com.dratevex.um3.ui.chat.entity.SettingLange

data class Message(
    val genertId: Long = 0,
    var id: Long? = null,
    val chat_id: Long,
    var content: String?, // 文本消息
    var created_at: Long,
    val m_type: String,
    val receiver_uuid: String?,
    val request_id: String?,
    val sender_uuid: String?,
    var status: String?,
    var temp_url: String? = null,
    var local_img: String? = null,
    //翻译
    var translation: String? = null,
    //翻译状态
    var translateStatus: String? = "translating",
    //开启语音播报
    var voice_enabled: Boolean = false,
    //翻译的语言类型
    var translateLanguage: String? = null,
    var transId: Long? = null,
    //是否隐藏原文本
    var hideText: Boolean = false,
    //是否显示翻译
    var showTrans: Boolean = true,
    //是否隐藏翻译的文本
    var hideTransText: Boolean = false,
    var audio_url: String? = null,
    var audioStatus: String? = null,
    var enable_check_word: Boolean? = true,
    var url: String? = null,
    var thumb_url: String? = null,
    var medium_url: String? = null,
    var global_id: String? = null,
    var is_unread: Boolean = false
) {

    /**
     * Kotlin leaves properties declared in the body, like this one and the flags below, out of
     * equals, hashCode, copy and toString. So two messages that differ only here compare equal.
     */
    var append: MessageAppend? = null

    var isPlaying:Boolean = false

    var showWordPup = false

    var translatable = false

    /**
     * Starts at -1, which is apart from a progress of zero.
     */
    var imgProgress = -1//进度

    var showTime = false

    var trans_language: SettingLange? = null

}
