/*
 * Deletes a chat_message row by its genertId: Room takes the SQL from createQuery, and bind fills
 * the single placeholder while ignoring every other Message field.
 */
package com.dratevex.um3.ui.chat.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.dratevex.um3.ui.chat.database.table.Message

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ChatMessageDeleteAdapter() : EntityDeleteOrUpdateAdapter<Message>() {
	protected override fun createQuery(): String = "DELETE FROM `chat_message` WHERE `genertId` = ?"

	protected override fun bind(statement: SQLiteStatement, entity: Message) {
		statement.bindLong(1, entity.genertId)
	}
}
