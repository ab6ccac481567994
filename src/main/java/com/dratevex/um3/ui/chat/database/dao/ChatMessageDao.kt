package com.dratevex.um3.ui.chat.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.dratevex.um3.ui.chat.database.table.Message

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for chat_messages. Queries matching on a nullable msgId affect or return nothing when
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
    @Query("UPDATE chat_messages SET msgId = :msgId, content = :content, NewTime = :ts, messageStatus = 'sent' WHERE requestId = :requestId")
    suspend fun updateMessageByRequestId(requestId: String, msgId: Long?, content: String, ts: Long)

    // 3. 状态更新
    // 批量更新消息状态
    suspend fun updateMessageStatusBatch(ids: List<String>?, status: String) {
        // A null list does nothing. Each id is a separate UPDATE, with no enclosing transaction,
        // so a failure midway keeps the earlier updates.
        ids?.forEach { requestId ->
            updateMessageStatusByRequestId(requestId, status)
        }
    }

    // 根据 requestId 更新消息状态
    @Query("UPDATE chat_messages SET messageStatus = :status WHERE requestId = :requestId")
    suspend fun updateMessageStatusByRequestId(requestId: String, status: String)

    // 更新翻译状态
    @Query("UPDATE chat_messages SET translateStatus = :status WHERE requestId = :requestId")
    suspend fun updateTranslateStatusByRequestId(requestId: String, status: String)

    /**
     * msgId null updates no rows.
     */
    @Query("UPDATE chat_messages SET translateStatus = :status WHERE msgId = :msgId")
    suspend fun updateTranslateStatusByMsgId(msgId: Long?, status: String)

    // 根据 requestId 更新 网络图 对应的 tempUrl
    @Query("UPDATE chat_messages SET tempUrl = :tempUrl WHERE requestId = :requestId")
    suspend fun updateTempUrlByRequestId(requestId: String, tempUrl: String)

    // 逐条更新未读消息计数
    suspend fun updateUnreadCountsBatch(messages: List<Message>?) {
        // Each message replaces its whole row, not just the count.
        messages?.forEach { insertOrUpdate(it) }
    }

    // 更新音频地址
    @Query("UPDATE chat_messages SET audioUrl = :url, audioLocalUrl = :localUrl WHERE msgId = :msgId")
    suspend fun updateAudioUrlByMsgId(msgId: Long?, url: String, localUrl: String)

    // 根据 requestId 更新译文
    @Query("UPDATE chat_messages SET content = :text, translation = :translation, translateStatus = 'done', targetLanguage = :target, translateTime = :ts, isExpandedTranslate = :isExpandedTranslate, isExpanded = :isExpandedText, isAnimated = :isAnimated WHERE requestId = :requestId")
    suspend fun updateTranslationByRequestId(requestId: String, text: String, translation: String, target: String, isExpandedTranslate: Boolean, ts: Long?, isExpandedText: Boolean = true, isAnimated: Boolean)

    // 根据 msgId 更新译文
    @Query("UPDATE chat_messages SET content = :text, translation = :translation, translateStatus = 'done', targetLanguage = :target, translateTime = :ts, isExpandedTranslate = :isExpandedTranslate, isExpanded = :isExpandedText, isAnimated = :isAnimated WHERE msgId = :msgId")
    suspend fun updateTranslationByMsgId(msgId: Long?, text: String, translation: String, target: String, isExpandedTranslate: Boolean, ts: Long?, isExpandedText: Boolean = true, isAnimated: Boolean)

    // 追加译文并根据 requestId 更新状态
    @Query("UPDATE chat_messages SET translation = translation || :text, translateStatus = 'done', targetLanguage = :target WHERE requestId = :requestId")
    suspend fun appendTranslationByRequestId(requestId: String, text: String, target: String)

    // 追加译文并根据 msgId 更新状态
    @Query("UPDATE chat_messages SET translation = translation || :text, translateStatus = 'done', targetLanguage = :target WHERE msgId = :msgId")
    suspend fun appendTranslationByMsgId(msgId: Long?, text: String, target: String)



    // 6. 控制显隐
    // 更新整聊天对话框已读状态
    @Query("UPDATE chat_messages SET isReaded = 1 WHERE chatId = :chatId")
    suspend fun markChatAsRead(chatId: Long)

    // 根据 msgId 更新单条消息已读状态
    @Query("UPDATE chat_messages SET isReaded = 1 WHERE msgId = :msgId")
    suspend fun markMessageAsRead(msgId: Long?)

    // 根据 msgId 更新翻译可见性
    @Query("UPDATE chat_messages SET isExpandedTranslate = :showTrans WHERE msgId = :msgId")
    suspend fun updateShowTransByChatId(msgId: Long, showTrans: Boolean)

    // 根据 chatId 更新翻译状态
    @Query("UPDATE chat_messages SET  translateStatus = :status WHERE chatId = :chatId")
    suspend fun updateAllTranslationStatus(chatId: String, status: String)

    // 根据 chatId 更新文本显示状态
    @Query("UPDATE chat_messages SET isExpanded = :hideText WHERE chatId = :chatId")
    suspend fun updateHideTextByChatId(chatId: Long, hideText: Boolean)

    // 根据 chatId 更新逐字翻译显示状态
    @Query("UPDATE chat_messages SET isExpandedTranslate = :hideTrans WHERE chatId = :chatId")
    suspend fun updateHideTransTextByChatId(chatId: Long, hideTrans: Boolean)

    // 根据 msgId 更新文本显示状态
    @Query("UPDATE chat_messages SET isExpanded = :isExpanded WHERE msgId = :msgId")
    suspend fun updateHideTextByMsgId(msgId: Long?, isExpanded: Boolean)

    // 根据 requestId 更新原文文本显示状态
    @Query("UPDATE chat_messages SET isExpanded = :isExpanded WHERE requestId = :requestId")
    suspend fun updateHideTextByRequestId(requestId: String, isExpanded: Boolean)

    // 根据 msgId 更新逐字翻译显示状态
    @Query("UPDATE chat_messages SET isExpandedTranslate = :isExpandedTranslate WHERE msgId = :msgId")
    suspend fun updateHideTransTextByMsgId(msgId: Long?, isExpandedTranslate: Boolean)

    /**
     * Only rows still 'sending' in this chat change, and they get the caller's status. Other rows
     * are untouched.
     */
    @Query("UPDATE chat_messages SET messageStatus = :status WHERE chatId = :chatId AND messageStatus = 'sending'")
    suspend fun updateSendingMessagesToFailed(chatId: String, status: String)

    @Query("UPDATE chat_messages SET audioStatus = :audioTranslateStatus WHERE msgId = :msgId")
    suspend fun updateAudioStatusByMsgId(msgId: Long?, audioTranslateStatus: String)

    @Query("UPDATE chat_messages SET audioStatus = :audioTranslateStatus WHERE msgId = :chatId AND audioStatus = 'doing'")
    suspend fun resetAudioStatusByChatId(chatId: String, audioTranslateStatus: String)

    // 7. 查询 - 基础
    // 根据 chatId 获取消息总数
    @Query("SELECT COUNT(*) FROM chat_messages WHERE chatId = :chatId")
    suspend fun getMessageCount(chatId: Long): Int?

    // 根据 chatId 获取消息总数
    @Query("SELECT COUNT(*) FROM chat_messages WHERE chatId = :chatId")
    suspend fun getMessageCountByChatId(chatId: Long): Int?

    // 获取指定 chatId 中最新的消息 ID
    @Query("""
        SELECT msgId FROM chat_messages
        WHERE chatId = :chatId 
        ORDER BY msgId DESC
        LIMIT 5
    """)
    /**
     * At most five ids, highest msgId first.
     */
    suspend fun getMessageIdsAfter(chatId: Long): List<Long>

    // 获取最大的 msgId
    @Query("SELECT MAX(msgId) FROM chat_messages")
    suspend fun getMaxMessageId(): Long?

    // 根据 msgId 获取指定消息
    @Query("SELECT * FROM chat_messages WHERE msgId = :msgId")
    suspend fun getMessageById(msgId: Long?): Message?

    // 根据 requestId 获取指定消息
    @Query("SELECT * FROM chat_messages WHERE requestId = :requestId")
    suspend fun getMessageByRequestId(requestId: String): Message?

    // 获取所有 requestId，且在 translateStatus 为 doing 或 queueing 的列表
    @Query("SELECT requestId FROM chat_messages WHERE translateStatus IN ('doing', 'queueing', '')")
    suspend fun getAllSendingRequestIds(): List<String>

    // 分页查询：获取指定聊天的消息，按时间戳升序
    @Query("SELECT * FROM chat_messages WHERE chatId = :chatId ORDER BY timestamp ASC LIMIT :limit OFFSET :offset")
    suspend fun getMessagesByChatId(chatId: Long, limit: Int, offset: Int): List<Message>

    // 获取指定 chatId 的最新一条非 tip 消息
    @Query("SELECT * FROM chat_messages WHERE chatId = :chatId AND type != 'tip' ORDER BY NewTime DESC LIMIT 1")
    suspend fun getLastNonTipMessage(chatId: Long): Message?

    // 获取指定 chatId 的所有消息 (按 msgId 升序)
    @Query("SELECT * FROM chat_messages WHERE chatId = :chatId ORDER BY msgId ASC")
    fun getAllMessagesFlow(chatId: Long): Flow<List<Message>>

    // 分页查询：获取指定聊天的消息，按时间戳升序
    @Query("SELECT * FROM chat_messages WHERE chatId = :chatId ORDER BY timestamp ASC LIMIT :limit OFFSET :offset")
    fun getMessagesByChatIdFlow(chatId: Long, limit: Int, offset: Int): Flow<List<Message>>

    // 获取指定 chatId 最新的一条文本消息
    @Query("SELECT * FROM chat_messages WHERE chatId = :chatId AND type = 'text' ORDER BY NewTime DESC LIMIT 1")
    suspend fun getLatestTranslatedTextMessage(chatId: Long): Message?

    // 获取某个聊天最后一条消息
    @Query("SELECT * FROM chat_messages WHERE chatId = :chatId ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLastMessage(chatId: Long): Message?


    // 7. 查询 - 聚合
    // 获取所有聊天的 chatId
    @Query("SELECT DISTINCT chatId FROM chat_messages")
    suspend fun getAllChatIds(): List<Long>


    // 8. 删除
    // 清空所有消息表
    @Query("DELETE FROM chat_messages")
    suspend fun clearAllLocalImages()

    // 删除指定 chatId 的消息
    @Query("DELETE FROM chat_messages WHERE chatId = :chatId")
    suspend fun deleteMessagesByChatId(chatId: Long)

    /**
     * Matches by the entity's primary key. If no row matches, nothing happens.
     */
    @Delete
    suspend fun delete(message: Message)
    /**
     * On a key conflict, the old row is removed and this one inserted, so every column takes the
     * new object's value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(message: Message)


}
