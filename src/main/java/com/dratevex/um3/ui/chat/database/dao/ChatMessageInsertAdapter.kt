/*
 * Writes a Message into the chat_message table with one INSERT OR REPLACE statement that has 28
 * placeholders, which bind fills in column order. Room calls createQuery to get the SQL and then
 * bind for each entity, so the two must stay in step: each column in the query's list maps to the
 * bind index at the same position. Nullable fields are bound as SQL NULL, and Boolean fields are
 * stored as 1 or 0.
 */
package com.dratevex.um3.ui.chat.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.dratevex.um3.ui.chat.database.table.Message

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ChatMessageInsertAdapter() : EntityInsertAdapter<Message>() {
	protected override fun createQuery(): String = "INSERT OR REPLACE INTO `chat_message` (`genertId`,`msg_id`,`chat_id`,`content`,`created_at`,`m_type`,`receiver_uuid`,`request_id`,`sender_uuid`,`status`,`temp_url`,`local_img`,`translation`,`translate_status`,`voice_enable`,`translate_language`,`trans_id`,`hide_text`,`show_trans`,`hide_trans_text`,`audio_url`,`audio_status`,`enable_check_word`,`url`,`thumb_url`,`medium_url`,`global_id`,`is_unread`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

	/**
	 * Indices are 1-based and follow the column list: 1 is genertId, 2 is msg_id, 3 is chat_id,
	 * and so on up to 28 for is_unread. Adding or moving a column means renumbering every later
	 * bind.
	 */
	protected override fun bind(statement: SQLiteStatement, entity: Message) {
		// This value is bound as it is; the nullif in the query turns 0 into NULL, so a Message
		// with genertId 0 does not land on a row keyed 0.
		statement.bindLong(1, entity.genertId)
		// The Kotlin property is id, but it fills the msg_id column.
		val _tmpid: Long? = entity.id
		if (_tmpid == null) {
			statement.bindNull(2)
		} else {
			statement.bindLong(2, _tmpid)
		}
		statement.bindLong(3, entity.chat_id)
		val _tmpcontent: String? = entity.content
		if (_tmpcontent == null) {
			statement.bindNull(4)
		} else {
			statement.bindText(4, _tmpcontent)
		}
		statement.bindLong(5, entity.created_at)
		// m_type is non-null on the entity, so it is bound without a null check.
		statement.bindText(6, entity.m_type)
		val _tmpreceiver_uuid: String? = entity.receiver_uuid
		if (_tmpreceiver_uuid == null) {
			statement.bindNull(7)
		} else {
			statement.bindText(7, _tmpreceiver_uuid)
		}
		val _tmprequest_id: String? = entity.request_id
		if (_tmprequest_id == null) {
			statement.bindNull(8)
		} else {
			statement.bindText(8, _tmprequest_id)
		}
		val _tmpsender_uuid: String? = entity.sender_uuid
		if (_tmpsender_uuid == null) {
			statement.bindNull(9)
		} else {
			statement.bindText(9, _tmpsender_uuid)
		}
		val _tmpstatus: String? = entity.status
		if (_tmpstatus == null) {
			statement.bindNull(10)
		} else {
			statement.bindText(10, _tmpstatus)
		}
		val _tmptemp_url: String? = entity.temp_url
		if (_tmptemp_url == null) {
			statement.bindNull(11)
		} else {
			statement.bindText(11, _tmptemp_url)
		}
		val _tmplocal_img: String? = entity.local_img
		if (_tmplocal_img == null) {
			statement.bindNull(12)
		} else {
			statement.bindText(12, _tmplocal_img)
		}
		val _tmptranslation: String? = entity.translation
		if (_tmptranslation == null) {
			statement.bindNull(13)
		} else {
			statement.bindText(13, _tmptranslation)
		}
		val _tmptranslateStatus: String? = entity.translateStatus
		if (_tmptranslateStatus == null) {
			statement.bindNull(14)
		} else {
			statement.bindText(14, _tmptranslateStatus)
		}
		// The property voice_enabled fills the column voice_enable: true is stored as 1 and false
		// as 0.
		val _tmp: Int = if (entity.voice_enabled) 1 else 0
		statement.bindLong(15, _tmp.toLong())
		val _tmptranslateLanguage: String? = entity.translateLanguage
		if (_tmptranslateLanguage == null) {
			statement.bindNull(16)
		} else {
			statement.bindText(16, _tmptranslateLanguage)
		}
		val _tmptransId: Long? = entity.transId
		if (_tmptransId == null) {
			statement.bindNull(17)
		} else {
			statement.bindLong(17, _tmptransId)
		}
		val _tmp_1: Int = if (entity.hideText) 1 else 0
		statement.bindLong(18, _tmp_1.toLong())
		val _tmp_2: Int = if (entity.showTrans) 1 else 0
		statement.bindLong(19, _tmp_2.toLong())
		val _tmp_3: Int = if (entity.hideTransText) 1 else 0
		statement.bindLong(20, _tmp_3.toLong())
		val _tmpaudio_url: String? = entity.audio_url
		if (_tmpaudio_url == null) {
			statement.bindNull(21)
		} else {
			statement.bindText(21, _tmpaudio_url)
		}
		val _tmpaudioStatus: String? = entity.audioStatus
		if (_tmpaudioStatus == null) {
			statement.bindNull(22)
		} else {
			statement.bindText(22, _tmpaudioStatus)
		}
		// enable_check_word keeps three states: null stays NULL, true becomes 1 and false becomes
		// 0, so a reader can tell an unset flag apart from false.
		val _tmpenable_check_word: Int? = entity.enable_check_word?.let { if (it) 1 else 0 }
		if (_tmpenable_check_word == null) {
			statement.bindNull(23)
		} else {
			statement.bindLong(23, _tmpenable_check_word.toLong())
		}
		val _tmpurl: String? = entity.url
		if (_tmpurl == null) {
			statement.bindNull(24)
		} else {
			statement.bindText(24, _tmpurl)
		}
		val _tmpthumb_url: String? = entity.thumb_url
		if (_tmpthumb_url == null) {
			statement.bindNull(25)
		} else {
			statement.bindText(25, _tmpthumb_url)
		}
		val _tmpmedium_url: String? = entity.medium_url
		if (_tmpmedium_url == null) {
			statement.bindNull(26)
		} else {
			statement.bindText(26, _tmpmedium_url)
		}
		val _tmpglobal_id: String? = entity.global_id
		if (_tmpglobal_id == null) {
			statement.bindNull(27)
		} else {
			statement.bindText(27, _tmpglobal_id)
		}
		// is_unread is non-null, so every inserted row holds 0 or 1 in this column.
		val _tmp_4: Int = if (entity.is_unread) 1 else 0
		statement.bindLong(28, _tmp_4.toLong())
	}
}
