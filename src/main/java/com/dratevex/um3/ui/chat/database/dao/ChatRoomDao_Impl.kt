/*
 * Reads and writes the chat_room_info table through Room's SQLite driver API, as ChatRoomDao.
 * Inserts and deletes go through the two entity adapters built in init. Every other statement is
 * SQL prepared on a connection that performSuspending or createFlow hands out, and each statement
 * is closed in a finally block. The Flow results are recomputed by Room after changes to
 * chat_room_info, so they follow the writes made here. The companion's helpers bind arguments by
 * position and turn rows into rooms, flags and counts.
 */
package com.dratevex.um3.ui.chat.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo
import com.dratevex.um3.ui.chat.entity.UnreadInfo
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Data access for the chat_room_info table, in the form Room 2.7 generates for ChatRoomDao. Rows
 * are keyed by chat_id for every query; genertId is only the primary key of insert and delete.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ChatRoomDao_Impl(
  __db: RoomDatabase,
) : ChatRoomDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfChatRoomInfo: EntityInsertAdapter<ChatRoomInfo>

  private val __deleteAdapterOfChatRoomInfo: EntityDeleteOrUpdateAdapter<ChatRoomInfo>

  init {
    this.__db = __db
    this.__insertAdapterOfChatRoomInfo = object : EntityInsertAdapter<ChatRoomInfo>() {
      // nullif(?, 0) turns a genertId of 0 into NULL, which SQLite fills with a new key for an
      // integer primary key, so a room not yet stored gets one. With OR REPLACE, a row that
      // conflicts on a key is removed before the new one goes in.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `chat_room_info` (`genertId`,`chat_id`,`nickname`,`uuid`,`url`,`medium_url`,`thumb_url`,`trans_language`,`display_trans_language`,`native_language`,`display_native_language`,`my_trans_language`,`my_trans_language_name`,`my_trans_language_display`,`update_time`,`last_message`,`unread_count`,`msg_type`,`show_translate`,`hide_trans_text`,`hide_text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds in the order of the column list above, starting at 1; the three flags are stored as
      // 1 or 0.
      protected override fun bind(statement: SQLiteStatement, entity: ChatRoomInfo) {
        statement.bindLong(1, entity.genertId)
        statement.bindLong(2, entity.id)
        statement.bindText(3, entity.nickname)
        bindNullableText(statement, 4, entity.uuid)
        bindNullableText(statement, 5, entity.url)
        bindNullableText(statement, 6, entity.medium_url)
        bindNullableText(statement, 7, entity.thumb_url)
        bindNullableText(statement, 8, entity.trans_language)
        bindNullableText(statement, 9, entity.display_trans_language)
        bindNullableText(statement, 10, entity.native_language)
        bindNullableText(statement, 11, entity.display_native_language)
        bindNullableText(statement, 12, entity.my_trans_language)
        bindNullableText(statement, 13, entity.my_trans_language_name)
        bindNullableText(statement, 14, entity.my_trans_language_display)
        statement.bindLong(15, entity.updateTime)
        bindNullableText(statement, 16, entity.lastMessage)
        statement.bindLong(17, entity.unreadCount.toLong())
        bindNullableText(statement, 18, entity.msgType)
        statement.bindLong(19, if (entity.showTranslate) 1L else 0L)
        statement.bindLong(20, if (entity.hideTransText) 1L else 0L)
        statement.bindLong(21, if (entity.hideText) 1L else 0L)
      }
    }
    // Deletes by genertId alone, so the entity must carry the key read from the table; a genertId
    // that no row has deletes nothing.
    this.__deleteAdapterOfChatRoomInfo = object : EntityDeleteOrUpdateAdapter<ChatRoomInfo>() {
      protected override fun createQuery(): String =
          "DELETE FROM `chat_room_info` WHERE `genertId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ChatRoomInfo) {
        statement.bindLong(1, entity.genertId)
      }
    }
  }

  /**
   * performSuspending's flags are read-only and in-transaction: writes pass false and true, and
   * one-shot reads pass true and false.
   */
  public override suspend fun insertOrUpdate(chatInfo: ChatRoomInfo): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChatRoomInfo.insert(_connection, chatInfo)
  }

  public override suspend fun delete(chatInfo: ChatRoomInfo): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfChatRoomInfo.handle(_connection, chatInfo)
  }

  /**
   * Emits the list newest first, then again after each committed change to chat_room_info,
   * including changes to rows whose order stays the same.
   */
  public override fun getAllChatRooms(): Flow<List<ChatRoomInfo>> =
      createFlow(__db, false, arrayOf("chat_room_info")) { _connection ->
    queryRooms(_connection, "SELECT * FROM chat_room_info ORDER BY update_time DESC")
  }

  /**
   * Emits null while no row has this chat_id; when several rows do, the first one SQLite returns
   * is taken.
   */
  public override fun observeChatRoomById(chatId: Long): Flow<ChatRoomInfo?> =
      createFlow(__db, false, arrayOf("chat_room_info")) { _connection ->
    queryRooms(_connection, "SELECT * FROM chat_room_info WHERE chat_id = ?", chatId).firstOrNull()
  }

  public override suspend fun getChatRoomById(chatId: Long): ChatRoomInfo? =
      performSuspending(__db, true, false) { _connection ->
    queryRooms(_connection, "SELECT * FROM chat_room_info WHERE chat_id = ? limit 1", chatId).firstOrNull()
  }

  /**
   * The limit and offset are passed as Longs so bindArgs binds them as integers; for example,
   * limit 20 and offset 40 give the third page of 20 rooms. Any table change re-runs the page, so
   * a new message can move a room onto another page.
   */
  public override fun getChatRoomsPaginated(limit: Int, offset: Int): Flow<List<ChatRoomInfo>> =
      createFlow(__db, false, arrayOf("chat_room_info")) { _connection ->
    queryRooms(_connection, "SELECT * FROM chat_room_info ORDER BY update_time DESC LIMIT ? OFFSET ?", limit.toLong(), offset.toLong())
  }

  /**
   * The count is raised inside the statement, with no separate read; a chat_id that no row has
   * changes nothing and raises no error.
   */
  public override suspend fun incrementUnreadCount(chatId: Long) {
    write("UPDATE chat_room_info SET unread_count = unread_count + 1 WHERE chat_id = ?", chatId)
  }

  public override suspend fun updateUnreadCount(chatId: Long, unreadCount: Int) {
    write("UPDATE chat_room_info SET unread_count = ? WHERE chat_id = ?", unreadCount.toLong(), chatId)
  }

  public override suspend fun clearUnreadCount(chatId: Long) {
    write("UPDATE chat_room_info SET unread_count = 0 WHERE chat_id = ?", chatId)
  }

  public override suspend fun updateUnreadCountsBatch(updates: List<UnreadInfo>?) {
    // Runs the interface's default implementation inside one transaction.
    return performInTransactionSuspending(__db) {
      // Calls ChatRoomDao's default body; its writes share the enclosing transaction, so if it
      // throws, none of the counts change.
      super@ChatRoomDao_Impl.updateUnreadCountsBatch(updates)
    }
  }

  public override suspend fun getUuidByChatId(chatId: Long): String? =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT uuid FROM chat_room_info WHERE chat_id = ?")
    try {
      _stmt.bindLong(1, chatId)
      // Gives null both when no row has this chat_id and when the row's uuid is NULL.
      if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun updateUuidByChatId(chatId: Long, uuid: String) {
    write("UPDATE chat_room_info SET uuid = ? WHERE chat_id = ?", uuid, chatId)
  }

  /**
   * No ORDER BY, so the ids come in whatever order SQLite returns them; the list is empty for an
   * empty table.
   */
  public override suspend fun getAllChatIds(): List<Long> =
      performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT chat_id FROM chat_room_info")
    try {
      val _result: MutableList<Long> = mutableListOf()
      while (_stmt.step()) {
        _result.add(_stmt.getLong(0))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun updateLastMessage(
    chatId: Long,
    content: String?,
    type: String?,
    timestamp: Long,
  ) {
    // Also moves update_time, which reorders the room in the newest-first lists;
    // upDateLastMessageContent below changes only the text, so the room keeps its place.
    write("UPDATE chat_room_info SET last_message = ?, msg_type = ?, update_time = ? WHERE chat_id = ?", content, type, timestamp, chatId)
  }

  public override suspend fun upDateLastMessageContent(chatId: Long, content: String?) {
    write("UPDATE chat_room_info SET last_message = ? WHERE chat_id = ?", content, chatId)
  }

  public override suspend fun updateThumbUrlAndNickName(
    chatId: Long,
    thumbUrl: String?,
    nickName: String?,
  ) {
    write("UPDATE chat_room_info SET thumb_url = ?, nickname = ? WHERE chat_id = ?", thumbUrl, nickName, chatId)
  }

  public override suspend fun updateHideTextByChatId(chatId: Long, hideText: Boolean) {
    // The Boolean goes through bindArgs as 1 or 0, the same encoding that the insert adapter
    // stores.
    write("UPDATE chat_room_info SET hide_text = ? WHERE chat_id = ?", hideText, chatId)
  }

  /**
   * Because a missing room also gives false, a caller can't tell a missing room from a setting
   * that is off.
   */
  public override suspend fun getHideTransTextByChatId(chatId: Long): Boolean =
      performSuspending(__db, true, false) { _connection ->
    queryBoolean(_connection, "SELECT hide_trans_text FROM chat_room_info WHERE chat_id = ?", chatId)
  }

  public override suspend fun updateHideTransTextByChatId(chatId: Long, hideTransText: Boolean) {
    write("UPDATE chat_room_info SET hide_trans_text = ? WHERE chat_id = ?", hideTransText, chatId)
  }

  public override suspend fun getHideTextByChatId(chatId: Long): Boolean =
      performSuspending(__db, true, false) { _connection ->
    queryBoolean(_connection, "SELECT hide_text FROM chat_room_info WHERE chat_id = ?", chatId)
  }

  public override suspend fun getShowTransByChatId(chatId: Long): Boolean =
      performSuspending(__db, true, false) { _connection ->
    queryBoolean(_connection, "SELECT show_translate FROM chat_room_info WHERE chat_id = ?", chatId)
  }

  public override suspend fun updateShowTransByChatId(chatId: Long, showTrans: Boolean) {
    write("UPDATE chat_room_info SET show_translate = ? WHERE chat_id = ?", showTrans, chatId)
  }

  /**
   * Re-runs after a change to any row of the table, so it can emit the same value again when
   * another chat changes.
   */
  public override fun observeShowTransByChatId(chatId: Long): Flow<Boolean> =
      createFlow(__db, false, arrayOf("chat_room_info")) { _connection ->
    queryBoolean(_connection, "SELECT show_translate FROM chat_room_info WHERE chat_id = ?", chatId)
  }

  public override fun observeHideTextByChatId(chatId: Long): Flow<Boolean> =
      createFlow(__db, false, arrayOf("chat_room_info")) { _connection ->
    queryBoolean(_connection, "SELECT hide_text FROM chat_room_info WHERE chat_id = ?", chatId)
  }

  public override fun observeHideTransTextByChatId(chatId: Long): Flow<Boolean> =
      createFlow(__db, false, arrayOf("chat_room_info")) { _connection ->
    queryBoolean(_connection, "SELECT hide_trans_text FROM chat_room_info WHERE chat_id = ?", chatId)
  }

  /**
   * Adds every room's unread count in SQL; an empty table gives 0.
   */
  public override suspend fun getTotalUnreadCount(): Int =
      performSuspending(__db, true, false) { _connection ->
    queryInt(_connection, "SELECT SUM(unread_count) FROM chat_room_info")
  }

  public override suspend fun updateMyTransLanguageByChatId(
    chatId: Long,
    transLanguage: String?,
    transLanguageName: String?,
    transLanguageDisplay: String?,
  ) {
    write("UPDATE chat_room_info SET my_trans_language = ?, my_trans_language_name = ?, my_trans_language_display = ? WHERE chat_id = ?", transLanguage, transLanguageName, transLanguageDisplay, chatId)
  }

  public override fun observeTotalUnreadCount(): Flow<Int> =
      createFlow(__db, false, arrayOf("chat_room_info")) { _connection ->
    queryInt(_connection, "SELECT SUM(unread_count) FROM chat_room_info")
  }

  /**
   * For example, rooms with counts 3, 5 and 2, and chatId of the room with 5, give 5.
   */
  public override fun observeTotalUnreadCountExcludeChatId(chatId: Long): Flow<Int> =
      createFlow(__db, false, arrayOf("chat_room_info")) { _connection ->
    queryInt(_connection, "SELECT SUM(unread_count) FROM chat_room_info WHERE chat_id != ?", chatId)
  }

  /**
   * Runs one UPDATE in a write transaction, binding the arguments by 1-based position.
   */
  private suspend fun write(sql: String, vararg args: Any?) {
    // Runs in a write transaction; step() executes the UPDATE, and the number of changed rows is
    // not read.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        bindArgs(_stmt, args)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * This class converts every column itself, so Room needs no type converters for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
      if (value == null) {
        statement.bindNull(index)
      } else {
        statement.bindText(index, value)
      }
    }

    /**
     * SQLite numbers parameters from 1, hence i + 1. A Long or Boolean binds as an integer, and
     * anything else, an Int included, binds as its toString text. For this reason callers pass
     * unreadCount.toLong(), so that 5 binds as the integer 5 and not the text "5".
     */
    private fun bindArgs(_stmt: SQLiteStatement, args: Array<out Any?>) {
      args.forEachIndexed { i, arg ->
        when (arg) {
          null -> _stmt.bindNull(i + 1)
          is Long -> _stmt.bindLong(i + 1, arg)
          is Boolean -> _stmt.bindLong(i + 1, if (arg) 1L else 0L)
          else -> _stmt.bindText(i + 1, arg.toString())
        }
      }
    }

    /**
     * Reads column 0 of the first row only, and any non-zero value there is true.
     */
    private fun queryBoolean(_connection: SQLiteConnection, sql: String, chatId: Long): Boolean {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        _stmt.bindLong(1, chatId)
        // No row reads as false, the way Room returns a missing primitive.
        return _stmt.step() && _stmt.getLong(0).toInt() != 0
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads column 0 of the first row as a Long and narrows it with toInt.
     */
    private fun queryInt(_connection: SQLiteConnection, sql: String, vararg args: Any?): Int {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        bindArgs(_stmt, args)
        // SUM over no rows gives NULL, which getLong reads as 0.
        return if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }

    private fun queryRooms(_connection: SQLiteConnection, sql: String, vararg args: Any?): List<ChatRoomInfo> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        bindArgs(_stmt, args)
        // Each column index is looked up by name once per query, so SELECT * works whatever the
        // table's column order; getColumnIndexOrThrow fails when a column is absent.
        val _columnIndexOfGenertId: Int = getColumnIndexOrThrow(_stmt, "genertId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfMediumUrl: Int = getColumnIndexOrThrow(_stmt, "medium_url")
        val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
        val _columnIndexOfTransLanguage: Int = getColumnIndexOrThrow(_stmt, "trans_language")
        val _columnIndexOfDisplayTransLanguage: Int = getColumnIndexOrThrow(_stmt, "display_trans_language")
        val _columnIndexOfNativeLanguage: Int = getColumnIndexOrThrow(_stmt, "native_language")
        val _columnIndexOfDisplayNativeLanguage: Int = getColumnIndexOrThrow(_stmt, "display_native_language")
        val _columnIndexOfMyTransLanguage: Int = getColumnIndexOrThrow(_stmt, "my_trans_language")
        val _columnIndexOfMyTransLanguageName: Int = getColumnIndexOrThrow(_stmt, "my_trans_language_name")
        val _columnIndexOfMyTransLanguageDisplay: Int = getColumnIndexOrThrow(_stmt, "my_trans_language_display")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "update_time")
        val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "last_message")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
        val _columnIndexOfMsgType: Int = getColumnIndexOrThrow(_stmt, "msg_type")
        val _columnIndexOfShowTranslate: Int = getColumnIndexOrThrow(_stmt, "show_translate")
        val _columnIndexOfHideTransText: Int = getColumnIndexOrThrow(_stmt, "hide_trans_text")
        val _columnIndexOfHideText: Int = getColumnIndexOrThrow(_stmt, "hide_text")
        val _result: MutableList<ChatRoomInfo> = mutableListOf()
        while (_stmt.step()) {
          // text maps a NULL column to null for the nullable fields; nickname, the Long columns
          // and the flags are read directly.
          val text = { index: Int -> if (_stmt.isNull(index)) null else _stmt.getText(index) }
          // The constructor is positional and follows the column order of the table.
          _result.add(ChatRoomInfo(_stmt.getLong(_columnIndexOfGenertId), _stmt.getLong(_columnIndexOfId),
              _stmt.getText(_columnIndexOfNickname), text(_columnIndexOfUuid), text(_columnIndexOfUrl),
              text(_columnIndexOfMediumUrl), text(_columnIndexOfThumbUrl), text(_columnIndexOfTransLanguage),
              text(_columnIndexOfDisplayTransLanguage), text(_columnIndexOfNativeLanguage),
              text(_columnIndexOfDisplayNativeLanguage), text(_columnIndexOfMyTransLanguage),
              text(_columnIndexOfMyTransLanguageName), text(_columnIndexOfMyTransLanguageDisplay),
              _stmt.getLong(_columnIndexOfUpdateTime), text(_columnIndexOfLastMessage),
              _stmt.getLong(_columnIndexOfUnreadCount).toInt(), text(_columnIndexOfMsgType),
              _stmt.getLong(_columnIndexOfShowTranslate).toInt() != 0,
              _stmt.getLong(_columnIndexOfHideTransText).toInt() != 0,
              _stmt.getLong(_columnIndexOfHideText).toInt() != 0))
        }
        // The list is empty when no row matches.
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
