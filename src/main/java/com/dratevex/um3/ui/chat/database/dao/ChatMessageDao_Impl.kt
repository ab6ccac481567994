/*
 * Persists chat messages in the chat_message table through Room's connection-based API and turns
 * rows back into Message objects. Most methods follow one path: performSuspending lends a
 * connection, the method prepares one SQL statement, a private companion helper binds the
 * arguments and steps it, and a finally block closes the statement. Reads ask for a read-only
 * connection without a transaction, while writes ask for a writable one inside a transaction.
 * Whole-row insert, delete and update go through three adapters built in init, the two Flow
 * methods rerun their query whenever chat_message changes, and the two batch methods wrap the
 * interface's own default bodies in one transaction.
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
import com.dratevex.um3.ui.chat.database.table.Message
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Takes the RoomDatabase at construction and holds no other mutable state. Each method gets its
 * own connection and statement, so concurrent calls share only the database and the three
 * adapters, which prepare their statements only when a method uses them.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ChatMessageDao_Impl(
  __db: RoomDatabase,
) : ChatMessageDao {
  /**
   * Source of every connection and of the change tracking that createFlow relies on. It is set
   * once in init and never reassigned.
   */
  private val __db: RoomDatabase

  /**
   * Whole-row writer shared by insertMessages and insertOrUpdate. Its SQL is INSERT OR REPLACE, so
   * a row that collides on a uniqueness constraint is removed and the new row is written in its
   * place, with no error raised.
   */
  private val __insertAdapterOfMessage: EntityInsertAdapter<Message>

  /**
   * Used only by delete. It identifies the target row by genertId alone and ignores every other
   * field of the entity.
   */
  private val __deleteAdapterOfMessage: EntityDeleteOrUpdateAdapter<Message>

  /**
   * Used only by updateMessage. It rewrites all 28 columns of the row whose genertId matches the
   * entity's genertId.
   */
  private val __updateAdapterOfMessage: EntityDeleteOrUpdateAdapter<Message>

  init {
    // The constructor parameter has the same name as the property, so this.__db is needed to store
    // it. The adapters built below do not touch the database until a method hands them a
    // connection.
    this.__db = __db
    this.__insertAdapterOfMessage = object : EntityInsertAdapter<Message>() {
      // nullif(?, 0) turns a genertId of 0 into NULL, letting the table assign the value, and
      // writes any other value as given. For example, binding 0 yields a freshly numbered row,
      // while binding 42 when row 42 already exists replaces that row through OR REPLACE.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `chat_message` (`genertId`,`msg_id`,`chat_id`,`content`,`created_at`,`m_type`,`receiver_uuid`,`request_id`,`sender_uuid`,`status`,`temp_url`,`local_img`,`translation`,`translate_status`,`voice_enable`,`translate_language`,`trans_id`,`hide_text`,`show_trans`,`hide_trans_text`,`audio_url`,`audio_status`,`enable_check_word`,`url`,`thumb_url`,`medium_url`,`global_id`,`is_unread`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are positional, so index n here must be the n-th column in the list above.
      // Adding a column to the SQL without shifting every later index would silently write values
      // into the neighbouring columns.
      protected override fun bind(statement: SQLiteStatement, entity: Message) {
        // Scratch holder reused for each Boolean column. Every Boolean is stored as 1 for true and
        // 0 for false.
        var _tmp: Long
        // Bound unconditionally. The nullif in the SQL, not this code, decides whether a 0 means
        // that the table should assign the key.
        statement.bindLong(1, entity.genertId)
        // The entity property id feeds column msg_id. A null id is written as SQL NULL, and
        // lookups of the form msg_id = ? can never find such a row, because comparing NULL with =
        // is never true.
        val _tmpMsgId: Long? = entity.id
        if (_tmpMsgId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpMsgId)
        }
        // chat_id, created_at and m_type are non-null on the entity and are bound without a null
        // branch, so they always receive a concrete value.
        statement.bindLong(3, entity.chat_id)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpContent)
        }
        statement.bindLong(5, entity.created_at)
        statement.bindText(6, entity.m_type)
        val _tmpReceiverUuid: String? = entity.receiver_uuid
        if (_tmpReceiverUuid == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpReceiverUuid)
        }
        val _tmpRequestId: String? = entity.request_id
        if (_tmpRequestId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpRequestId)
        }
        val _tmpSenderUuid: String? = entity.sender_uuid
        if (_tmpSenderUuid == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSenderUuid)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpStatus)
        }
        val _tmpTempUrl: String? = entity.temp_url
        if (_tmpTempUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTempUrl)
        }
        val _tmpLocalImg: String? = entity.local_img
        if (_tmpLocalImg == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLocalImg)
        }
        val _tmpTranslation: String? = entity.translation
        if (_tmpTranslation == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpTranslation)
        }
        val _tmpTranslateStatus: String? = entity.translateStatus
        if (_tmpTranslateStatus == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpTranslateStatus)
        }
        // For example, voice_enabled = true is stored as 1L. The readers turn any non-zero value
        // back into true.
        _tmp = if (entity.voice_enabled) 1L else 0L
        statement.bindLong(15, _tmp)
        val _tmpTranslateLanguage: String? = entity.translateLanguage
        if (_tmpTranslateLanguage == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTranslateLanguage)
        }
        // transId is a nullable Long, so a missing value is stored as NULL rather than 0, which
        // keeps it distinct from a real id of 0.
        val _tmpTransId: Long? = entity.transId
        if (_tmpTransId == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpTransId)
        }
        // hideText, showTrans and hideTransText are non-null Booleans, so these three columns
        // always receive 0 or 1.
        _tmp = if (entity.hideText) 1L else 0L
        statement.bindLong(18, _tmp)
        _tmp = if (entity.showTrans) 1L else 0L
        statement.bindLong(19, _tmp)
        _tmp = if (entity.hideTransText) 1L else 0L
        statement.bindLong(20, _tmp)
        val _tmpAudioUrl: String? = entity.audio_url
        if (_tmpAudioUrl == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpAudioUrl)
        }
        val _tmpAudioStatus: String? = entity.audioStatus
        if (_tmpAudioStatus == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpAudioStatus)
        }
        // This column keeps three states. A null stays SQL NULL instead of becoming 0, so the
        // readers can return null, true or false for it.
        val _tmpEnableCheckWord: Boolean? = entity.enable_check_word
        if (_tmpEnableCheckWord == null) {
          statement.bindNull(23)
        } else {
          _tmp = if (_tmpEnableCheckWord) 1L else 0L
          statement.bindLong(23, _tmp)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpUrl)
        }
        val _tmpThumbUrl: String? = entity.thumb_url
        if (_tmpThumbUrl == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpThumbUrl)
        }
        val _tmpMediumUrl: String? = entity.medium_url
        if (_tmpMediumUrl == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpMediumUrl)
        }
        val _tmpGlobalId: String? = entity.global_id
        if (_tmpGlobalId == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpGlobalId)
        }
        // is_unread is the last of the 28 values. The number of placeholders in the SQL and the
        // highest index bound here must stay equal.
        _tmp = if (entity.is_unread) 1L else 0L
        statement.bindLong(28, _tmp)
      }
    }
    this.__deleteAdapterOfMessage = object : EntityDeleteOrUpdateAdapter<Message>() {
      // Keyed on genertId only. Running it with a genertId that matches no row changes nothing and
      // raises no error.
      protected override fun createQuery(): String =
          "DELETE FROM `chat_message` WHERE `genertId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Message) {
        // Only the key is bound. A stale Message object with outdated content therefore still
        // deletes the current row that shares its genertId.
        statement.bindLong(1, entity.genertId)
      }
    }
    this.__updateAdapterOfMessage = object : EntityDeleteOrUpdateAdapter<Message>() {
      // OR ABORT means a constraint failure backs out this statement's changes and throws, which
      // then rolls back the transaction that performSuspending opened for updateMessage. If no row
      // has the given genertId, zero rows change and no error is raised.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `chat_message` SET `genertId` = ?,`msg_id` = ?,`chat_id` = ?,`content` = ?,`created_at` = ?,`m_type` = ?,`receiver_uuid` = ?,`request_id` = ?,`sender_uuid` = ?,`status` = ?,`temp_url` = ?,`local_img` = ?,`translation` = ?,`translate_status` = ?,`voice_enable` = ?,`translate_language` = ?,`trans_id` = ?,`hide_text` = ?,`show_trans` = ?,`hide_trans_text` = ?,`audio_url` = ?,`audio_status` = ?,`enable_check_word` = ?,`url` = ?,`thumb_url` = ?,`medium_url` = ?,`global_id` = ?,`is_unread` = ? WHERE `genertId` = ?"

      // Indices 1 to 28 fill the SET list in the same order the insert adapter uses, and index 29
      // fills the WHERE key. The SQL therefore has exactly one more placeholder than the insert.
      protected override fun bind(statement: SQLiteStatement, entity: Message) {
        // Applies the same conversions as the insert adapter: Booleans become 1 or 0, and nullable
        // fields become NULL when absent.
        var _tmp: Long
        // genertId is written into SET with the same value that is later used in WHERE, so the row
        // keeps its key.
        statement.bindLong(1, entity.genertId)
        val _tmpMsgId: Long? = entity.id
        if (_tmpMsgId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpMsgId)
        }
        statement.bindLong(3, entity.chat_id)
        val _tmpContent: String? = entity.content
        if (_tmpContent == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpContent)
        }
        statement.bindLong(5, entity.created_at)
        statement.bindText(6, entity.m_type)
        val _tmpReceiverUuid: String? = entity.receiver_uuid
        if (_tmpReceiverUuid == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpReceiverUuid)
        }
        val _tmpRequestId: String? = entity.request_id
        if (_tmpRequestId == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpRequestId)
        }
        val _tmpSenderUuid: String? = entity.sender_uuid
        if (_tmpSenderUuid == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSenderUuid)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpStatus)
        }
        val _tmpTempUrl: String? = entity.temp_url
        if (_tmpTempUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTempUrl)
        }
        val _tmpLocalImg: String? = entity.local_img
        if (_tmpLocalImg == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLocalImg)
        }
        val _tmpTranslation: String? = entity.translation
        if (_tmpTranslation == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpTranslation)
        }
        val _tmpTranslateStatus: String? = entity.translateStatus
        if (_tmpTranslateStatus == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpTranslateStatus)
        }
        _tmp = if (entity.voice_enabled) 1L else 0L
        statement.bindLong(15, _tmp)
        val _tmpTranslateLanguage: String? = entity.translateLanguage
        if (_tmpTranslateLanguage == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTranslateLanguage)
        }
        val _tmpTransId: Long? = entity.transId
        if (_tmpTransId == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpTransId)
        }
        _tmp = if (entity.hideText) 1L else 0L
        statement.bindLong(18, _tmp)
        _tmp = if (entity.showTrans) 1L else 0L
        statement.bindLong(19, _tmp)
        _tmp = if (entity.hideTransText) 1L else 0L
        statement.bindLong(20, _tmp)
        val _tmpAudioUrl: String? = entity.audio_url
        if (_tmpAudioUrl == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpAudioUrl)
        }
        val _tmpAudioStatus: String? = entity.audioStatus
        if (_tmpAudioStatus == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpAudioStatus)
        }
        // This column keeps three states here as well, so updating with a null enable_check_word
        // clears the stored flag instead of setting it to 0.
        val _tmpEnableCheckWord: Boolean? = entity.enable_check_word
        if (_tmpEnableCheckWord == null) {
          statement.bindNull(23)
        } else {
          _tmp = if (_tmpEnableCheckWord) 1L else 0L
          statement.bindLong(23, _tmp)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpUrl)
        }
        val _tmpThumbUrl: String? = entity.thumb_url
        if (_tmpThumbUrl == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpThumbUrl)
        }
        val _tmpMediumUrl: String? = entity.medium_url
        if (_tmpMediumUrl == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpMediumUrl)
        }
        val _tmpGlobalId: String? = entity.global_id
        if (_tmpGlobalId == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpGlobalId)
        }
        _tmp = if (entity.is_unread) 1L else 0L
        statement.bindLong(28, _tmp)
        // Reuses entity.genertId as the WHERE key. Changing a Message's genertId before calling
        // updateMessage therefore targets a different row rather than renaming the current one.
        statement.bindLong(29, entity.genertId)
      }
    }
  }

  /**
   * Appends a piece of translation text to whatever the row already holds instead of replacing it,
   * and sets translate_status in the same statement.
   */
  public override suspend fun appendTranslationByMsgId(
    msgId: Long?,
    translation: String?,
    translateStatus: String,
  ) {
    // The false/true pair asks Room for a writable connection inside a transaction, so the update
    // either commits completely or not at all.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET translation = COALESCE(translation, '') || ?, translate_status = ? WHERE msg_id = ?""")
      // COALESCE turns a NULL translation into an empty string before concatenating. For example,
      // a row holding NULL plus "Hel" becomes "Hel", and appending "lo" next gives "Hello". If the
      // translation argument itself is null, the || result is NULL and the column is cleared.
      try {
        return@performSuspending Companion.runAppendTranslationByMsgId(_stmt, msgId, translation, translateStatus)
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        // Every statement-based method below follows the same pattern.
        _stmt.close()
      }
    }
  }

  /**
   * Performs the same append as the msg_id variant but matches on request_id. A null requestId is
   * bound as NULL and then matches no row.
   */
  public override suspend fun appendTranslationByRequestId(
    requestId: String?,
    translation: String?,
    translateStatus: String,
  ) {
    // performSuspending suspends until the block finishes on its connection and returns the
    // block's value, which is Unit here.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET translation = COALESCE(translation, '') || ?, translate_status = ? WHERE request_id = ?""")
      try {
        return@performSuspending Companion.runAppendTranslationByRequestId(_stmt, requestId, translation, translateStatus)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The UPDATE has no WHERE clause, so one statement sets local_img to NULL on every row of every
   * chat.
   */
  public override suspend fun clearAllLocalImages() {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET local_img = NULL""")
      try {
        return@performSuspending Companion.runClearAllLocalImages(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Delegates to the delete adapter inside a write transaction. The adapter reports the number of
   * deleted rows, and that count is discarded.
   */
  public override suspend fun delete(message: Message) {
    return performSuspending(__db, false, true) { _connection ->
      return@performSuspending Companion.runDelete(__deleteAdapterOfMessage, message, _connection)
    }
  }

  /**
   * Removes all rows of one chat in a single statement. A chatId with no rows is not an error.
   */
  public override suspend fun deleteMessagesByChatId(chatId: Long) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""DELETE FROM chat_message WHERE chat_id = ?""")
      try {
        return@performSuspending Companion.runDeleteMessagesByChatId(_stmt, chatId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs read-only without a transaction. DISTINCT collapses duplicate ids, and the query has no
   * ORDER BY, so callers should not rely on the order of the returned ids.
   */
  public override suspend fun getAllChatIds(): List<Long> {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT DISTINCT chat_id FROM chat_message""")
      try {
        return@performSuspending Companion.runGetAllChatIds(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a cold Flow, so no query runs until it is collected. Each emission is a complete,
   * freshly read list ordered oldest first by created_at.
   */
  public override fun getAllMessagesFlow(chatId: Long): Flow<List<Message>> {
    // The lambda receives whatever connection Room provides for each run, so the statement is
    // prepared and closed anew on every re-query.
    val _createFlow: Function1<SQLiteConnection, List<Message>> = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT * FROM chat_message WHERE chat_id = ? ORDER BY created_at ASC""")
      try {
        // This expression is the lambda's value and becomes the list that the Flow emits.
        Companion.runGetAllMessagesFlow(_stmt, chatId)
      } finally {
        _stmt.close()
      }
    }
    // The false argument means the query is not wrapped in a transaction. Listing chat_message
    // makes any write to that table, including those from this class's update methods, trigger a
    // re-query and a new emission.
    return createFlow(__db, false, arrayOf("chat_message"), _createFlow)
  }

  /**
   * Collects request_id from every row whose status is exactly 'sending'. The comparison is plain
   * text equality, which is case-sensitive, so rows with other spellings are left out.
   */
  public override suspend fun getAllSendingRequestIds(): List<String> {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT request_id FROM chat_message WHERE status = 'sending'""")
      try {
        return@performSuspending Companion.runGetAllSendingRequestIds(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sorts the chat's rows by created_at descending and keeps one, so the message with the greatest
   * created_at wins. When two rows share a timestamp, SQLite picks between them in no defined
   * order.
   */
  public override suspend fun getLastMessage(chatId: Long): Message? {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT * FROM chat_message WHERE chat_id = ? ORDER BY created_at DESC LIMIT 1""")
      try {
        return@performSuspending Companion.runGetLastMessage(_stmt, chatId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like getLastMessage, but rows whose m_type is 'tip' or 'tip_failed' are filtered out
   * first. If the newest rows are tips, the result is the newest row of any other type, or null
   * when the chat holds only tips.
   */
  public override suspend fun getLastNonTipMessage(chatId: Long): Message? {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT * FROM chat_message WHERE chat_id = ? AND m_type NOT IN ('tip', 'tip_failed') ORDER BY created_at DESC LIMIT 1""")
      try {
        return@performSuspending Companion.runGetLastNonTipMessage(_stmt, chatId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Five conditions must hold together: the chat matches, m_type is text, the status is
   * 'translated', show_trans is 1 and hide_trans_text is 0. A message whose translation is hidden
   * or switched off is passed over even if it is newer.
   */
  public override suspend fun getLatestTranslatedTextMessage(chatId: Long): Message? {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT * FROM chat_message WHERE chat_id = ? AND m_type = 'text' AND translate_status = 'translated' AND show_trans = 1 AND hide_trans_text = 0 ORDER BY created_at DESC LIMIT 1""")
      try {
        return@performSuspending Companion.runGetLatestTranslatedTextMessage(_stmt, chatId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks across all chats, not just one. MAX over an empty table still yields one row whose value
   * is NULL, and the helper returns that as null.
   */
  public override suspend fun getMaxMessageId(): Long? {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT MAX(msg_id) FROM chat_message""")
      try {
        return@performSuspending Companion.runGetMaxMessageId(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * When msgId is null, the WHERE compares against NULL and matches nothing, so the result is null
   * without an error.
   */
  public override suspend fun getMessageById(msgId: Long?): Message? {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT * FROM chat_message WHERE msg_id = ?""")
      try {
        return@performSuspending Companion.runGetMessageById(_stmt, msgId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * If more than one row shares the request_id, only the first row SQLite returns is mapped. The
   * query has no ORDER BY, so which row that is remains undefined.
   */
  public override suspend fun getMessageByRequestId(requestId: String): Message? {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT * FROM chat_message WHERE request_id = ?""")
      try {
        return@performSuspending Companion.runGetMessageByRequestId(_stmt, requestId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) always produces exactly one row, so a chat with no messages yields 0 rather than
   * null.
   */
  public override suspend fun getMessageCount(chatId: Long): Int {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT COUNT(*) FROM chat_message WHERE chat_id = ?""")
      try {
        return@performSuspending Companion.runGetMessageCount(_stmt, chatId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same SQL text and the same helper steps as getMessageCount, so the two return the
   * same number for the same chatId.
   */
  public override suspend fun getMessageCountByChatId(chatId: Long): Int {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT COUNT(*) FROM chat_message WHERE chat_id = ?""")
      try {
        return@performSuspending Companion.runGetMessageCountByChatId(_stmt, chatId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns at most 50 msg_id values greater than the bound argument. Rows without a msg_id are
   * skipped, and the results are ordered by created_at rather than by msg_id.
   */
  public override suspend fun getMessageIdsAfter(chatId: Long): List<Long> {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT msg_id FROM chat_message WHERE msg_id IS NOT NULL AND msg_id > ? ORDER BY created_at ASC LIMIT 50""")
      try {
        return@performSuspending Companion.runGetMessageIdsAfter(_stmt, chatId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one page of a chat, newest first. For example, limit 20 with offset 40 skips the 40
   * newest rows and returns the next 20. SQLite treats a negative LIMIT as no limit and a negative
   * OFFSET as zero.
   */
  public override suspend fun getMessagesByChatId(
    chatId: Long,
    limit: Int,
    offset: Int,
  ): List<Message> {
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT * FROM chat_message WHERE chat_id = ? ORDER BY created_at DESC LIMIT ? OFFSET ?""")
      try {
        return@performSuspending Companion.runGetMessagesByChatId(_stmt, chatId, limit, offset)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the same page as getMessagesByChatId, but as a Flow. limit and offset are fixed when
   * the Flow is created, so new messages shift which rows fall inside the page rather than
   * extending it.
   */
  public override fun getMessagesByChatIdFlow(
    chatId: Long,
    limit: Int,
    offset: Int,
  ): Flow<List<Message>> {
    // The statement is prepared inside the lambda, so each re-query after a table change gets a
    // fresh statement on the connection Room supplies at that moment.
    val _createFlow: Function1<SQLiteConnection, List<Message>> = { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""SELECT * FROM chat_message WHERE chat_id = ? ORDER BY created_at DESC LIMIT ? OFFSET ?""")
      try {
        Companion.runGetMessagesByChatIdFlow(_stmt, chatId, limit, offset)
      } finally {
        _stmt.close()
      }
    }
    // Watches chat_message only. Changes to any other table do not trigger a re-query.
    return createFlow(__db, false, arrayOf("chat_message"), _createFlow)
  }

  /**
   * All messages are written inside one transaction, so a failure partway through leaves none of
   * them stored. Each message follows the insert adapter's OR REPLACE rule, so entries that
   * collide with existing rows overwrite them.
   */
  public override suspend fun insertMessages(messages: List<Message>): Unit = performSuspending(__db, false, true) { _connection ->
    Companion.runInsertMessages(__insertAdapterOfMessage, messages, _connection)
  }

  /**
   * Performs a single insert, but the OR REPLACE in the adapter's SQL gives it update behaviour.
   * Every column of a colliding row is replaced by the entity's values; nothing is merged with the
   * stored row.
   */
  public override suspend fun insertOrUpdate(message: Message) {
    return performSuspending(__db, false, true) { _connection ->
      return@performSuspending Companion.runInsertOrUpdate(__insertAdapterOfMessage, message, _connection)
    }
  }

  /**
   * Sets is_unread to 0 on every row of the chat in one statement. Rows that are already read are
   * rewritten with the same value.
   */
  public override suspend fun markChatAsRead(chatId: Long) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET is_unread = 0 WHERE chat_id = ?""")
      try {
        return@performSuspending Companion.runMarkChatAsRead(_stmt, chatId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A null msgId matches no row, so nothing is marked as read.
   */
  public override suspend fun markMessageAsRead(msgId: Long?) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET is_unread = 0 WHERE msg_id = ?""")
      try {
        return@performSuspending Companion.runMarkMessageAsRead(_stmt, msgId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rewrites audio_status from fromStatus to toStatus on each row that currently holds fromStatus.
   */
  public override suspend fun resetAudioStatusByChatId(fromStatus: String, toStatus: String) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET audio_status = ? WHERE audio_status = ?""")
      try {
        // The helper receives toStatus before fromStatus because the SET placeholder comes before
        // the WHERE placeholder in the SQL.
        return@performSuspending Companion.runResetAudioStatusByChatId(_stmt, toStatus, fromStatus)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Moves translate_status from one value to another in one statement. For example, with
   * fromStatus "x" and toStatus "y", every row still marked "x" becomes "y", and rows in any other
   * state stay as they are.
   */
  public override suspend fun updateAllTranslationStatus(fromStatus: String, toStatus: String) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET translate_status = ? WHERE translate_status = ?""")
      try {
        return@performSuspending Companion.runUpdateAllTranslationStatus(_stmt, toStatus, fromStatus)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets audio_status and, only when the new status is 'audio_failed', also forces hide_trans_text
   * back to 0. For any other status, hide_trans_text keeps its value.
   */
  public override suspend fun updateAudioStatusByMsgId(msgId: Long?, status: String) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET audio_status = ?, hide_trans_text = CASE WHEN ? = 'audio_failed' THEN 0 ELSE hide_trans_text END WHERE msg_id = ?""")
      try {
        // status is passed once here, but the helper binds it twice: once for the SET value and
        // once for the CASE test.
        return@performSuspending Companion.runUpdateAudioStatusByMsgId(_stmt, status, msgId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes audio_url and audio_status in the same statement, so the two columns change together. A
   * null audioUrl clears the stored URL.
   */
  public override suspend fun updateAudioUrlByMsgId(
    msgId: Long?,
    audioUrl: String?,
    audioStatus: String,
  ) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET audio_url = ?, audio_status = ? WHERE msg_id = ?""")
      try {
        return@performSuspending Companion.runUpdateAudioUrlByMsgId(_stmt, audioUrl, audioStatus, msgId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One statement changes three flags for the whole chat. With hideText true, hide_text becomes 1,
   * show_trans is forced to 1 and is_unread keeps its value. With hideText false, hide_text
   * becomes 0, show_trans keeps its value and is_unread becomes 0.
   */
  public override suspend fun updateHideTextByChatId(chatId: Long, hideText: Boolean) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET hide_text = ?,show_trans = CASE WHEN ? THEN 1 ELSE show_trans END, is_unread = CASE WHEN ? THEN is_unread ELSE 0 END WHERE chat_id = ?""")
      try {
        // Only hideText and chatId are passed. The helper binds hideText three times to fill the
        // SET value and both CASE tests.
        return@performSuspending Companion.runUpdateHideTextByChatId(_stmt, hideText, chatId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the chat-wide variant, this always sets is_unread to 0 and leaves show_trans alone,
   * whatever hideText is.
   */
  public override suspend fun updateHideTextByMsgId(msgId: Long?, hideText: Boolean) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET hide_text = ?,is_unread = 0 WHERE msg_id = ?""")
      try {
        return@performSuspending Companion.runUpdateHideTextByMsgId(_stmt, hideText, msgId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Has the same effect as updateHideTextByMsgId but matches on request_id. A null requestId
   * matches nothing.
   */
  public override suspend fun updateHideTextByRequestId(requestId: String?, hideText: Boolean) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET hide_text = ?,is_unread = 0 WHERE request_id = ?""")
      try {
        return@performSuspending Companion.runUpdateHideTextByRequestId(_stmt, hideText, requestId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets hide_trans_text for the whole chat and clears is_unread only when hideTransText is false.
   * For example, false gives hide_trans_text 0 and is_unread 0, while true gives hide_trans_text 1
   * and leaves is_unread unchanged.
   */
  public override suspend fun updateHideTransTextByChatId(chatId: Long, hideTransText: Boolean) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET hide_trans_text = ?, is_unread = CASE WHEN ? THEN is_unread ELSE 0 END WHERE chat_id = ?""")
      try {
        return@performSuspending Companion.runUpdateHideTransTextByChatId(_stmt, hideTransText, chatId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Per-message version that clears is_unread regardless of the hideTransText value.
   */
  public override suspend fun updateHideTransTextByMsgId(msgId: Long?, hideTransText: Boolean) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET hide_trans_text = ?,is_unread = 0 WHERE msg_id = ?""")
      try {
        return@performSuspending Companion.runUpdateHideTransTextByMsgId(_stmt, hideTransText, msgId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the update adapter inside a write transaction. A Message whose genertId matches no row
   * leaves the table unchanged, and the row count the adapter returns is discarded.
   */
  public override suspend fun updateMessage(message: Message) {
    return performSuspending(__db, false, true) { _connection ->
      return@performSuspending Companion.runUpdateMessage(__updateAdapterOfMessage, message, _connection)
    }
  }

  /**
   * Rewrites msg_id, status and created_at on every row sharing requestId. A new created_at can
   * move the message within the created_at ordering used by the page and last-message queries. A
   * null msgId or status is written as NULL.
   */
  public override suspend fun updateMessageByRequestId(
    requestId: String,
    msgId: Long?,
    status: String?,
    createdAt: Long,
  ) {
    // requestId is non-null here and is bound as text. Every row with that exact request_id is
    // changed, not just the first one.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET msg_id = ?, status = ?, created_at = ? WHERE request_id = ?""")
      try {
        return@performSuspending Companion.runUpdateMessageByRequestId(_stmt, msgId, status, createdAt, requestId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Any writes the default body makes through this DAO share the transaction opened here, so an
   * exception thrown from the body rolls them back together.
   */
  public override suspend fun updateMessageStatusBatch(unreadList: List<String>, status: String) {
    // Runs the interface's default implementation inside one transaction.
    return performInTransactionSuspending(__db) {
      // super@ChatMessageDao_Impl selects the interface's default body. Calling
      // updateMessageStatusBatch without the qualifier would reenter this override and recurse.
      super@ChatMessageDao_Impl.updateMessageStatusBatch(unreadList, status)
    }
  }

  /**
   * Updates status on every row with the given request_id. No other column changes.
   */
  public override suspend fun updateMessageStatusByRequestId(requestId: String, status: String) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET status = ? WHERE request_id = ?""")
      try {
        return@performSuspending Companion.runUpdateMessageStatusByRequestId(_stmt, status, requestId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes status on each row whose current status equals the value bound second. Rows in other
   * states are not touched.
   */
  public override suspend fun updateSendingMessagesToFailed(requestId: String, status: String) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET status = ? WHERE status = ?""")
      try {
        return@performSuspending Companion.runUpdateSendingMessagesToFailed(_stmt, status, requestId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * With showTrans true, only show_trans changes, to 1, and the other two flags keep their values.
   * With showTrans false, show_trans becomes 0, hide_text is forced to 0 and is_unread is cleared,
   * so the original text ends up visible while translations are off.
   */
  public override suspend fun updateShowTransByChatId(chatId: Long, showTrans: Boolean) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET show_trans = ?, hide_text = CASE WHEN ? THEN hide_text ELSE 0 END, is_unread = CASE WHEN ? THEN is_unread ELSE 0 END WHERE chat_id = ?""")
      try {
        return@performSuspending Companion.runUpdateShowTransByChatId(_stmt, showTrans, chatId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores temp_url on the rows matching requestId. Both arguments are non-null and are bound as
   * text.
   */
  public override suspend fun updateTempUrlByRequestId(requestId: String, tempUrl: String) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET temp_url = ? WHERE request_id = ?""")
      try {
        return@performSuspending Companion.runUpdateTempUrlByRequestId(_stmt, tempUrl, requestId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only translate_status changes; the translation text and the other flags stay as stored. A null
   * msgId matches nothing.
   */
  public override suspend fun updateTranslateStatusByMsgId(msgId: Long?, status: String) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET translate_status = ? WHERE msg_id = ?""")
      try {
        return@performSuspending Companion.runUpdateTranslateStatusByMsgId(_stmt, status, msgId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets translate_status, and when the status is exactly 'failed' also resets hide_text to 0. Any
   * other status leaves hide_text as stored.
   */
  public override suspend fun updateTranslateStatusByRequestId(requestId: String?, status: String) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET translate_status = ?,hide_text = CASE WHEN ? = 'failed' THEN 0 ELSE hide_text END WHERE request_id = ?""")
      try {
        return@performSuspending Companion.runUpdateTranslateStatusByRequestId(_stmt, status, requestId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces, rather than appends to, the translation and six related columns in one statement. A
   * null translation, translateLanguage or transId clears that column. appendTranslationByMsgId,
   * by contrast, concatenates.
   */
  public override suspend fun updateTranslationByMsgId(
    msgId: Long?,
    translation: String?,
    translateStatus: String,
    translateLanguage: String?,
    voiceEnable: Boolean,
    transId: Long?,
    enableCheckWord: Boolean,
    isUnread: Boolean,
  ) {
    // Seven SET values plus the key make eight placeholders, which the helper fills in the order
    // they appear in the SQL.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET translation = ?, translate_status = ?, translate_language = ?, voice_enable = ?, trans_id = ?, enable_check_word = ?, is_unread = ? WHERE msg_id = ?""")
      try {
        return@performSuspending Companion.runUpdateTranslationByMsgId(_stmt, translation, translateStatus, translateLanguage, voiceEnable, transId, enableCheckWord, isUnread, msgId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same eight-placeholder update, keyed on request_id instead of msg_id. A null
   * requestId updates no row.
   */
  public override suspend fun updateTranslationByRequestId(
    requestId: String?,
    translation: String?,
    translateStatus: String,
    translateLanguage: String?,
    voiceEnable: Boolean,
    transId: Long?,
    enableCheckWord: Boolean,
    isUnread: Boolean,
  ) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("""UPDATE chat_message SET translation = ?, translate_status = ?, translate_language = ?, voice_enable = ?, trans_id = ?, enable_check_word = ?, is_unread = ? WHERE request_id = ?""")
      try {
        return@performSuspending Companion.runUpdateTranslationByRequestId(_stmt, translation, translateStatus, translateLanguage, voiceEnable, transId, enableCheckWord, isUnread, requestId)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * If the default body throws after making some writes, performInTransactionSuspending rolls
   * those writes back, so the batch is all-or-nothing for work done on this database.
   */
  public override suspend fun updateUnreadCountsBatch(unreadList: List<Message>) {
    // Runs the interface's default implementation inside one transaction.
    return performInTransactionSuspending(__db) {
      // Uses the same qualified super call as updateMessageStatusBatch. An unqualified call here
      // would invoke this override again.
      super@ChatMessageDao_Impl.updateUnreadCountsBatch(unreadList)
    }
  }

  /**
   * Holds the helpers that bind and run prepared statements. They receive the statement, or the
   * adapter and connection, as parameters and keep no state of their own, so all instances share
   * them.
   */
  public companion object {
    /**
     * Returns no converter classes, because every column maps to a Long, String or Boolean that
     * the bind and get calls handle directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Binds the three placeholders of the append SQL in order: the translation fragment, the new
     * status, then the msg_id key.
     */
    private fun runAppendTranslationByMsgId(
      _stmt: SQLiteStatement,
      msgId: Long?,
      translation: String?,
      translateStatus: String,
    ) {
      // _argIndex tracks SQLite placeholder positions, which start at 1, not 0.
      var _argIndex: Int = 1
      val _tmpTranslation: String? = translation
      if (_tmpTranslation == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpTranslation)
      }
      _argIndex = 2
      // translateStatus is non-null and is bound without a check.
      _stmt.bindText(_argIndex, translateStatus)
      _argIndex = 3
      // A null msgId is bound as NULL, and the WHERE then matches no row.
      if (msgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, msgId)
      }
      // A single step runs the UPDATE. Its Boolean result, which is false for statements that
      // return no rows, is not needed here.
      _stmt.step()
    }

    /**
     * Uses the same binding order as runAppendTranslationByMsgId, with request_id text as the key.
     */
    private fun runAppendTranslationByRequestId(
      _stmt: SQLiteStatement,
      requestId: String?,
      translation: String?,
      translateStatus: String,
    ) {
      var _argIndex: Int = 1
      val _tmpTranslation: String? = translation
      if (_tmpTranslation == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpTranslation)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, translateStatus)
      _argIndex = 3
      val _tmpRequestId: String? = requestId
      if (_tmpRequestId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpRequestId)
      }
      _stmt.step()
    }

    /**
     * The SQL has no placeholders, so a single step is all it needs.
     */
    private fun runClearAllLocalImages(_stmt: SQLiteStatement) {
      _stmt.step()
    }

    /**
     * handle runs the adapter's DELETE for this one entity on the given connection and returns the
     * number of deleted rows, which is dropped here.
     */
    private fun runDelete(
      __adapter: EntityDeleteOrUpdateAdapter<Message>,
      message: Message,
      connection: SQLiteConnection,
    ) {
      __adapter.handle(connection, message)
    }

    /**
     * Binds chatId to the only placeholder and executes the DELETE once.
     */
    private fun runDeleteMessagesByChatId(
      _stmt: SQLiteStatement,
      chatId: Long,
    ) {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      _stmt.step()
    }

    /**
     * Reads column 0 of each result row. The loop ends when step returns false after the last row,
     * and an empty table gives an empty list.
     */
    private fun runGetAllChatIds(_stmt: SQLiteStatement): List<Long> {
      val _result: MutableList<Long> = mutableListOf()
      while (_stmt.step()) {
        val _item: Long
        val _tmp: Long
        // The SELECT returns a single column, so position 0 is chat_id.
        _tmp = _stmt.getLong(0)
        _item = _tmp
        _result.add(_item)
      }
      return _result
    }

    /**
     * Maps every row of one chat, oldest first, into Message objects. The Flow in
     * getAllMessagesFlow calls it on each re-query.
     */
    private fun runGetAllMessagesFlow(
      _stmt: SQLiteStatement,
      chatId: Long,
    ): List<Message> {
      // Binding must happen before the first step. The chat id fills the single placeholder.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      // Column positions are looked up by name once, before iterating, so the mapping does not
      // depend on the order in which SELECT * returns columns. A missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      val _columnIndexOfGenertId: Int = getColumnIndexOrThrow(_stmt, "genertId")
      val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msg_id")
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfMType: Int = getColumnIndexOrThrow(_stmt, "m_type")
      val _columnIndexOfReceiverUuid: Int = getColumnIndexOrThrow(_stmt, "receiver_uuid")
      val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
      val _columnIndexOfSenderUuid: Int = getColumnIndexOrThrow(_stmt, "sender_uuid")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfTempUrl: Int = getColumnIndexOrThrow(_stmt, "temp_url")
      val _columnIndexOfLocalImg: Int = getColumnIndexOrThrow(_stmt, "local_img")
      val _columnIndexOfTranslation: Int = getColumnIndexOrThrow(_stmt, "translation")
      val _columnIndexOfTranslateStatus: Int = getColumnIndexOrThrow(_stmt, "translate_status")
      val _columnIndexOfVoiceEnable: Int = getColumnIndexOrThrow(_stmt, "voice_enable")
      val _columnIndexOfTranslateLanguage: Int = getColumnIndexOrThrow(_stmt, "translate_language")
      val _columnIndexOfTransId: Int = getColumnIndexOrThrow(_stmt, "trans_id")
      val _columnIndexOfHideText: Int = getColumnIndexOrThrow(_stmt, "hide_text")
      val _columnIndexOfShowTrans: Int = getColumnIndexOrThrow(_stmt, "show_trans")
      val _columnIndexOfHideTransText: Int = getColumnIndexOrThrow(_stmt, "hide_trans_text")
      val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
      val _columnIndexOfAudioStatus: Int = getColumnIndexOrThrow(_stmt, "audio_status")
      val _columnIndexOfEnableCheckWord: Int = getColumnIndexOrThrow(_stmt, "enable_check_word")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
      val _columnIndexOfMediumUrl: Int = getColumnIndexOrThrow(_stmt, "medium_url")
      val _columnIndexOfGlobalId: Int = getColumnIndexOrThrow(_stmt, "global_id")
      val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
      // Starts empty, so a chat with no rows yields an empty list rather than null.
      val _result: MutableList<Message> = mutableListOf()
      // Each step advances to the next row, and the loop body builds one Message from that row.
      while (_stmt.step()) {
        val _item: Message
        val _tmpGenertId: Long
        // genertId is read directly as a Long.
        _tmpGenertId = _stmt.getLong(_columnIndexOfGenertId)
        // Nullable columns are tested with isNull first. getLong on a NULL returns 0, so without
        // the test a stored NULL and a stored 0 could not be told apart.
        val _tmpMsgId: Long?
        if (_stmt.isNull(_columnIndexOfMsgId)) {
          _tmpMsgId = null
        } else {
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
        }
        val _tmpChatId: Long
        _tmpChatId = _stmt.getLong(_columnIndexOfChatId)
        val _tmpContent: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpMType: String
        // m_type is declared non-null on Message and is read with getText directly.
        _tmpMType = _stmt.getText(_columnIndexOfMType)
        val _tmpReceiverUuid: String?
        if (_stmt.isNull(_columnIndexOfReceiverUuid)) {
          _tmpReceiverUuid = null
        } else {
          _tmpReceiverUuid = _stmt.getText(_columnIndexOfReceiverUuid)
        }
        val _tmpRequestId: String?
        if (_stmt.isNull(_columnIndexOfRequestId)) {
          _tmpRequestId = null
        } else {
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
        }
        val _tmpSenderUuid: String?
        if (_stmt.isNull(_columnIndexOfSenderUuid)) {
          _tmpSenderUuid = null
        } else {
          _tmpSenderUuid = _stmt.getText(_columnIndexOfSenderUuid)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpTempUrl: String?
        if (_stmt.isNull(_columnIndexOfTempUrl)) {
          _tmpTempUrl = null
        } else {
          _tmpTempUrl = _stmt.getText(_columnIndexOfTempUrl)
        }
        val _tmpLocalImg: String?
        if (_stmt.isNull(_columnIndexOfLocalImg)) {
          _tmpLocalImg = null
        } else {
          _tmpLocalImg = _stmt.getText(_columnIndexOfLocalImg)
        }
        val _tmpTranslation: String?
        if (_stmt.isNull(_columnIndexOfTranslation)) {
          _tmpTranslation = null
        } else {
          _tmpTranslation = _stmt.getText(_columnIndexOfTranslation)
        }
        val _tmpTranslateStatus: String?
        if (_stmt.isNull(_columnIndexOfTranslateStatus)) {
          _tmpTranslateStatus = null
        } else {
          _tmpTranslateStatus = _stmt.getText(_columnIndexOfTranslateStatus)
        }
        // Booleans come back as integers: 0 reads as false and any other value reads as true. For
        // example, a stored 1 gives voice_enable true.
        val _tmpVoiceEnable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfVoiceEnable).toInt()
        _tmpVoiceEnable = _tmp != 0
        val _tmpTranslateLanguage: String?
        if (_stmt.isNull(_columnIndexOfTranslateLanguage)) {
          _tmpTranslateLanguage = null
        } else {
          _tmpTranslateLanguage = _stmt.getText(_columnIndexOfTranslateLanguage)
        }
        val _tmpTransId: Long?
        if (_stmt.isNull(_columnIndexOfTransId)) {
          _tmpTransId = null
        } else {
          _tmpTransId = _stmt.getLong(_columnIndexOfTransId)
        }
        val _tmpHideText: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfHideText).toInt()
        _tmpHideText = _tmp_1 != 0
        val _tmpShowTrans: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfShowTrans).toInt()
        _tmpShowTrans = _tmp_2 != 0
        val _tmpHideTransText: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfHideTransText).toInt()
        _tmpHideTransText = _tmp_3 != 0
        val _tmpAudioUrl: String?
        if (_stmt.isNull(_columnIndexOfAudioUrl)) {
          _tmpAudioUrl = null
        } else {
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
        }
        val _tmpAudioStatus: String?
        if (_stmt.isNull(_columnIndexOfAudioStatus)) {
          _tmpAudioStatus = null
        } else {
          _tmpAudioStatus = _stmt.getText(_columnIndexOfAudioStatus)
        }
        // Reads three states: NULL stays null, 0 becomes false and any other value becomes true,
        // matching how the adapters store this column.
        val _tmpEnableCheckWord: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfEnableCheckWord)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfEnableCheckWord).toInt()
        }
        // let runs only for a non-null integer, so a null passes through unchanged.
        _tmpEnableCheckWord = _tmp_4?.let { it != 0 }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpThumbUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbUrl)) {
          _tmpThumbUrl = null
        } else {
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
        }
        val _tmpMediumUrl: String?
        if (_stmt.isNull(_columnIndexOfMediumUrl)) {
          _tmpMediumUrl = null
        } else {
          _tmpMediumUrl = _stmt.getText(_columnIndexOfMediumUrl)
        }
        val _tmpGlobalId: String?
        if (_stmt.isNull(_columnIndexOfGlobalId)) {
          _tmpGlobalId = null
        } else {
          _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId)
        }
        val _tmpIsUnread: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
        _tmpIsUnread = _tmp_5 != 0
        // Arguments are positional and follow Message's constructor order, which here matches the
        // column order of the insert SQL. Reordering the constructor parameters requires
        // reordering this list.
        _item =
            Message(_tmpGenertId,_tmpMsgId,_tmpChatId,_tmpContent,_tmpCreatedAt,_tmpMType,_tmpReceiverUuid,_tmpRequestId,_tmpSenderUuid,_tmpStatus,_tmpTempUrl,_tmpLocalImg,_tmpTranslation,_tmpTranslateStatus,_tmpVoiceEnable,_tmpTranslateLanguage,_tmpTransId,_tmpHideText,_tmpShowTrans,_tmpHideTransText,_tmpAudioUrl,_tmpAudioStatus,_tmpEnableCheckWord,_tmpUrl,_tmpThumbUrl,_tmpMediumUrl,_tmpGlobalId,_tmpIsUnread)
        // Rows are appended in query order, so the list stays in ascending created_at order.
        _result.add(_item)
      }
      // A new list is built on every call, so the Flow emits a new list instance on each re-query.
      return _result
    }

    /**
     * Reads the single request_id column of each matching row into a list. No matching rows gives
     * an empty list.
     */
    private fun runGetAllSendingRequestIds(_stmt: SQLiteStatement): List<String> {
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        // Position 0 is the only selected column.
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    }

    /**
     * Uses the same row mapping as runGetAllMessagesFlow, but reads only the first row of the
     * descending result, which is the newest message.
     */
    private fun runGetLastMessage(
      _stmt: SQLiteStatement,
      chatId: Long,
    ): Message? {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      // The column lookups work even when the query returns no rows, because they inspect the
      // statement's result columns rather than a row.
      val _columnIndexOfGenertId: Int = getColumnIndexOrThrow(_stmt, "genertId")
      val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msg_id")
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfMType: Int = getColumnIndexOrThrow(_stmt, "m_type")
      val _columnIndexOfReceiverUuid: Int = getColumnIndexOrThrow(_stmt, "receiver_uuid")
      val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
      val _columnIndexOfSenderUuid: Int = getColumnIndexOrThrow(_stmt, "sender_uuid")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfTempUrl: Int = getColumnIndexOrThrow(_stmt, "temp_url")
      val _columnIndexOfLocalImg: Int = getColumnIndexOrThrow(_stmt, "local_img")
      val _columnIndexOfTranslation: Int = getColumnIndexOrThrow(_stmt, "translation")
      val _columnIndexOfTranslateStatus: Int = getColumnIndexOrThrow(_stmt, "translate_status")
      val _columnIndexOfVoiceEnable: Int = getColumnIndexOrThrow(_stmt, "voice_enable")
      val _columnIndexOfTranslateLanguage: Int = getColumnIndexOrThrow(_stmt, "translate_language")
      val _columnIndexOfTransId: Int = getColumnIndexOrThrow(_stmt, "trans_id")
      val _columnIndexOfHideText: Int = getColumnIndexOrThrow(_stmt, "hide_text")
      val _columnIndexOfShowTrans: Int = getColumnIndexOrThrow(_stmt, "show_trans")
      val _columnIndexOfHideTransText: Int = getColumnIndexOrThrow(_stmt, "hide_trans_text")
      val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
      val _columnIndexOfAudioStatus: Int = getColumnIndexOrThrow(_stmt, "audio_status")
      val _columnIndexOfEnableCheckWord: Int = getColumnIndexOrThrow(_stmt, "enable_check_word")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
      val _columnIndexOfMediumUrl: Int = getColumnIndexOrThrow(_stmt, "medium_url")
      val _columnIndexOfGlobalId: Int = getColumnIndexOrThrow(_stmt, "global_id")
      val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
      // Assigned on both branches: a Message when step finds a row, and null when the chat has no
      // rows.
      val _result: Message?
      if (_stmt.step()) {
        val _tmpGenertId: Long
        _tmpGenertId = _stmt.getLong(_columnIndexOfGenertId)
        val _tmpMsgId: Long?
        if (_stmt.isNull(_columnIndexOfMsgId)) {
          _tmpMsgId = null
        } else {
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
        }
        val _tmpChatId: Long
        _tmpChatId = _stmt.getLong(_columnIndexOfChatId)
        val _tmpContent: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpMType: String
        _tmpMType = _stmt.getText(_columnIndexOfMType)
        val _tmpReceiverUuid: String?
        if (_stmt.isNull(_columnIndexOfReceiverUuid)) {
          _tmpReceiverUuid = null
        } else {
          _tmpReceiverUuid = _stmt.getText(_columnIndexOfReceiverUuid)
        }
        val _tmpRequestId: String?
        if (_stmt.isNull(_columnIndexOfRequestId)) {
          _tmpRequestId = null
        } else {
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
        }
        val _tmpSenderUuid: String?
        if (_stmt.isNull(_columnIndexOfSenderUuid)) {
          _tmpSenderUuid = null
        } else {
          _tmpSenderUuid = _stmt.getText(_columnIndexOfSenderUuid)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpTempUrl: String?
        if (_stmt.isNull(_columnIndexOfTempUrl)) {
          _tmpTempUrl = null
        } else {
          _tmpTempUrl = _stmt.getText(_columnIndexOfTempUrl)
        }
        val _tmpLocalImg: String?
        if (_stmt.isNull(_columnIndexOfLocalImg)) {
          _tmpLocalImg = null
        } else {
          _tmpLocalImg = _stmt.getText(_columnIndexOfLocalImg)
        }
        val _tmpTranslation: String?
        if (_stmt.isNull(_columnIndexOfTranslation)) {
          _tmpTranslation = null
        } else {
          _tmpTranslation = _stmt.getText(_columnIndexOfTranslation)
        }
        val _tmpTranslateStatus: String?
        if (_stmt.isNull(_columnIndexOfTranslateStatus)) {
          _tmpTranslateStatus = null
        } else {
          _tmpTranslateStatus = _stmt.getText(_columnIndexOfTranslateStatus)
        }
        val _tmpVoiceEnable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfVoiceEnable).toInt()
        _tmpVoiceEnable = _tmp != 0
        val _tmpTranslateLanguage: String?
        if (_stmt.isNull(_columnIndexOfTranslateLanguage)) {
          _tmpTranslateLanguage = null
        } else {
          _tmpTranslateLanguage = _stmt.getText(_columnIndexOfTranslateLanguage)
        }
        val _tmpTransId: Long?
        if (_stmt.isNull(_columnIndexOfTransId)) {
          _tmpTransId = null
        } else {
          _tmpTransId = _stmt.getLong(_columnIndexOfTransId)
        }
        val _tmpHideText: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfHideText).toInt()
        _tmpHideText = _tmp_1 != 0
        val _tmpShowTrans: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfShowTrans).toInt()
        _tmpShowTrans = _tmp_2 != 0
        val _tmpHideTransText: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfHideTransText).toInt()
        _tmpHideTransText = _tmp_3 != 0
        val _tmpAudioUrl: String?
        if (_stmt.isNull(_columnIndexOfAudioUrl)) {
          _tmpAudioUrl = null
        } else {
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
        }
        val _tmpAudioStatus: String?
        if (_stmt.isNull(_columnIndexOfAudioStatus)) {
          _tmpAudioStatus = null
        } else {
          _tmpAudioStatus = _stmt.getText(_columnIndexOfAudioStatus)
        }
        val _tmpEnableCheckWord: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfEnableCheckWord)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfEnableCheckWord).toInt()
        }
        _tmpEnableCheckWord = _tmp_4?.let { it != 0 }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpThumbUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbUrl)) {
          _tmpThumbUrl = null
        } else {
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
        }
        val _tmpMediumUrl: String?
        if (_stmt.isNull(_columnIndexOfMediumUrl)) {
          _tmpMediumUrl = null
        } else {
          _tmpMediumUrl = _stmt.getText(_columnIndexOfMediumUrl)
        }
        val _tmpGlobalId: String?
        if (_stmt.isNull(_columnIndexOfGlobalId)) {
          _tmpGlobalId = null
        } else {
          _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId)
        }
        val _tmpIsUnread: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
        _tmpIsUnread = _tmp_5 != 0
        _result =
            Message(_tmpGenertId,_tmpMsgId,_tmpChatId,_tmpContent,_tmpCreatedAt,_tmpMType,_tmpReceiverUuid,_tmpRequestId,_tmpSenderUuid,_tmpStatus,_tmpTempUrl,_tmpLocalImg,_tmpTranslation,_tmpTranslateStatus,_tmpVoiceEnable,_tmpTranslateLanguage,_tmpTransId,_tmpHideText,_tmpShowTrans,_tmpHideTransText,_tmpAudioUrl,_tmpAudioStatus,_tmpEnableCheckWord,_tmpUrl,_tmpThumbUrl,_tmpMediumUrl,_tmpGlobalId,_tmpIsUnread)
      } else {
        // No row means the chat is empty or the chatId is unknown; both cases give null.
        _result = null
      }
      return _result
    }

    /**
     * Maps the single newest non-tip row. The m_type filter lives in the SQL, so this helper has
     * the same shape as runGetLastMessage.
     */
    private fun runGetLastNonTipMessage(
      _stmt: SQLiteStatement,
      chatId: Long,
    ): Message? {
      var _argIndex: Int = 1
      // chatId fills the only placeholder. The 'tip' and 'tip_failed' literals are part of the SQL
      // text and need no binding.
      _stmt.bindLong(_argIndex, chatId)
      val _columnIndexOfGenertId: Int = getColumnIndexOrThrow(_stmt, "genertId")
      val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msg_id")
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfMType: Int = getColumnIndexOrThrow(_stmt, "m_type")
      val _columnIndexOfReceiverUuid: Int = getColumnIndexOrThrow(_stmt, "receiver_uuid")
      val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
      val _columnIndexOfSenderUuid: Int = getColumnIndexOrThrow(_stmt, "sender_uuid")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfTempUrl: Int = getColumnIndexOrThrow(_stmt, "temp_url")
      val _columnIndexOfLocalImg: Int = getColumnIndexOrThrow(_stmt, "local_img")
      val _columnIndexOfTranslation: Int = getColumnIndexOrThrow(_stmt, "translation")
      val _columnIndexOfTranslateStatus: Int = getColumnIndexOrThrow(_stmt, "translate_status")
      val _columnIndexOfVoiceEnable: Int = getColumnIndexOrThrow(_stmt, "voice_enable")
      val _columnIndexOfTranslateLanguage: Int = getColumnIndexOrThrow(_stmt, "translate_language")
      val _columnIndexOfTransId: Int = getColumnIndexOrThrow(_stmt, "trans_id")
      val _columnIndexOfHideText: Int = getColumnIndexOrThrow(_stmt, "hide_text")
      val _columnIndexOfShowTrans: Int = getColumnIndexOrThrow(_stmt, "show_trans")
      val _columnIndexOfHideTransText: Int = getColumnIndexOrThrow(_stmt, "hide_trans_text")
      val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
      val _columnIndexOfAudioStatus: Int = getColumnIndexOrThrow(_stmt, "audio_status")
      val _columnIndexOfEnableCheckWord: Int = getColumnIndexOrThrow(_stmt, "enable_check_word")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
      val _columnIndexOfMediumUrl: Int = getColumnIndexOrThrow(_stmt, "medium_url")
      val _columnIndexOfGlobalId: Int = getColumnIndexOrThrow(_stmt, "global_id")
      val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
      val _result: Message?
      if (_stmt.step()) {
        val _tmpGenertId: Long
        _tmpGenertId = _stmt.getLong(_columnIndexOfGenertId)
        val _tmpMsgId: Long?
        if (_stmt.isNull(_columnIndexOfMsgId)) {
          _tmpMsgId = null
        } else {
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
        }
        val _tmpChatId: Long
        _tmpChatId = _stmt.getLong(_columnIndexOfChatId)
        val _tmpContent: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpMType: String
        _tmpMType = _stmt.getText(_columnIndexOfMType)
        val _tmpReceiverUuid: String?
        if (_stmt.isNull(_columnIndexOfReceiverUuid)) {
          _tmpReceiverUuid = null
        } else {
          _tmpReceiverUuid = _stmt.getText(_columnIndexOfReceiverUuid)
        }
        val _tmpRequestId: String?
        if (_stmt.isNull(_columnIndexOfRequestId)) {
          _tmpRequestId = null
        } else {
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
        }
        val _tmpSenderUuid: String?
        if (_stmt.isNull(_columnIndexOfSenderUuid)) {
          _tmpSenderUuid = null
        } else {
          _tmpSenderUuid = _stmt.getText(_columnIndexOfSenderUuid)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpTempUrl: String?
        if (_stmt.isNull(_columnIndexOfTempUrl)) {
          _tmpTempUrl = null
        } else {
          _tmpTempUrl = _stmt.getText(_columnIndexOfTempUrl)
        }
        val _tmpLocalImg: String?
        if (_stmt.isNull(_columnIndexOfLocalImg)) {
          _tmpLocalImg = null
        } else {
          _tmpLocalImg = _stmt.getText(_columnIndexOfLocalImg)
        }
        val _tmpTranslation: String?
        if (_stmt.isNull(_columnIndexOfTranslation)) {
          _tmpTranslation = null
        } else {
          _tmpTranslation = _stmt.getText(_columnIndexOfTranslation)
        }
        val _tmpTranslateStatus: String?
        if (_stmt.isNull(_columnIndexOfTranslateStatus)) {
          _tmpTranslateStatus = null
        } else {
          _tmpTranslateStatus = _stmt.getText(_columnIndexOfTranslateStatus)
        }
        val _tmpVoiceEnable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfVoiceEnable).toInt()
        _tmpVoiceEnable = _tmp != 0
        val _tmpTranslateLanguage: String?
        if (_stmt.isNull(_columnIndexOfTranslateLanguage)) {
          _tmpTranslateLanguage = null
        } else {
          _tmpTranslateLanguage = _stmt.getText(_columnIndexOfTranslateLanguage)
        }
        val _tmpTransId: Long?
        if (_stmt.isNull(_columnIndexOfTransId)) {
          _tmpTransId = null
        } else {
          _tmpTransId = _stmt.getLong(_columnIndexOfTransId)
        }
        val _tmpHideText: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfHideText).toInt()
        _tmpHideText = _tmp_1 != 0
        val _tmpShowTrans: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfShowTrans).toInt()
        _tmpShowTrans = _tmp_2 != 0
        val _tmpHideTransText: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfHideTransText).toInt()
        _tmpHideTransText = _tmp_3 != 0
        val _tmpAudioUrl: String?
        if (_stmt.isNull(_columnIndexOfAudioUrl)) {
          _tmpAudioUrl = null
        } else {
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
        }
        val _tmpAudioStatus: String?
        if (_stmt.isNull(_columnIndexOfAudioStatus)) {
          _tmpAudioStatus = null
        } else {
          _tmpAudioStatus = _stmt.getText(_columnIndexOfAudioStatus)
        }
        val _tmpEnableCheckWord: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfEnableCheckWord)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfEnableCheckWord).toInt()
        }
        _tmpEnableCheckWord = _tmp_4?.let { it != 0 }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpThumbUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbUrl)) {
          _tmpThumbUrl = null
        } else {
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
        }
        val _tmpMediumUrl: String?
        if (_stmt.isNull(_columnIndexOfMediumUrl)) {
          _tmpMediumUrl = null
        } else {
          _tmpMediumUrl = _stmt.getText(_columnIndexOfMediumUrl)
        }
        val _tmpGlobalId: String?
        if (_stmt.isNull(_columnIndexOfGlobalId)) {
          _tmpGlobalId = null
        } else {
          _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId)
        }
        val _tmpIsUnread: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
        _tmpIsUnread = _tmp_5 != 0
        _result =
            Message(_tmpGenertId,_tmpMsgId,_tmpChatId,_tmpContent,_tmpCreatedAt,_tmpMType,_tmpReceiverUuid,_tmpRequestId,_tmpSenderUuid,_tmpStatus,_tmpTempUrl,_tmpLocalImg,_tmpTranslation,_tmpTranslateStatus,_tmpVoiceEnable,_tmpTranslateLanguage,_tmpTransId,_tmpHideText,_tmpShowTrans,_tmpHideTransText,_tmpAudioUrl,_tmpAudioStatus,_tmpEnableCheckWord,_tmpUrl,_tmpThumbUrl,_tmpMediumUrl,_tmpGlobalId,_tmpIsUnread)
      } else {
        _result = null
      }
      return _result
    }

    /**
     * Maps the single newest translated, visible text message. Every filter except chat_id is a
     * literal in the SQL.
     */
    private fun runGetLatestTranslatedTextMessage(
      _stmt: SQLiteStatement,
      chatId: Long,
    ): Message? {
      // chat_id is the only bound value. Changing any of the literal conditions means editing the
      // SQL string in the caller.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      val _columnIndexOfGenertId: Int = getColumnIndexOrThrow(_stmt, "genertId")
      val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msg_id")
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfMType: Int = getColumnIndexOrThrow(_stmt, "m_type")
      val _columnIndexOfReceiverUuid: Int = getColumnIndexOrThrow(_stmt, "receiver_uuid")
      val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
      val _columnIndexOfSenderUuid: Int = getColumnIndexOrThrow(_stmt, "sender_uuid")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfTempUrl: Int = getColumnIndexOrThrow(_stmt, "temp_url")
      val _columnIndexOfLocalImg: Int = getColumnIndexOrThrow(_stmt, "local_img")
      val _columnIndexOfTranslation: Int = getColumnIndexOrThrow(_stmt, "translation")
      val _columnIndexOfTranslateStatus: Int = getColumnIndexOrThrow(_stmt, "translate_status")
      val _columnIndexOfVoiceEnable: Int = getColumnIndexOrThrow(_stmt, "voice_enable")
      val _columnIndexOfTranslateLanguage: Int = getColumnIndexOrThrow(_stmt, "translate_language")
      val _columnIndexOfTransId: Int = getColumnIndexOrThrow(_stmt, "trans_id")
      val _columnIndexOfHideText: Int = getColumnIndexOrThrow(_stmt, "hide_text")
      val _columnIndexOfShowTrans: Int = getColumnIndexOrThrow(_stmt, "show_trans")
      val _columnIndexOfHideTransText: Int = getColumnIndexOrThrow(_stmt, "hide_trans_text")
      val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
      val _columnIndexOfAudioStatus: Int = getColumnIndexOrThrow(_stmt, "audio_status")
      val _columnIndexOfEnableCheckWord: Int = getColumnIndexOrThrow(_stmt, "enable_check_word")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
      val _columnIndexOfMediumUrl: Int = getColumnIndexOrThrow(_stmt, "medium_url")
      val _columnIndexOfGlobalId: Int = getColumnIndexOrThrow(_stmt, "global_id")
      val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
      val _result: Message?
      if (_stmt.step()) {
        val _tmpGenertId: Long
        _tmpGenertId = _stmt.getLong(_columnIndexOfGenertId)
        val _tmpMsgId: Long?
        if (_stmt.isNull(_columnIndexOfMsgId)) {
          _tmpMsgId = null
        } else {
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
        }
        val _tmpChatId: Long
        _tmpChatId = _stmt.getLong(_columnIndexOfChatId)
        val _tmpContent: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpMType: String
        _tmpMType = _stmt.getText(_columnIndexOfMType)
        val _tmpReceiverUuid: String?
        if (_stmt.isNull(_columnIndexOfReceiverUuid)) {
          _tmpReceiverUuid = null
        } else {
          _tmpReceiverUuid = _stmt.getText(_columnIndexOfReceiverUuid)
        }
        val _tmpRequestId: String?
        if (_stmt.isNull(_columnIndexOfRequestId)) {
          _tmpRequestId = null
        } else {
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
        }
        val _tmpSenderUuid: String?
        if (_stmt.isNull(_columnIndexOfSenderUuid)) {
          _tmpSenderUuid = null
        } else {
          _tmpSenderUuid = _stmt.getText(_columnIndexOfSenderUuid)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpTempUrl: String?
        if (_stmt.isNull(_columnIndexOfTempUrl)) {
          _tmpTempUrl = null
        } else {
          _tmpTempUrl = _stmt.getText(_columnIndexOfTempUrl)
        }
        val _tmpLocalImg: String?
        if (_stmt.isNull(_columnIndexOfLocalImg)) {
          _tmpLocalImg = null
        } else {
          _tmpLocalImg = _stmt.getText(_columnIndexOfLocalImg)
        }
        val _tmpTranslation: String?
        if (_stmt.isNull(_columnIndexOfTranslation)) {
          _tmpTranslation = null
        } else {
          _tmpTranslation = _stmt.getText(_columnIndexOfTranslation)
        }
        val _tmpTranslateStatus: String?
        if (_stmt.isNull(_columnIndexOfTranslateStatus)) {
          _tmpTranslateStatus = null
        } else {
          _tmpTranslateStatus = _stmt.getText(_columnIndexOfTranslateStatus)
        }
        val _tmpVoiceEnable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfVoiceEnable).toInt()
        _tmpVoiceEnable = _tmp != 0
        val _tmpTranslateLanguage: String?
        if (_stmt.isNull(_columnIndexOfTranslateLanguage)) {
          _tmpTranslateLanguage = null
        } else {
          _tmpTranslateLanguage = _stmt.getText(_columnIndexOfTranslateLanguage)
        }
        val _tmpTransId: Long?
        if (_stmt.isNull(_columnIndexOfTransId)) {
          _tmpTransId = null
        } else {
          _tmpTransId = _stmt.getLong(_columnIndexOfTransId)
        }
        val _tmpHideText: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfHideText).toInt()
        _tmpHideText = _tmp_1 != 0
        val _tmpShowTrans: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfShowTrans).toInt()
        _tmpShowTrans = _tmp_2 != 0
        val _tmpHideTransText: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfHideTransText).toInt()
        _tmpHideTransText = _tmp_3 != 0
        val _tmpAudioUrl: String?
        if (_stmt.isNull(_columnIndexOfAudioUrl)) {
          _tmpAudioUrl = null
        } else {
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
        }
        val _tmpAudioStatus: String?
        if (_stmt.isNull(_columnIndexOfAudioStatus)) {
          _tmpAudioStatus = null
        } else {
          _tmpAudioStatus = _stmt.getText(_columnIndexOfAudioStatus)
        }
        val _tmpEnableCheckWord: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfEnableCheckWord)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfEnableCheckWord).toInt()
        }
        _tmpEnableCheckWord = _tmp_4?.let { it != 0 }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpThumbUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbUrl)) {
          _tmpThumbUrl = null
        } else {
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
        }
        val _tmpMediumUrl: String?
        if (_stmt.isNull(_columnIndexOfMediumUrl)) {
          _tmpMediumUrl = null
        } else {
          _tmpMediumUrl = _stmt.getText(_columnIndexOfMediumUrl)
        }
        val _tmpGlobalId: String?
        if (_stmt.isNull(_columnIndexOfGlobalId)) {
          _tmpGlobalId = null
        } else {
          _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId)
        }
        val _tmpIsUnread: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
        _tmpIsUnread = _tmp_5 != 0
        _result =
            Message(_tmpGenertId,_tmpMsgId,_tmpChatId,_tmpContent,_tmpCreatedAt,_tmpMType,_tmpReceiverUuid,_tmpRequestId,_tmpSenderUuid,_tmpStatus,_tmpTempUrl,_tmpLocalImg,_tmpTranslation,_tmpTranslateStatus,_tmpVoiceEnable,_tmpTranslateLanguage,_tmpTransId,_tmpHideText,_tmpShowTrans,_tmpHideTransText,_tmpAudioUrl,_tmpAudioStatus,_tmpEnableCheckWord,_tmpUrl,_tmpThumbUrl,_tmpMediumUrl,_tmpGlobalId,_tmpIsUnread)
      } else {
        _result = null
      }
      return _result
    }

    /**
     * Reads the one aggregate value. MAX yields NULL for an empty table or when every msg_id is
     * NULL, and the isNull check turns that into null instead of 0.
     */
    private fun runGetMaxMessageId(_stmt: SQLiteStatement): Long? {
      // An aggregate without GROUP BY always returns exactly one row, so step succeeds whenever
      // the table can be queried.
      val _result: Long?
      if (_stmt.step()) {
        val _tmp: Long?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0)
        }
        // For example, msg_id values 5, 9 and NULL give 9.
        _result = _tmp
      } else {
        // Fallback used only if step reports no row.
        _result = null
      }
      return _result
    }

    /**
     * Maps a single row keyed on msg_id. Binding NULL for a null msgId makes the query return no
     * rows, so the result is null.
     */
    private fun runGetMessageById(
      _stmt: SQLiteStatement,
      msgId: Long?,
    ): Message? {
      var _argIndex: Int = 1
      if (msgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, msgId)
      }
      val _columnIndexOfGenertId: Int = getColumnIndexOrThrow(_stmt, "genertId")
      val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msg_id")
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfMType: Int = getColumnIndexOrThrow(_stmt, "m_type")
      val _columnIndexOfReceiverUuid: Int = getColumnIndexOrThrow(_stmt, "receiver_uuid")
      val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
      val _columnIndexOfSenderUuid: Int = getColumnIndexOrThrow(_stmt, "sender_uuid")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfTempUrl: Int = getColumnIndexOrThrow(_stmt, "temp_url")
      val _columnIndexOfLocalImg: Int = getColumnIndexOrThrow(_stmt, "local_img")
      val _columnIndexOfTranslation: Int = getColumnIndexOrThrow(_stmt, "translation")
      val _columnIndexOfTranslateStatus: Int = getColumnIndexOrThrow(_stmt, "translate_status")
      val _columnIndexOfVoiceEnable: Int = getColumnIndexOrThrow(_stmt, "voice_enable")
      val _columnIndexOfTranslateLanguage: Int = getColumnIndexOrThrow(_stmt, "translate_language")
      val _columnIndexOfTransId: Int = getColumnIndexOrThrow(_stmt, "trans_id")
      val _columnIndexOfHideText: Int = getColumnIndexOrThrow(_stmt, "hide_text")
      val _columnIndexOfShowTrans: Int = getColumnIndexOrThrow(_stmt, "show_trans")
      val _columnIndexOfHideTransText: Int = getColumnIndexOrThrow(_stmt, "hide_trans_text")
      val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
      val _columnIndexOfAudioStatus: Int = getColumnIndexOrThrow(_stmt, "audio_status")
      val _columnIndexOfEnableCheckWord: Int = getColumnIndexOrThrow(_stmt, "enable_check_word")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
      val _columnIndexOfMediumUrl: Int = getColumnIndexOrThrow(_stmt, "medium_url")
      val _columnIndexOfGlobalId: Int = getColumnIndexOrThrow(_stmt, "global_id")
      val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
      val _result: Message?
      if (_stmt.step()) {
        val _tmpGenertId: Long
        _tmpGenertId = _stmt.getLong(_columnIndexOfGenertId)
        val _tmpMsgId: Long?
        if (_stmt.isNull(_columnIndexOfMsgId)) {
          _tmpMsgId = null
        } else {
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
        }
        val _tmpChatId: Long
        _tmpChatId = _stmt.getLong(_columnIndexOfChatId)
        val _tmpContent: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpMType: String
        _tmpMType = _stmt.getText(_columnIndexOfMType)
        val _tmpReceiverUuid: String?
        if (_stmt.isNull(_columnIndexOfReceiverUuid)) {
          _tmpReceiverUuid = null
        } else {
          _tmpReceiverUuid = _stmt.getText(_columnIndexOfReceiverUuid)
        }
        val _tmpRequestId: String?
        if (_stmt.isNull(_columnIndexOfRequestId)) {
          _tmpRequestId = null
        } else {
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
        }
        val _tmpSenderUuid: String?
        if (_stmt.isNull(_columnIndexOfSenderUuid)) {
          _tmpSenderUuid = null
        } else {
          _tmpSenderUuid = _stmt.getText(_columnIndexOfSenderUuid)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpTempUrl: String?
        if (_stmt.isNull(_columnIndexOfTempUrl)) {
          _tmpTempUrl = null
        } else {
          _tmpTempUrl = _stmt.getText(_columnIndexOfTempUrl)
        }
        val _tmpLocalImg: String?
        if (_stmt.isNull(_columnIndexOfLocalImg)) {
          _tmpLocalImg = null
        } else {
          _tmpLocalImg = _stmt.getText(_columnIndexOfLocalImg)
        }
        val _tmpTranslation: String?
        if (_stmt.isNull(_columnIndexOfTranslation)) {
          _tmpTranslation = null
        } else {
          _tmpTranslation = _stmt.getText(_columnIndexOfTranslation)
        }
        val _tmpTranslateStatus: String?
        if (_stmt.isNull(_columnIndexOfTranslateStatus)) {
          _tmpTranslateStatus = null
        } else {
          _tmpTranslateStatus = _stmt.getText(_columnIndexOfTranslateStatus)
        }
        val _tmpVoiceEnable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfVoiceEnable).toInt()
        _tmpVoiceEnable = _tmp != 0
        val _tmpTranslateLanguage: String?
        if (_stmt.isNull(_columnIndexOfTranslateLanguage)) {
          _tmpTranslateLanguage = null
        } else {
          _tmpTranslateLanguage = _stmt.getText(_columnIndexOfTranslateLanguage)
        }
        val _tmpTransId: Long?
        if (_stmt.isNull(_columnIndexOfTransId)) {
          _tmpTransId = null
        } else {
          _tmpTransId = _stmt.getLong(_columnIndexOfTransId)
        }
        val _tmpHideText: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfHideText).toInt()
        _tmpHideText = _tmp_1 != 0
        val _tmpShowTrans: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfShowTrans).toInt()
        _tmpShowTrans = _tmp_2 != 0
        val _tmpHideTransText: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfHideTransText).toInt()
        _tmpHideTransText = _tmp_3 != 0
        val _tmpAudioUrl: String?
        if (_stmt.isNull(_columnIndexOfAudioUrl)) {
          _tmpAudioUrl = null
        } else {
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
        }
        val _tmpAudioStatus: String?
        if (_stmt.isNull(_columnIndexOfAudioStatus)) {
          _tmpAudioStatus = null
        } else {
          _tmpAudioStatus = _stmt.getText(_columnIndexOfAudioStatus)
        }
        val _tmpEnableCheckWord: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfEnableCheckWord)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfEnableCheckWord).toInt()
        }
        _tmpEnableCheckWord = _tmp_4?.let { it != 0 }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpThumbUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbUrl)) {
          _tmpThumbUrl = null
        } else {
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
        }
        val _tmpMediumUrl: String?
        if (_stmt.isNull(_columnIndexOfMediumUrl)) {
          _tmpMediumUrl = null
        } else {
          _tmpMediumUrl = _stmt.getText(_columnIndexOfMediumUrl)
        }
        val _tmpGlobalId: String?
        if (_stmt.isNull(_columnIndexOfGlobalId)) {
          _tmpGlobalId = null
        } else {
          _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId)
        }
        val _tmpIsUnread: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
        _tmpIsUnread = _tmp_5 != 0
        _result =
            Message(_tmpGenertId,_tmpMsgId,_tmpChatId,_tmpContent,_tmpCreatedAt,_tmpMType,_tmpReceiverUuid,_tmpRequestId,_tmpSenderUuid,_tmpStatus,_tmpTempUrl,_tmpLocalImg,_tmpTranslation,_tmpTranslateStatus,_tmpVoiceEnable,_tmpTranslateLanguage,_tmpTransId,_tmpHideText,_tmpShowTrans,_tmpHideTransText,_tmpAudioUrl,_tmpAudioStatus,_tmpEnableCheckWord,_tmpUrl,_tmpThumbUrl,_tmpMediumUrl,_tmpGlobalId,_tmpIsUnread)
      } else {
        _result = null
      }
      return _result
    }

    /**
     * Maps a single row keyed on request_id. requestId is non-null here, so it is always bound as
     * text.
     */
    private fun runGetMessageByRequestId(
      _stmt: SQLiteStatement,
      requestId: String,
    ): Message? {
      var _argIndex: Int = 1
      // requestId fills the only placeholder, and the equality test is case-sensitive.
      _stmt.bindText(_argIndex, requestId)
      val _columnIndexOfGenertId: Int = getColumnIndexOrThrow(_stmt, "genertId")
      val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msg_id")
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfMType: Int = getColumnIndexOrThrow(_stmt, "m_type")
      val _columnIndexOfReceiverUuid: Int = getColumnIndexOrThrow(_stmt, "receiver_uuid")
      val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
      val _columnIndexOfSenderUuid: Int = getColumnIndexOrThrow(_stmt, "sender_uuid")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfTempUrl: Int = getColumnIndexOrThrow(_stmt, "temp_url")
      val _columnIndexOfLocalImg: Int = getColumnIndexOrThrow(_stmt, "local_img")
      val _columnIndexOfTranslation: Int = getColumnIndexOrThrow(_stmt, "translation")
      val _columnIndexOfTranslateStatus: Int = getColumnIndexOrThrow(_stmt, "translate_status")
      val _columnIndexOfVoiceEnable: Int = getColumnIndexOrThrow(_stmt, "voice_enable")
      val _columnIndexOfTranslateLanguage: Int = getColumnIndexOrThrow(_stmt, "translate_language")
      val _columnIndexOfTransId: Int = getColumnIndexOrThrow(_stmt, "trans_id")
      val _columnIndexOfHideText: Int = getColumnIndexOrThrow(_stmt, "hide_text")
      val _columnIndexOfShowTrans: Int = getColumnIndexOrThrow(_stmt, "show_trans")
      val _columnIndexOfHideTransText: Int = getColumnIndexOrThrow(_stmt, "hide_trans_text")
      val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
      val _columnIndexOfAudioStatus: Int = getColumnIndexOrThrow(_stmt, "audio_status")
      val _columnIndexOfEnableCheckWord: Int = getColumnIndexOrThrow(_stmt, "enable_check_word")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
      val _columnIndexOfMediumUrl: Int = getColumnIndexOrThrow(_stmt, "medium_url")
      val _columnIndexOfGlobalId: Int = getColumnIndexOrThrow(_stmt, "global_id")
      val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
      val _result: Message?
      if (_stmt.step()) {
        val _tmpGenertId: Long
        _tmpGenertId = _stmt.getLong(_columnIndexOfGenertId)
        val _tmpMsgId: Long?
        if (_stmt.isNull(_columnIndexOfMsgId)) {
          _tmpMsgId = null
        } else {
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
        }
        val _tmpChatId: Long
        _tmpChatId = _stmt.getLong(_columnIndexOfChatId)
        val _tmpContent: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpMType: String
        _tmpMType = _stmt.getText(_columnIndexOfMType)
        val _tmpReceiverUuid: String?
        if (_stmt.isNull(_columnIndexOfReceiverUuid)) {
          _tmpReceiverUuid = null
        } else {
          _tmpReceiverUuid = _stmt.getText(_columnIndexOfReceiverUuid)
        }
        val _tmpRequestId: String?
        if (_stmt.isNull(_columnIndexOfRequestId)) {
          _tmpRequestId = null
        } else {
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
        }
        val _tmpSenderUuid: String?
        if (_stmt.isNull(_columnIndexOfSenderUuid)) {
          _tmpSenderUuid = null
        } else {
          _tmpSenderUuid = _stmt.getText(_columnIndexOfSenderUuid)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpTempUrl: String?
        if (_stmt.isNull(_columnIndexOfTempUrl)) {
          _tmpTempUrl = null
        } else {
          _tmpTempUrl = _stmt.getText(_columnIndexOfTempUrl)
        }
        val _tmpLocalImg: String?
        if (_stmt.isNull(_columnIndexOfLocalImg)) {
          _tmpLocalImg = null
        } else {
          _tmpLocalImg = _stmt.getText(_columnIndexOfLocalImg)
        }
        val _tmpTranslation: String?
        if (_stmt.isNull(_columnIndexOfTranslation)) {
          _tmpTranslation = null
        } else {
          _tmpTranslation = _stmt.getText(_columnIndexOfTranslation)
        }
        val _tmpTranslateStatus: String?
        if (_stmt.isNull(_columnIndexOfTranslateStatus)) {
          _tmpTranslateStatus = null
        } else {
          _tmpTranslateStatus = _stmt.getText(_columnIndexOfTranslateStatus)
        }
        val _tmpVoiceEnable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfVoiceEnable).toInt()
        _tmpVoiceEnable = _tmp != 0
        val _tmpTranslateLanguage: String?
        if (_stmt.isNull(_columnIndexOfTranslateLanguage)) {
          _tmpTranslateLanguage = null
        } else {
          _tmpTranslateLanguage = _stmt.getText(_columnIndexOfTranslateLanguage)
        }
        val _tmpTransId: Long?
        if (_stmt.isNull(_columnIndexOfTransId)) {
          _tmpTransId = null
        } else {
          _tmpTransId = _stmt.getLong(_columnIndexOfTransId)
        }
        val _tmpHideText: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfHideText).toInt()
        _tmpHideText = _tmp_1 != 0
        val _tmpShowTrans: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfShowTrans).toInt()
        _tmpShowTrans = _tmp_2 != 0
        val _tmpHideTransText: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfHideTransText).toInt()
        _tmpHideTransText = _tmp_3 != 0
        val _tmpAudioUrl: String?
        if (_stmt.isNull(_columnIndexOfAudioUrl)) {
          _tmpAudioUrl = null
        } else {
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
        }
        val _tmpAudioStatus: String?
        if (_stmt.isNull(_columnIndexOfAudioStatus)) {
          _tmpAudioStatus = null
        } else {
          _tmpAudioStatus = _stmt.getText(_columnIndexOfAudioStatus)
        }
        val _tmpEnableCheckWord: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfEnableCheckWord)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfEnableCheckWord).toInt()
        }
        _tmpEnableCheckWord = _tmp_4?.let { it != 0 }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpThumbUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbUrl)) {
          _tmpThumbUrl = null
        } else {
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
        }
        val _tmpMediumUrl: String?
        if (_stmt.isNull(_columnIndexOfMediumUrl)) {
          _tmpMediumUrl = null
        } else {
          _tmpMediumUrl = _stmt.getText(_columnIndexOfMediumUrl)
        }
        val _tmpGlobalId: String?
        if (_stmt.isNull(_columnIndexOfGlobalId)) {
          _tmpGlobalId = null
        } else {
          _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId)
        }
        val _tmpIsUnread: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
        _tmpIsUnread = _tmp_5 != 0
        _result =
            Message(_tmpGenertId,_tmpMsgId,_tmpChatId,_tmpContent,_tmpCreatedAt,_tmpMType,_tmpReceiverUuid,_tmpRequestId,_tmpSenderUuid,_tmpStatus,_tmpTempUrl,_tmpLocalImg,_tmpTranslation,_tmpTranslateStatus,_tmpVoiceEnable,_tmpTranslateLanguage,_tmpTransId,_tmpHideText,_tmpShowTrans,_tmpHideTransText,_tmpAudioUrl,_tmpAudioStatus,_tmpEnableCheckWord,_tmpUrl,_tmpThumbUrl,_tmpMediumUrl,_tmpGlobalId,_tmpIsUnread)
      } else {
        _result = null
      }
      return _result
    }

    /**
     * Converts the COUNT(*) value to Int with toInt, which keeps only the low 32 bits. Counts stay
     * exact up to Int.MAX_VALUE.
     */
    private fun runGetMessageCount(
      _stmt: SQLiteStatement,
      chatId: Long,
    ): Int {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        // Fallback for a statement that yields no row. COUNT(*) without GROUP BY always returns
        // one row, so 0 here matches what an empty chat gives anyway.
        _result = 0
      }
      return _result
    }

    /**
     * Follows the same steps as runGetMessageCount and serves getMessageCountByChatId.
     */
    private fun runGetMessageCountByChatId(
      _stmt: SQLiteStatement,
      chatId: Long,
    ): Int {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    }

    /**
     * Binds the single comparison value, then collects msg_id from each returned row, at most 50
     * because of the SQL LIMIT.
     */
    private fun runGetMessageIdsAfter(
      _stmt: SQLiteStatement,
      chatId: Long,
    ): List<Long> {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      val _result: MutableList<Long> = mutableListOf()
      // An empty result gives an empty list. msg_id is read with getLong alone, which matches the
      // SQL's IS NOT NULL filter.
      while (_stmt.step()) {
        val _item: Long
        val _tmp: Long
        _tmp = _stmt.getLong(0)
        _item = _tmp
        _result.add(_item)
      }
      return _result
    }

    /**
     * Maps one page of rows, newest first, and serves getMessagesByChatId.
     */
    private fun runGetMessagesByChatId(
      _stmt: SQLiteStatement,
      chatId: Long,
      limit: Int,
      offset: Int,
    ): List<Message> {
      // Placeholders are filled in SQL order: chat_id, then LIMIT, then OFFSET.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      _argIndex = 2
      // limit and offset are Ints widened to Long for bindLong; widening never loses precision.
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfGenertId: Int = getColumnIndexOrThrow(_stmt, "genertId")
      val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msg_id")
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfMType: Int = getColumnIndexOrThrow(_stmt, "m_type")
      val _columnIndexOfReceiverUuid: Int = getColumnIndexOrThrow(_stmt, "receiver_uuid")
      val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
      val _columnIndexOfSenderUuid: Int = getColumnIndexOrThrow(_stmt, "sender_uuid")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfTempUrl: Int = getColumnIndexOrThrow(_stmt, "temp_url")
      val _columnIndexOfLocalImg: Int = getColumnIndexOrThrow(_stmt, "local_img")
      val _columnIndexOfTranslation: Int = getColumnIndexOrThrow(_stmt, "translation")
      val _columnIndexOfTranslateStatus: Int = getColumnIndexOrThrow(_stmt, "translate_status")
      val _columnIndexOfVoiceEnable: Int = getColumnIndexOrThrow(_stmt, "voice_enable")
      val _columnIndexOfTranslateLanguage: Int = getColumnIndexOrThrow(_stmt, "translate_language")
      val _columnIndexOfTransId: Int = getColumnIndexOrThrow(_stmt, "trans_id")
      val _columnIndexOfHideText: Int = getColumnIndexOrThrow(_stmt, "hide_text")
      val _columnIndexOfShowTrans: Int = getColumnIndexOrThrow(_stmt, "show_trans")
      val _columnIndexOfHideTransText: Int = getColumnIndexOrThrow(_stmt, "hide_trans_text")
      val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
      val _columnIndexOfAudioStatus: Int = getColumnIndexOrThrow(_stmt, "audio_status")
      val _columnIndexOfEnableCheckWord: Int = getColumnIndexOrThrow(_stmt, "enable_check_word")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
      val _columnIndexOfMediumUrl: Int = getColumnIndexOrThrow(_stmt, "medium_url")
      val _columnIndexOfGlobalId: Int = getColumnIndexOrThrow(_stmt, "global_id")
      val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
      val _result: MutableList<Message> = mutableListOf()
      while (_stmt.step()) {
        val _item: Message
        val _tmpGenertId: Long
        _tmpGenertId = _stmt.getLong(_columnIndexOfGenertId)
        val _tmpMsgId: Long?
        if (_stmt.isNull(_columnIndexOfMsgId)) {
          _tmpMsgId = null
        } else {
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
        }
        val _tmpChatId: Long
        _tmpChatId = _stmt.getLong(_columnIndexOfChatId)
        val _tmpContent: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpMType: String
        _tmpMType = _stmt.getText(_columnIndexOfMType)
        val _tmpReceiverUuid: String?
        if (_stmt.isNull(_columnIndexOfReceiverUuid)) {
          _tmpReceiverUuid = null
        } else {
          _tmpReceiverUuid = _stmt.getText(_columnIndexOfReceiverUuid)
        }
        val _tmpRequestId: String?
        if (_stmt.isNull(_columnIndexOfRequestId)) {
          _tmpRequestId = null
        } else {
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
        }
        val _tmpSenderUuid: String?
        if (_stmt.isNull(_columnIndexOfSenderUuid)) {
          _tmpSenderUuid = null
        } else {
          _tmpSenderUuid = _stmt.getText(_columnIndexOfSenderUuid)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpTempUrl: String?
        if (_stmt.isNull(_columnIndexOfTempUrl)) {
          _tmpTempUrl = null
        } else {
          _tmpTempUrl = _stmt.getText(_columnIndexOfTempUrl)
        }
        val _tmpLocalImg: String?
        if (_stmt.isNull(_columnIndexOfLocalImg)) {
          _tmpLocalImg = null
        } else {
          _tmpLocalImg = _stmt.getText(_columnIndexOfLocalImg)
        }
        val _tmpTranslation: String?
        if (_stmt.isNull(_columnIndexOfTranslation)) {
          _tmpTranslation = null
        } else {
          _tmpTranslation = _stmt.getText(_columnIndexOfTranslation)
        }
        val _tmpTranslateStatus: String?
        if (_stmt.isNull(_columnIndexOfTranslateStatus)) {
          _tmpTranslateStatus = null
        } else {
          _tmpTranslateStatus = _stmt.getText(_columnIndexOfTranslateStatus)
        }
        val _tmpVoiceEnable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfVoiceEnable).toInt()
        _tmpVoiceEnable = _tmp != 0
        val _tmpTranslateLanguage: String?
        if (_stmt.isNull(_columnIndexOfTranslateLanguage)) {
          _tmpTranslateLanguage = null
        } else {
          _tmpTranslateLanguage = _stmt.getText(_columnIndexOfTranslateLanguage)
        }
        val _tmpTransId: Long?
        if (_stmt.isNull(_columnIndexOfTransId)) {
          _tmpTransId = null
        } else {
          _tmpTransId = _stmt.getLong(_columnIndexOfTransId)
        }
        val _tmpHideText: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfHideText).toInt()
        _tmpHideText = _tmp_1 != 0
        val _tmpShowTrans: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfShowTrans).toInt()
        _tmpShowTrans = _tmp_2 != 0
        val _tmpHideTransText: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfHideTransText).toInt()
        _tmpHideTransText = _tmp_3 != 0
        val _tmpAudioUrl: String?
        if (_stmt.isNull(_columnIndexOfAudioUrl)) {
          _tmpAudioUrl = null
        } else {
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
        }
        val _tmpAudioStatus: String?
        if (_stmt.isNull(_columnIndexOfAudioStatus)) {
          _tmpAudioStatus = null
        } else {
          _tmpAudioStatus = _stmt.getText(_columnIndexOfAudioStatus)
        }
        val _tmpEnableCheckWord: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfEnableCheckWord)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfEnableCheckWord).toInt()
        }
        _tmpEnableCheckWord = _tmp_4?.let { it != 0 }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpThumbUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbUrl)) {
          _tmpThumbUrl = null
        } else {
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
        }
        val _tmpMediumUrl: String?
        if (_stmt.isNull(_columnIndexOfMediumUrl)) {
          _tmpMediumUrl = null
        } else {
          _tmpMediumUrl = _stmt.getText(_columnIndexOfMediumUrl)
        }
        val _tmpGlobalId: String?
        if (_stmt.isNull(_columnIndexOfGlobalId)) {
          _tmpGlobalId = null
        } else {
          _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId)
        }
        val _tmpIsUnread: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
        _tmpIsUnread = _tmp_5 != 0
        _item =
            Message(_tmpGenertId,_tmpMsgId,_tmpChatId,_tmpContent,_tmpCreatedAt,_tmpMType,_tmpReceiverUuid,_tmpRequestId,_tmpSenderUuid,_tmpStatus,_tmpTempUrl,_tmpLocalImg,_tmpTranslation,_tmpTranslateStatus,_tmpVoiceEnable,_tmpTranslateLanguage,_tmpTransId,_tmpHideText,_tmpShowTrans,_tmpHideTransText,_tmpAudioUrl,_tmpAudioStatus,_tmpEnableCheckWord,_tmpUrl,_tmpThumbUrl,_tmpMediumUrl,_tmpGlobalId,_tmpIsUnread)
        _result.add(_item)
      }
      return _result
    }

    /**
     * Uses the same mapping as runGetMessagesByChatId. The Flow's lambda calls it on each re-query
     * with the limit and offset captured when the Flow was built.
     */
    private fun runGetMessagesByChatIdFlow(
      _stmt: SQLiteStatement,
      chatId: Long,
      limit: Int,
      offset: Int,
    ): List<Message> {
      // The three bindings run again on each re-query, because the statement is prepared anew
      // every time.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, limit.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfGenertId: Int = getColumnIndexOrThrow(_stmt, "genertId")
      val _columnIndexOfMsgId: Int = getColumnIndexOrThrow(_stmt, "msg_id")
      val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfMType: Int = getColumnIndexOrThrow(_stmt, "m_type")
      val _columnIndexOfReceiverUuid: Int = getColumnIndexOrThrow(_stmt, "receiver_uuid")
      val _columnIndexOfRequestId: Int = getColumnIndexOrThrow(_stmt, "request_id")
      val _columnIndexOfSenderUuid: Int = getColumnIndexOrThrow(_stmt, "sender_uuid")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfTempUrl: Int = getColumnIndexOrThrow(_stmt, "temp_url")
      val _columnIndexOfLocalImg: Int = getColumnIndexOrThrow(_stmt, "local_img")
      val _columnIndexOfTranslation: Int = getColumnIndexOrThrow(_stmt, "translation")
      val _columnIndexOfTranslateStatus: Int = getColumnIndexOrThrow(_stmt, "translate_status")
      val _columnIndexOfVoiceEnable: Int = getColumnIndexOrThrow(_stmt, "voice_enable")
      val _columnIndexOfTranslateLanguage: Int = getColumnIndexOrThrow(_stmt, "translate_language")
      val _columnIndexOfTransId: Int = getColumnIndexOrThrow(_stmt, "trans_id")
      val _columnIndexOfHideText: Int = getColumnIndexOrThrow(_stmt, "hide_text")
      val _columnIndexOfShowTrans: Int = getColumnIndexOrThrow(_stmt, "show_trans")
      val _columnIndexOfHideTransText: Int = getColumnIndexOrThrow(_stmt, "hide_trans_text")
      val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
      val _columnIndexOfAudioStatus: Int = getColumnIndexOrThrow(_stmt, "audio_status")
      val _columnIndexOfEnableCheckWord: Int = getColumnIndexOrThrow(_stmt, "enable_check_word")
      val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumb_url")
      val _columnIndexOfMediumUrl: Int = getColumnIndexOrThrow(_stmt, "medium_url")
      val _columnIndexOfGlobalId: Int = getColumnIndexOrThrow(_stmt, "global_id")
      val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "is_unread")
      val _result: MutableList<Message> = mutableListOf()
      while (_stmt.step()) {
        val _item: Message
        val _tmpGenertId: Long
        _tmpGenertId = _stmt.getLong(_columnIndexOfGenertId)
        val _tmpMsgId: Long?
        if (_stmt.isNull(_columnIndexOfMsgId)) {
          _tmpMsgId = null
        } else {
          _tmpMsgId = _stmt.getLong(_columnIndexOfMsgId)
        }
        val _tmpChatId: Long
        _tmpChatId = _stmt.getLong(_columnIndexOfChatId)
        val _tmpContent: String?
        if (_stmt.isNull(_columnIndexOfContent)) {
          _tmpContent = null
        } else {
          _tmpContent = _stmt.getText(_columnIndexOfContent)
        }
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpMType: String
        _tmpMType = _stmt.getText(_columnIndexOfMType)
        val _tmpReceiverUuid: String?
        if (_stmt.isNull(_columnIndexOfReceiverUuid)) {
          _tmpReceiverUuid = null
        } else {
          _tmpReceiverUuid = _stmt.getText(_columnIndexOfReceiverUuid)
        }
        val _tmpRequestId: String?
        if (_stmt.isNull(_columnIndexOfRequestId)) {
          _tmpRequestId = null
        } else {
          _tmpRequestId = _stmt.getText(_columnIndexOfRequestId)
        }
        val _tmpSenderUuid: String?
        if (_stmt.isNull(_columnIndexOfSenderUuid)) {
          _tmpSenderUuid = null
        } else {
          _tmpSenderUuid = _stmt.getText(_columnIndexOfSenderUuid)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpTempUrl: String?
        if (_stmt.isNull(_columnIndexOfTempUrl)) {
          _tmpTempUrl = null
        } else {
          _tmpTempUrl = _stmt.getText(_columnIndexOfTempUrl)
        }
        val _tmpLocalImg: String?
        if (_stmt.isNull(_columnIndexOfLocalImg)) {
          _tmpLocalImg = null
        } else {
          _tmpLocalImg = _stmt.getText(_columnIndexOfLocalImg)
        }
        val _tmpTranslation: String?
        if (_stmt.isNull(_columnIndexOfTranslation)) {
          _tmpTranslation = null
        } else {
          _tmpTranslation = _stmt.getText(_columnIndexOfTranslation)
        }
        val _tmpTranslateStatus: String?
        if (_stmt.isNull(_columnIndexOfTranslateStatus)) {
          _tmpTranslateStatus = null
        } else {
          _tmpTranslateStatus = _stmt.getText(_columnIndexOfTranslateStatus)
        }
        val _tmpVoiceEnable: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfVoiceEnable).toInt()
        _tmpVoiceEnable = _tmp != 0
        val _tmpTranslateLanguage: String?
        if (_stmt.isNull(_columnIndexOfTranslateLanguage)) {
          _tmpTranslateLanguage = null
        } else {
          _tmpTranslateLanguage = _stmt.getText(_columnIndexOfTranslateLanguage)
        }
        val _tmpTransId: Long?
        if (_stmt.isNull(_columnIndexOfTransId)) {
          _tmpTransId = null
        } else {
          _tmpTransId = _stmt.getLong(_columnIndexOfTransId)
        }
        val _tmpHideText: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfHideText).toInt()
        _tmpHideText = _tmp_1 != 0
        val _tmpShowTrans: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfShowTrans).toInt()
        _tmpShowTrans = _tmp_2 != 0
        val _tmpHideTransText: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfHideTransText).toInt()
        _tmpHideTransText = _tmp_3 != 0
        val _tmpAudioUrl: String?
        if (_stmt.isNull(_columnIndexOfAudioUrl)) {
          _tmpAudioUrl = null
        } else {
          _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
        }
        val _tmpAudioStatus: String?
        if (_stmt.isNull(_columnIndexOfAudioStatus)) {
          _tmpAudioStatus = null
        } else {
          _tmpAudioStatus = _stmt.getText(_columnIndexOfAudioStatus)
        }
        val _tmpEnableCheckWord: Boolean?
        val _tmp_4: Int?
        if (_stmt.isNull(_columnIndexOfEnableCheckWord)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfEnableCheckWord).toInt()
        }
        _tmpEnableCheckWord = _tmp_4?.let { it != 0 }
        val _tmpUrl: String?
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
        }
        val _tmpThumbUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbUrl)) {
          _tmpThumbUrl = null
        } else {
          _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
        }
        val _tmpMediumUrl: String?
        if (_stmt.isNull(_columnIndexOfMediumUrl)) {
          _tmpMediumUrl = null
        } else {
          _tmpMediumUrl = _stmt.getText(_columnIndexOfMediumUrl)
        }
        val _tmpGlobalId: String?
        if (_stmt.isNull(_columnIndexOfGlobalId)) {
          _tmpGlobalId = null
        } else {
          _tmpGlobalId = _stmt.getText(_columnIndexOfGlobalId)
        }
        val _tmpIsUnread: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsUnread).toInt()
        _tmpIsUnread = _tmp_5 != 0
        _item =
            Message(_tmpGenertId,_tmpMsgId,_tmpChatId,_tmpContent,_tmpCreatedAt,_tmpMType,_tmpReceiverUuid,_tmpRequestId,_tmpSenderUuid,_tmpStatus,_tmpTempUrl,_tmpLocalImg,_tmpTranslation,_tmpTranslateStatus,_tmpVoiceEnable,_tmpTranslateLanguage,_tmpTransId,_tmpHideText,_tmpShowTrans,_tmpHideTransText,_tmpAudioUrl,_tmpAudioStatus,_tmpEnableCheckWord,_tmpUrl,_tmpThumbUrl,_tmpMediumUrl,_tmpGlobalId,_tmpIsUnread)
        _result.add(_item)
      }
      return _result
    }

    /**
     * Hands the whole list to the adapter, which binds and steps each entity in turn on this
     * connection. An empty list writes no rows.
     */
    private fun runInsertMessages(
      __adapter: EntityInsertAdapter<Message>,
      messages: List<Message>,
      connection: SQLiteConnection,
    ) {
      __adapter.insert(connection, messages)
    }

    /**
     * Performs the single-entity insert. With the OR REPLACE SQL, a uniqueness conflict on
     * genertId or any other unique column replaces the stored row.
     */
    private fun runInsertOrUpdate(
      __adapter: EntityInsertAdapter<Message>,
      message: Message,
      connection: SQLiteConnection,
    ) {
      __adapter.insert(connection, message)
    }

    /**
     * chatId fills the WHERE. The 0 written to is_unread is a literal in the SQL.
     */
    private fun runMarkChatAsRead(
      _stmt: SQLiteStatement,
      chatId: Long,
    ) {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, chatId)
      _stmt.step()
    }

    /**
     * Binds NULL when msgId is null, which leaves every row unchanged.
     */
    private fun runMarkMessageAsRead(
      _stmt: SQLiteStatement,
      msgId: Long?,
    ) {
      var _argIndex: Int = 1
      if (msgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, msgId)
      }
      _stmt.step()
    }

    /**
     * Position 1 is the SET value and position 2 is the WHERE value, which is why toStatus is
     * bound before fromStatus. For example, toStatus "b" with fromStatus "a" turns every
     * audio_status of "a" into "b".
     */
    private fun runResetAudioStatusByChatId(
      _stmt: SQLiteStatement,
      toStatus: String,
      fromStatus: String,
    ) {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, toStatus)
      _argIndex = 2
      _stmt.bindText(_argIndex, fromStatus)
      _stmt.step()
    }

    /**
     * Uses the same two-placeholder layout for translate_status: new value first, old value
     * second. If the two are equal, matching rows are rewritten with the same value and nothing
     * visible changes.
     */
    private fun runUpdateAllTranslationStatus(
      _stmt: SQLiteStatement,
      toStatus: String,
      fromStatus: String,
    ) {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, toStatus)
      _argIndex = 2
      _stmt.bindText(_argIndex, fromStatus)
      _stmt.step()
    }

    /**
     * status fills both the SET value and the CASE test, so one argument decides both the new
     * audio_status and whether hide_trans_text resets. For example, 'audio_failed' sets
     * hide_trans_text to 0, and any other status leaves it unchanged.
     */
    private fun runUpdateAudioStatusByMsgId(
      _stmt: SQLiteStatement,
      status: String,
      msgId: Long?,
    ) {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      // Second binding of the same status, used for the CASE WHEN ? = 'audio_failed' comparison.
      _stmt.bindText(_argIndex, status)
      _argIndex = 3
      if (msgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, msgId)
      }
      _stmt.step()
    }

    /**
     * Binds the URL, the status and then the key, matching the SET order followed by the WHERE. A
     * null URL writes NULL.
     */
    private fun runUpdateAudioUrlByMsgId(
      _stmt: SQLiteStatement,
      audioUrl: String?,
      audioStatus: String,
      msgId: Long?,
    ) {
      var _argIndex: Int = 1
      val _tmpAudioUrl: String? = audioUrl
      if (_tmpAudioUrl == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpAudioUrl)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, audioStatus)
      _argIndex = 3
      if (msgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, msgId)
      }
      _stmt.step()
    }

    /**
     * Fills four placeholders: the new hide_text, the show_trans CASE test, the is_unread CASE
     * test and chat_id.
     */
    private fun runUpdateHideTextByChatId(
      _stmt: SQLiteStatement,
      hideText: Boolean,
      chatId: Long,
    ) {
      var _argIndex: Int = 1
      // hideText becomes 1 or 0, which SQLite's CASE WHEN treats as true and false.
      val _tmp: Int = if (hideText) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      // Same value again, for the show_trans CASE: 1 forces show_trans to 1, and 0 keeps the
      // stored value.
      val _tmp_1: Int = if (hideText) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      _argIndex = 3
      // Third copy, for the is_unread CASE: 1 keeps is_unread, and 0 clears it.
      val _tmp_2: Int = if (hideText) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_2.toLong())
      _argIndex = 4
      // chat_id is the last placeholder because the WHERE follows the SET list.
      _stmt.bindLong(_argIndex, chatId)
      _stmt.step()
    }

    /**
     * Two placeholders: the flag, then the msg_id key. The is_unread = 0 is a literal in the SQL.
     */
    private fun runUpdateHideTextByMsgId(
      _stmt: SQLiteStatement,
      hideText: Boolean,
      msgId: Long?,
    ) {
      var _argIndex: Int = 1
      val _tmp: Int = if (hideText) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      if (msgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, msgId)
      }
      _stmt.step()
    }

    /**
     * Works like runUpdateHideTextByMsgId with a text key. A null requestId binds NULL and updates
     * nothing.
     */
    private fun runUpdateHideTextByRequestId(
      _stmt: SQLiteStatement,
      hideText: Boolean,
      requestId: String?,
    ) {
      var _argIndex: Int = 1
      val _tmp: Int = if (hideText) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      val _tmpRequestId: String? = requestId
      if (_tmpRequestId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpRequestId)
      }
      _stmt.step()
    }

    /**
     * Three placeholders: the new hide_trans_text, the is_unread CASE test and chat_id.
     */
    private fun runUpdateHideTransTextByChatId(
      _stmt: SQLiteStatement,
      hideTransText: Boolean,
      chatId: Long,
    ) {
      var _argIndex: Int = 1
      val _tmp: Int = if (hideTransText) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      // 1 keeps each row's is_unread, and 0 sets it to 0.
      val _tmp_1: Int = if (hideTransText) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, chatId)
      _stmt.step()
    }

    /**
     * Binds the flag, then msg_id. is_unread is cleared by a literal in the SQL whatever the flag
     * is.
     */
    private fun runUpdateHideTransTextByMsgId(
      _stmt: SQLiteStatement,
      hideTransText: Boolean,
      msgId: Long?,
    ) {
      var _argIndex: Int = 1
      val _tmp: Int = if (hideTransText) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      if (msgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, msgId)
      }
      _stmt.step()
    }

    /**
     * handle runs the UPDATE OR ABORT for one entity and returns the number of rows changed, which
     * is ignored. A count of 0 would mean no row had that genertId.
     */
    private fun runUpdateMessage(
      __adapter: EntityDeleteOrUpdateAdapter<Message>,
      message: Message,
      connection: SQLiteConnection,
    ) {
      __adapter.handle(connection, message)
    }

    /**
     * Bind order follows the SQL: msg_id, status and created_at for the SET, then request_id for
     * the WHERE.
     */
    private fun runUpdateMessageByRequestId(
      _stmt: SQLiteStatement,
      msgId: Long?,
      status: String?,
      createdAt: Long,
      requestId: String,
    ) {
      var _argIndex: Int = 1
      // A null msgId is stored as NULL, which removes the row from every msg_id lookup until
      // msg_id is set again.
      if (msgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, msgId)
      }
      _argIndex = 2
      val _tmpStatus: String? = status
      if (_tmpStatus == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpStatus)
      }
      _argIndex = 3
      _stmt.bindLong(_argIndex, createdAt)
      _argIndex = 4
      // requestId is non-null and is always bound as text.
      _stmt.bindText(_argIndex, requestId)
      _stmt.step()
    }

    /**
     * Binds the new status first, then the request_id key.
     */
    private fun runUpdateMessageStatusByRequestId(
      _stmt: SQLiteStatement,
      status: String,
      requestId: String,
    ) {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindText(_argIndex, requestId)
      _stmt.step()
    }

    /**
     * Binds the new status, then the value the WHERE compares against the status column.
     */
    private fun runUpdateSendingMessagesToFailed(
      _stmt: SQLiteStatement,
      status: String,
      requestId: String,
    ) {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindText(_argIndex, requestId)
      _stmt.step()
    }

    /**
     * Four placeholders: the show_trans value, the hide_text CASE test, the is_unread CASE test
     * and chat_id.
     */
    private fun runUpdateShowTransByChatId(
      _stmt: SQLiteStatement,
      showTrans: Boolean,
      chatId: Long,
    ) {
      var _argIndex: Int = 1
      val _tmp: Int = if (showTrans) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      // 1 keeps hide_text, and 0 forces it to 0.
      val _tmp_1: Int = if (showTrans) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      _argIndex = 3
      // 1 keeps is_unread, and 0 clears it.
      val _tmp_2: Int = if (showTrans) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_2.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, chatId)
      _stmt.step()
    }

    /**
     * Binds temp_url first and the request_id key second; both are non-null.
     */
    private fun runUpdateTempUrlByRequestId(
      _stmt: SQLiteStatement,
      tempUrl: String,
      requestId: String,
    ) {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tempUrl)
      _argIndex = 2
      _stmt.bindText(_argIndex, requestId)
      _stmt.step()
    }

    /**
     * Binds the status, then msg_id. A null msgId matches no row.
     */
    private fun runUpdateTranslateStatusByMsgId(
      _stmt: SQLiteStatement,
      status: String,
      msgId: Long?,
    ) {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      if (msgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, msgId)
      }
      _stmt.step()
    }

    /**
     * Three placeholders: the status for the SET, the status again for the 'failed' test, then the
     * request_id key.
     */
    private fun runUpdateTranslateStatusByRequestId(
      _stmt: SQLiteStatement,
      status: String,
      requestId: String?,
    ) {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      // This second copy feeds CASE WHEN ? = 'failed'. For example, 'failed' resets hide_text to
      // 0.
      _stmt.bindText(_argIndex, status)
      _argIndex = 3
      val _tmpRequestId: String? = requestId
      if (_tmpRequestId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpRequestId)
      }
      _stmt.step()
    }

    /**
     * Fills eight placeholders in SQL order. The three Booleans become 1 or 0, and the nullable
     * text and id values become NULL when absent.
     */
    private fun runUpdateTranslationByMsgId(
      _stmt: SQLiteStatement,
      translation: String?,
      translateStatus: String,
      translateLanguage: String?,
      voiceEnable: Boolean,
      transId: Long?,
      enableCheckWord: Boolean,
      isUnread: Boolean,
      msgId: Long?,
    ) {
      var _argIndex: Int = 1
      val _tmpTranslation: String? = translation
      if (_tmpTranslation == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpTranslation)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, translateStatus)
      _argIndex = 3
      val _tmpTranslateLanguage: String? = translateLanguage
      if (_tmpTranslateLanguage == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpTranslateLanguage)
      }
      _argIndex = 4
      // For example, voiceEnable false stores 0.
      val _tmp: Int = if (voiceEnable) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 5
      if (transId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, transId)
      }
      _argIndex = 6
      // enableCheckWord is a plain Boolean here, so this path always stores 0 or 1 and never the
      // NULL that the column can otherwise hold.
      val _tmp_1: Int = if (enableCheckWord) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      _argIndex = 7
      // isUnread is written as given, so this call can mark a message unread again as well as
      // read.
      val _tmp_2: Int = if (isUnread) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_2.toLong())
      _argIndex = 8
      if (msgId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, msgId)
      }
      _stmt.step()
    }

    /**
     * Uses the same eight bindings as runUpdateTranslationByMsgId, except that the key at position
     * 8 is request_id text.
     */
    private fun runUpdateTranslationByRequestId(
      _stmt: SQLiteStatement,
      translation: String?,
      translateStatus: String,
      translateLanguage: String?,
      voiceEnable: Boolean,
      transId: Long?,
      enableCheckWord: Boolean,
      isUnread: Boolean,
      requestId: String?,
    ) {
      var _argIndex: Int = 1
      val _tmpTranslation: String? = translation
      if (_tmpTranslation == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpTranslation)
      }
      _argIndex = 2
      _stmt.bindText(_argIndex, translateStatus)
      _argIndex = 3
      val _tmpTranslateLanguage: String? = translateLanguage
      if (_tmpTranslateLanguage == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpTranslateLanguage)
      }
      _argIndex = 4
      val _tmp: Int = if (voiceEnable) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 5
      if (transId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, transId)
      }
      _argIndex = 6
      val _tmp_1: Int = if (enableCheckWord) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_1.toLong())
      _argIndex = 7
      val _tmp_2: Int = if (isUnread) 1 else 0
      _stmt.bindLong(_argIndex, _tmp_2.toLong())
      _argIndex = 8
      // A null requestId binds NULL, and the UPDATE then changes no row.
      val _tmpRequestId: String? = requestId
      if (_tmpRequestId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmpRequestId)
      }
      _stmt.step()
    }
  }
}
