package com.dratevex.um3.ui.chat.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.entity.UnreadInfo
import kotlinx.coroutines.flow.Flow

interface ChatRoomDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(chatInfo: ChatRoomInfo)

    @Delete
    suspend fun delete(chatInfo: ChatRoomInfo)

    @Query("SELECT * FROM chat_room ORDER BY isPinned DESC, top_timestamp DESC, updated_at DESC")
    fun getAllChatRooms(): Flow<List<ChatRoomInfo>>

    @Query("SELECT * FROM chat_room WHERE id = :chatId")
    fun observeChatRoomById(chatId: Long): Flow<ChatRoomInfo?>

    @Query("SELECT * FROM chat_room WHERE id = :chatId limit 1")
    suspend fun getChatRoomById(chatId: Long): ChatRoomInfo?

    @Query("SELECT * FROM chat_room ORDER BY isPinned DESC, top_timestamp DESC, updated_at DESC LIMIT :limit OFFSET :offset")
    fun getChatRoomsPaginated(limit: Int = 50, offset: Int): Flow<List<ChatRoomInfo>>

    @Query("UPDATE chat_room SET unread_count = unread_count + 1 WHERE id = :chatId")
    suspend fun incrementUnreadCount(chatId: Long)

    @Query("UPDATE chat_room SET unread_count = :unreadCount WHERE id = :chatId")
    suspend fun updateUnreadCount(chatId: Long, unreadCount: Int)

    @Query("INSERT OR REPLACE INTO chat_room (id, unread_count) VALUES (:chatId, 0)")
    suspend fun clearUnreadCount(chatId: Long)

    @Transaction
    suspend fun updateUnreadCountsBatch(updates: List<UnreadInfo>?) {
        updates?.forEach { update ->
            updateUnreadCount(update.id, update.unread_count)
        }
    }

    @Query("SELECT unread_count FROM chat_room WHERE id = :chatId")
    suspend fun getUuidByChatId(chatId: Long): String

    @Query("UPDATE chat_room SET chat_id = :uuid WHERE id = :chatId")
    suspend fun updateUuidByChatId(chatId: Long, uuid: String)

    @Query("SELECT id FROM chat_room")
    suspend fun getAllChatIds(): List<Long>

    @Query("""
        UPDATE chat_room 
        SET content = :content, 
            m_type = :messageType,
            updated_at = :timestamp
        WHERE id = :chatId
    """)
    suspend fun updateLastMessage(
        chatId: Long,
        content: String,
        messageType: String,
        timestamp: Long
    )

    @Query("""
        UPDATE chat_room 
        SET content = :content
        WHERE id = :chatId
    """)
    suspend fun upDateLastMessageContent(
        chatId: Long,
        content: String
    )

    @Query("""
        UPDATE chat_room 
        SET thumb_url = :thumbUrl, 
            sender_name = :nickName 
        WHERE id = :chatId
    """)
    suspend fun updateThumbUrlAndNickName(
        chatId: Long,
        thumbUrl: String?,
        nickName: String?
    )

    @Query("UPDATE chat_room SET hide_text = :hideText WHERE id = :chatId")
    suspend fun updateHideTextByChatId(chatId: Long, hideText: Boolean)

    @Query("SELECT hide_trans_text FROM chat_room WHERE id = :chatId")
    suspend fun getHideTransTextByChatId(chatId: Long): Boolean

    @Query("UPDATE chat_room SET hide_trans_text = :hideTransText WHERE id = :chatId")
    suspend fun updateHideTransTextByChatId(chatId: Long, hideTransText: Boolean)

    @Query("SELECT hide_text FROM chat_room WHERE id = :chatId")
    suspend fun getHideTextByChatId(chatId: Long): Boolean

    @Query("SELECT show_trans FROM chat_room WHERE id = :chatId")
    suspend fun getShowTransByChatId(chatId: Long): Boolean

    @Query("UPDATE chat_room SET show_trans = :showTrans WHERE id = :chatId")
    suspend fun updateShowTransByChatId(chatId: Long, showTrans: Boolean)

    @Query("SELECT show_trans FROM chat_room WHERE id = :chatId")
    fun observeShowTransByChatId(chatId: Long): Flow<Boolean>

    @Query("SELECT hide_text FROM chat_room WHERE id = :chatId")
    fun observeHideTextByChatId(chatId: Long): Flow<Boolean>

    @Query("SELECT hide_trans_text FROM chat_room WHERE id = :chatId")
    fun observeHideTransTextByChatId(chatId: Long): Flow<Boolean>

    @Query("SELECT SUM(unread_count) FROM chat_room")
    suspend fun getTotalUnreadCount(): Int

    @Query("""
        UPDATE chat_room 
        SET my_trans_language = :transLanguage,
            my_translate_from = :fromLanguage, 
            my_translate_language = :toLanguage
        WHERE id = :chatId
    """)
    suspend fun updateMyTransLanguageByChatId(
        chatId: Long,
        fromLanguage: String,
        toLanguage: String,
        transLanguage: String
    )

    @Query("SELECT SUM(unread_count) FROM chat_room")
    fun observeTotalUnreadCount(): Flow<Int>

    @Query("SELECT SUM(unread_count) FROM chat_room WHERE id != :chatId")
    fun observeTotalUnreadCountExcludeChatId(chatId: Long): Flow<Int>

}
