/*
 * Declares Room queries on the chat_room_info table, and Room generates their implementation.
 * Suspend functions run one-off reads and writes, while functions that return Flow re-run their
 * query and emit again whenever the table changes. Writes through the update methods therefore
 * reach anyone collecting the observe and list queries. Rows are found by chat_id throughout, and
 * unread counts, last-message fields and per-chat display flags are changed one column at a time
 * instead of rewriting the whole row.
 */
package com.dratevex.um3.ui.chat.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.entity.UnreadInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface ChatRoomDao {
    /**
     * REPLACE deletes a row that clashes on its key or a unique column and inserts the new one, so
     * every column, unread count included, comes from chatInfo.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(chatInfo: ChatRoomInfo)

    /**
     * Room picks the row to delete by the entity's primary key; the other fields of chatInfo are
     * not compared.
     */
    @Delete
    suspend fun delete(chatInfo: ChatRoomInfo)

    /**
     * Puts the most recently updated rooms first; updateLastMessage sets update_time and so moves
     * a room to the top.
     */
    @Query("SELECT * FROM chat_room_info ORDER BY update_time DESC")
    fun getAllChatRooms(): Flow<List<ChatRoomInfo>>

    /**
     * Emits null while no row has this chat_id.
     */
    @Query("SELECT * FROM chat_room_info WHERE chat_id = :chatId")
    fun observeChatRoomById(chatId: Long): Flow<ChatRoomInfo?>

    /**
     * A one-off read that returns null when no room matches.
     */
    @Query("SELECT * FROM chat_room_info WHERE chat_id = :chatId limit 1")
    suspend fun getChatRoomById(chatId: Long): ChatRoomInfo?

    @Query("SELECT * FROM chat_room_info ORDER BY update_time DESC LIMIT :limit OFFSET :offset")
    fun getChatRoomsPaginated(limit: Int = 50, offset: Int): Flow<List<ChatRoomInfo>>

    /**
     * The increment runs inside SQLite, so nothing is read and written back in Kotlin. A chat_id
     * with no row changes nothing and raises no error.
     */
    @Query("UPDATE chat_room_info SET unread_count = unread_count + 1 WHERE chat_id = :chatId")
    suspend fun incrementUnreadCount(chatId: Long)

    @Query("UPDATE chat_room_info SET unread_count = :unreadCount WHERE chat_id = :chatId")
    suspend fun updateUnreadCount(chatId: Long, unreadCount: Int)

    @Query("UPDATE chat_room_info SET unread_count = 0 WHERE chat_id = :chatId")
    suspend fun clearUnreadCount(chatId: Long)

    /**
     * Runs every update in one transaction, so the changes commit together; a null or empty list
     * does nothing. UnreadInfo.id is used as the chat_id, and if an id appears twice the later
     * entry wins, e.g. [(7,2),(7,5)] leaves chat 7 at 5.
     */
    @Transaction
    suspend fun updateUnreadCountsBatch(updates: List<UnreadInfo>?) {
        updates?.forEach { update ->
            updateUnreadCount(update.id, update.unread_count)
        }
    }

    @Query("SELECT uuid FROM chat_room_info WHERE chat_id = :chatId")
    suspend fun getUuidByChatId(chatId: Long): String?

    @Query("UPDATE chat_room_info SET uuid = :uuid WHERE chat_id = :chatId")
    suspend fun updateUuidByChatId(chatId: Long, uuid: String)

    /**
     * Returns one id per row, in no set order, since the query has no ORDER BY.
     */
    @Query("SELECT chat_id FROM chat_room_info")
    suspend fun getAllChatIds(): List<Long>

    /**
     * Sets the preview text, its type and the timestamp together; the new update_time decides
     * where the room sits in getAllChatRooms and getChatRoomsPaginated.
     */
    @Query("""
        UPDATE chat_room_info 
        SET last_message = :content, 
            msg_type = :type,
            update_time = :timestamp
        WHERE chat_id = :chatId
    """)
    suspend fun updateLastMessage(
        chatId: Long,
        content: String?,
        type: String?,
        timestamp: Long
    )

    /**
     * Unlike updateLastMessage, this leaves msg_type and update_time alone, so the room keeps its
     * place in the update_time order.
     */
    @Query("""
        UPDATE chat_room_info 
        SET last_message = :content
        WHERE chat_id = :chatId
    """)
    suspend fun upDateLastMessageContent(
        chatId: Long,
        content: String?
    )

    @Query("""
        UPDATE chat_room_info 
        SET thumb_url = :thumbUrl, 
            nickname = :nickName 
        WHERE chat_id = :chatId
    """)
    suspend fun updateThumbUrlAndNickName(
        chatId: Long,
        thumbUrl: String?,
        nickName: String?
    )

    @Query("UPDATE chat_room_info SET hide_text = :hideText WHERE chat_id = :chatId")
    suspend fun updateHideTextByChatId(chatId: Long, hideText: Boolean)

    @Query("SELECT hide_trans_text FROM chat_room_info WHERE chat_id = :chatId")
    suspend fun getHideTransTextByChatId(chatId: Long): Boolean

    @Query("UPDATE chat_room_info SET hide_trans_text = :hideTransText WHERE chat_id = :chatId")
    suspend fun updateHideTransTextByChatId(chatId: Long, hideTransText: Boolean)

    @Query("SELECT hide_text FROM chat_room_info WHERE chat_id = :chatId")
    suspend fun getHideTextByChatId(chatId: Long): Boolean

    @Query("SELECT show_translate FROM chat_room_info WHERE chat_id = :chatId")
    suspend fun getShowTransByChatId(chatId: Long): Boolean

    @Query("UPDATE chat_room_info SET show_translate = :showTrans WHERE chat_id = :chatId")
    suspend fun updateShowTransByChatId(chatId: Long, showTrans: Boolean)

    /**
     * The Flow form of getShowTransByChatId: it emits the current value, then emits again after
     * each write to the table.
     */
    @Query("SELECT show_translate FROM chat_room_info WHERE chat_id = :chatId")
    fun observeShowTransByChatId(chatId: Long): Flow<Boolean>

    @Query("SELECT hide_text FROM chat_room_info WHERE chat_id = :chatId")
    fun observeHideTextByChatId(chatId: Long): Flow<Boolean>

    @Query("SELECT hide_trans_text FROM chat_room_info WHERE chat_id = :chatId")
    fun observeHideTransTextByChatId(chatId: Long): Flow<Boolean>

    /**
     * Adds unread_count over all rooms; for rooms with 3, 0 and 4 unread it returns 7.
     */
    @Query("SELECT SUM(unread_count) FROM chat_room_info")
    suspend fun getTotalUnreadCount(): Int

    @Query("""
        UPDATE chat_room_info 
        SET my_trans_language = :transLanguage,
            my_trans_language_name = :transLanguageName, 
            my_trans_language_display = :transLanguageDisplay
        WHERE chat_id = :chatId
    """)
    suspend fun updateMyTransLanguageByChatId(
        chatId: Long,
        transLanguage: String?,
        transLanguageName: String?,
        transLanguageDisplay: String?
    )

    @Query("SELECT SUM(unread_count) FROM chat_room_info")
    fun observeTotalUnreadCount(): Flow<Int>

    /**
     * Sums every room except chatId: with rooms at 3 and 5 unread, where chatId is the room with
     * 5, it emits 3.
     */
    @Query("SELECT SUM(unread_count) FROM chat_room_info WHERE chat_id != :chatId")
    fun observeTotalUnreadCountExcludeChatId(chatId: Long): Flow<Int>

}
