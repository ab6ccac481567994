/*
 * Room data-access interface for the chat_message table. Room generates the implementation, runs
 * the suspend methods off the caller's thread and makes the Flow queries emit a fresh list
 * whenever the table changes. A row can be addressed by request_id before it has a msg_id, and
 * updateMessageByRequestId later attaches msg_id, status and created_at so that the msg_id-keyed
 * methods reach it. Several updates tie display flags together with CASE expressions. Hiding a
 * chat's text forces show_trans to 1, turning translations off clears hide_text, and the chat-wide
 * toggles clear is_unread whenever their flag is set to false. Paged reads return newest first,
 * while the full-chat Flow returns oldest first.
 */
package com.dratevex.um3.ui.chat.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.dratevex.um3.ui.chat.database.table.Message

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for chat_message. Queries matching on a nullable msgId affect or return nothing when
 * given null, because SQL `= NULL` is never true.
 */
@Dao
interface ChatMessageDao {

    // 1. 插入与更新
    // 批量插入或覆盖 消息
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<Message>)

    // 更新单条消息
    @Update
    suspend fun updateMessage(message: Message)

    // 根据 requestId 更新消息ID、内容和时间戳
    @Query("UPDATE chat_message SET msg_id = :msgId, status = :status, created_at = :createdAt WHERE request_id = :requestId")
    suspend fun updateMessageByRequestId(requestId: String, msgId: Long?, status: String?, createdAt: Long)

    // 3. 状态更新
    // 批量更新消息状态
    @Transaction
    suspend fun updateMessageStatusBatch(unreadList: List<String>, status: String) {
        // Each id is a separate UPDATE; the Impl runs them in one transaction.
        unreadList.forEach { requestId ->
            updateMessageStatusByRequestId(requestId, status)
        }
    }

    // 根据 requestId 更新消息状态
    @Query("UPDATE chat_message SET status = :status WHERE request_id = :requestId")
    suspend fun updateMessageStatusByRequestId(requestId: String, status: String)

    // 更新翻译状态
    @Query("UPDATE chat_message SET translate_status = :status,hide_text = CASE WHEN :status = 'failed' THEN 0 ELSE hide_text END WHERE request_id = :requestId")
    suspend fun updateTranslateStatusByRequestId(requestId: String?, status: String)

    /**
     * Changes only translate_status. Unlike the request_id variant, it leaves hide_text alone even
     * when the status is 'failed'.
     */
    @Query("UPDATE chat_message SET translate_status = :status WHERE msg_id = :msgId")
    suspend fun updateTranslateStatusByMsgId(msgId: Long?, status: String)

    // 根据 requestId 更新 网络图 对应的 tempUrl
    @Query("UPDATE chat_message SET temp_url = :tempUrl WHERE request_id = :requestId")
    suspend fun updateTempUrlByRequestId(requestId: String, tempUrl: String)

    // 逐条更新未读消息计数
    @Transaction
    suspend fun updateUnreadCountsBatch(unreadList: List<Message>) {
        // Each message goes through insertOrUpdate, so any row that shares a key with a message is
        // replaced whole by that object, not just its unread count. Under @Transaction the loop
        // commits as one unit: if any insert throws, nothing from the list is kept. An empty list
        // writes nothing.
        unreadList.forEach { insertOrUpdate(it) }
    }

    // 更新音频地址
    @Query("UPDATE chat_message SET audio_url = :audioUrl, audio_status = :audioStatus WHERE msg_id = :msgId")
    suspend fun updateAudioUrlByMsgId(msgId: Long?, audioUrl: String?, audioStatus: String)

    // 根据 requestId 更新译文
    @Query("UPDATE chat_message SET translation = :translation, translate_status = :translateStatus, translate_language = :translateLanguage, voice_enable = :voiceEnable, trans_id = :transId, enable_check_word = :enableCheckWord, is_unread = :isUnread WHERE request_id = :requestId")
    suspend fun updateTranslationByRequestId(requestId: String?, translation: String?, translateStatus: String, translateLanguage: String?, voiceEnable: Boolean, transId: Long?, enableCheckWord: Boolean, isUnread: Boolean)

    // 根据 msgId 更新译文
    @Query("UPDATE chat_message SET translation = :translation, translate_status = :translateStatus, translate_language = :translateLanguage, voice_enable = :voiceEnable, trans_id = :transId, enable_check_word = :enableCheckWord, is_unread = :isUnread WHERE msg_id = :msgId")
    suspend fun updateTranslationByMsgId(msgId: Long?, translation: String?, translateStatus: String, translateLanguage: String?, voiceEnable: Boolean, transId: Long?, enableCheckWord: Boolean, isUnread: Boolean)

    // 追加译文并根据 requestId 更新状态
    @Query("UPDATE chat_message SET translation = COALESCE(translation, '') || :translation, translate_status = :translateStatus WHERE request_id = :requestId")
    suspend fun appendTranslationByRequestId(requestId: String?, translation: String?, translateStatus: String)

    // 追加译文并根据 msgId 更新状态
    @Query("UPDATE chat_message SET translation = COALESCE(translation, '') || :translation, translate_status = :translateStatus WHERE msg_id = :msgId")
    suspend fun appendTranslationByMsgId(msgId: Long?, translation: String?, translateStatus: String)



    // 6. 控制显隐
    // 更新整聊天对话框已读状态
    @Query("UPDATE chat_message SET is_unread = 0 WHERE chat_id = :chatId")
    suspend fun markChatAsRead(chatId: Long)

    // 根据 msgId 更新单条消息已读状态
    @Query("UPDATE chat_message SET is_unread = 0 WHERE msg_id = :msgId")
    suspend fun markMessageAsRead(msgId: Long?)

    // 根据 chatId 更新翻译可见性
    @Query("UPDATE chat_message SET show_trans = :showTrans, hide_text = CASE WHEN :showTrans THEN hide_text ELSE 0 END, is_unread = CASE WHEN :showTrans THEN is_unread ELSE 0 END WHERE chat_id = :chatId")
    suspend fun updateShowTransByChatId(chatId: Long, showTrans: Boolean)

    // 把 fromStatus 的翻译状态改为 toStatus
    @Query("UPDATE chat_message SET translate_status = :toStatus WHERE translate_status = :fromStatus")
    suspend fun updateAllTranslationStatus(fromStatus: String, toStatus: String)

    // 根据 chatId 更新文本显示状态
    @Query("UPDATE chat_message SET hide_text = :hideText,show_trans = CASE WHEN :hideText THEN 1 ELSE show_trans END, is_unread = CASE WHEN :hideText THEN is_unread ELSE 0 END WHERE chat_id = :chatId")
    suspend fun updateHideTextByChatId(chatId: Long, hideText: Boolean)

    // 根据 chatId 更新逐字翻译显示状态
    @Query("UPDATE chat_message SET hide_trans_text = :hideTransText, is_unread = CASE WHEN :hideTransText THEN is_unread ELSE 0 END WHERE chat_id = :chatId")
    suspend fun updateHideTransTextByChatId(chatId: Long, hideTransText: Boolean)

    // 根据 msgId 更新文本显示状态
    @Query("UPDATE chat_message SET hide_text = :hideText,is_unread = 0 WHERE msg_id = :msgId")
    suspend fun updateHideTextByMsgId(msgId: Long?, hideText: Boolean)

    // 根据 requestId 更新原文文本显示状态
    @Query("UPDATE chat_message SET hide_text = :hideText,is_unread = 0 WHERE request_id = :requestId")
    suspend fun updateHideTextByRequestId(requestId: String?, hideText: Boolean)

    // 根据 msgId 更新逐字翻译显示状态
    @Query("UPDATE chat_message SET hide_trans_text = :hideTransText,is_unread = 0 WHERE msg_id = :msgId")
    suspend fun updateHideTransTextByMsgId(msgId: Long?, hideTransText: Boolean)

    /**
     * Every row whose status equals the first argument gets the caller's status.
     */
    @Query("UPDATE chat_message SET status = :status WHERE status = :requestId")
    suspend fun updateSendingMessagesToFailed(requestId: String, status: String)

    /**
     * Resets hide_trans_text to 0 only when the new status is 'audio_failed', and any other status
     * keeps its current value. Example: 'audio_failed' on a row with hide_trans_text 1 leaves it
     * at 0, while any other status leaves it at 1.
     */
    @Query("UPDATE chat_message SET audio_status = :status, hide_trans_text = CASE WHEN :status = 'audio_failed' THEN 0 ELSE hide_trans_text END WHERE msg_id = :msgId")
    suspend fun updateAudioStatusByMsgId(msgId: Long?, status: String)

    /**
     * The query has no chat condition. It rewrites audio_status on every row in the table whose
     * audio_status equals fromStatus.
     */
    @Query("UPDATE chat_message SET audio_status = :toStatus WHERE audio_status = :fromStatus")
    suspend fun resetAudioStatusByChatId(fromStatus: String, toStatus: String)

    // 7. 查询 - 基础
    // 根据 chatId 获取消息总数
    @Query("SELECT COUNT(*) FROM chat_message WHERE chat_id = :chatId")
    suspend fun getMessageCount(chatId: Long): Int

    // 根据 chatId 获取消息总数
    @Query("SELECT COUNT(*) FROM chat_message WHERE chat_id = :chatId")
    suspend fun getMessageCountByChatId(chatId: Long): Int

    // 获取 msg_id 大于给定值的消息 ID
    @Query("""
        SELECT msg_id FROM chat_message
        WHERE msg_id IS NOT NULL AND msg_id > :chatId
        ORDER BY created_at ASC
        LIMIT 50
    """)
    /**
     * At most fifty ids, oldest first.
     */
    suspend fun getMessageIdsAfter(chatId: Long): List<Long>

    // 获取最大的 msgId
    @Query("SELECT MAX(msg_id) FROM chat_message")
    suspend fun getMaxMessageId(): Long?

    // 根据 msgId 获取指定消息
    @Query("SELECT * FROM chat_message WHERE msg_id = :msgId")
    suspend fun getMessageById(msgId: Long?): Message?

    // 根据 requestId 获取指定消息
    @Query("SELECT * FROM chat_message WHERE request_id = :requestId")
    suspend fun getMessageByRequestId(requestId: String): Message?

    // 获取所有发送中消息的 requestId
    @Query("SELECT request_id FROM chat_message WHERE status = 'sending'")
    suspend fun getAllSendingRequestIds(): List<String>

    // 分页查询：获取指定聊天的消息，按时间戳降序
    @Query("SELECT * FROM chat_message WHERE chat_id = :chatId ORDER BY created_at DESC LIMIT :limit OFFSET :offset")
    suspend fun getMessagesByChatId(chatId: Long, limit: Int, offset: Int): List<Message>

    // 获取指定 chatId 的最新一条非 tip 消息
    @Query("SELECT * FROM chat_message WHERE chat_id = :chatId AND m_type NOT IN ('tip', 'tip_failed') ORDER BY created_at DESC LIMIT 1")
    suspend fun getLastNonTipMessage(chatId: Long): Message?

    // 获取指定 chatId 的所有消息 (按时间升序)
    @Query("SELECT * FROM chat_message WHERE chat_id = :chatId ORDER BY created_at ASC")
    fun getAllMessagesFlow(chatId: Long): Flow<List<Message>>

    // 分页查询：获取指定聊天的消息，按时间戳降序
    @Query("SELECT * FROM chat_message WHERE chat_id = :chatId ORDER BY created_at DESC LIMIT :limit OFFSET :offset")
    fun getMessagesByChatIdFlow(chatId: Long, limit: Int, offset: Int): Flow<List<Message>>

    // 获取指定 chatId 最新的一条已翻译且显示译文的文本消息
    @Query("SELECT * FROM chat_message WHERE chat_id = :chatId AND m_type = 'text' AND translate_status = 'translated' AND show_trans = 1 AND hide_trans_text = 0 ORDER BY created_at DESC LIMIT 1")
    suspend fun getLatestTranslatedTextMessage(chatId: Long): Message?

    // 获取某个聊天最后一条消息
    @Query("SELECT * FROM chat_message WHERE chat_id = :chatId ORDER BY created_at DESC LIMIT 1")
    suspend fun getLastMessage(chatId: Long): Message?


    // 7. 查询 - 聚合
    // 获取所有聊天的 chatId
    @Query("SELECT DISTINCT chat_id FROM chat_message")
    suspend fun getAllChatIds(): List<Long>


    // 8. 删除
    // 清除所有消息的本地图片
    @Query("UPDATE chat_message SET local_img = NULL")
    suspend fun clearAllLocalImages()

    // 删除指定 chatId 的消息
    @Query("DELETE FROM chat_message WHERE chat_id = :chatId")
    suspend fun deleteMessagesByChatId(chatId: Long)

    @Delete
    suspend fun delete(message: Message)
    /**
     * With REPLACE, SQLite deletes any row that conflicts on the primary key or a unique column
     * and then inserts this one. Every column therefore takes its value from the passed object,
     * nulls included. It is the single-row path used by updateUnreadCountsBatch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(message: Message)


}
