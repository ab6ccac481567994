package com.dratevex.um3.ui.chat.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao;
import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao_Impl;
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao;
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao_Impl;
import com.bumptech.glide.c_2;

import fi.l_2;
import fi.x_2;

import app.room.transaction.q_2;
import app.room.transaction.s_2;

import app.ui.row.f_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import li.b_2;

import qh.g_2;

import rh.m_2;

import x5.t_2;

public final class Um3Database_Impl extends Um3Database {
    public static final int $stable = 8;

    /**
     * Index 1 yields the message DAO and 0 the room DAO. Swapping the two indexes makes the casts
     * in messageDao and chatRoomDao throw ClassCastException.
     */
    private final g_2 _chatMessageDao = qb.a_2.B(new ChatDaoFactory(this, 1));

    private final g_2 _chatRoomDao = qb.a_2.B(new ChatDaoFactory(this, 0));

    private static final ChatMessageDao_Impl _chatMessageDao$lambda$1(Um3Database_Impl this$0) {
        return new ChatMessageDao_Impl(this$0);
    }

    private static final ChatRoomDao_Impl _chatRoomDao$lambda$0(Um3Database_Impl this$0) {
        return new ChatRoomDao_Impl(this$0);
    }

    public static ChatRoomDao_Impl newChatRoomDao(Um3Database_Impl impl) {
        return _chatRoomDao$lambda$0(impl);
    }

    public static ChatMessageDao_Impl newChatMessageDao(Um3Database_Impl impl) {
        return _chatMessageDao$lambda$1(impl);
    }

    @Override // com.dratevex.um3.ui.chat.database.Um3Database
    public ChatRoomDao chatRoomDao() {
        return (ChatRoomDao) this._chatRoomDao.getValue();
    }

    @Override // com.dratevex.um3.ui.chat.database.Um3Database
    public ChatMessageDao messageDao() {
        return (ChatMessageDao) this._chatMessageDao.getValue();
    }

    @Override
    public void clearAllTables() {
        // The table names must match those created in createAllTables, or the table left out keeps
        // its rows.
        performClear(false, "chat_room_info", "chat_message");
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        final int version = 2;
        // The first hash is the same string written into room_master_table in createAllTables, so
        // change both together. Version 2 is the schema version. A schema change needs a higher
        // version, because createAutoMigrations supplies no migrations.
        return new RoomOpenDelegate(version, "a970f33d0532725dffc7002e2fde3f69", "da2db6a01b4610754c0923f70a7eb6c6") {
            @Override // androidx.room.RoomOpenDelegate
            public void createAllTables(j5.a_2 connection) {
                l_2.e(connection, "connection");
                f_2.q("CREATE TABLE IF NOT EXISTS `chat_room_info` (`genertId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `uuid` TEXT, `url` TEXT, `medium_url` TEXT, `thumb_url` TEXT, `trans_language` TEXT, `display_trans_language` TEXT, `native_language` TEXT, `display_native_language` TEXT, `my_trans_language` TEXT, `my_trans_language_name` TEXT, `my_trans_language_display` TEXT, `update_time` INTEGER NOT NULL, `last_message` TEXT, `unread_count` INTEGER NOT NULL, `msg_type` TEXT, `show_translate` INTEGER NOT NULL, `hide_trans_text` INTEGER NOT NULL, `hide_text` INTEGER NOT NULL)", connection);
                // Allows one row per chat_id, so inserting a second room with the same chat_id
                // breaks this index.
                f_2.q("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_room_info_chat_id` ON `chat_room_info` (`chat_id`)", connection);
                f_2.q("CREATE TABLE IF NOT EXISTS `chat_message` (`genertId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` INTEGER, `chat_id` INTEGER NOT NULL, `content` TEXT, `created_at` INTEGER NOT NULL, `m_type` TEXT NOT NULL, `receiver_uuid` TEXT, `request_id` TEXT, `sender_uuid` TEXT, `status` TEXT, `temp_url` TEXT, `local_img` TEXT, `translation` TEXT, `translate_status` TEXT, `voice_enable` INTEGER NOT NULL, `translate_language` TEXT, `trans_id` INTEGER, `hide_text` INTEGER NOT NULL, `show_trans` INTEGER NOT NULL, `hide_trans_text` INTEGER NOT NULL, `audio_url` TEXT, `audio_status` TEXT, `enable_check_word` INTEGER, `url` TEXT, `thumb_url` TEXT, `medium_url` TEXT, `global_id` TEXT, `is_unread` INTEGER NOT NULL)", connection);
                // SQLite treats NULLs as distinct in a unique index, so any number of messages may
                // have no global_id or request_id. A second row with an equal non-null value
                // breaks this index, and the index on request_id below works the same way.
                f_2.q("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_message_global_id` ON `chat_message` (`global_id`)", connection);
                f_2.q("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_message_request_id` ON `chat_message` (`request_id`)", connection);
                // The index is not unique, so messages may share both chat_id and created_at.
                // Putting chat_id first serves lookups by chat that order or filter by created_at.
                f_2.q("CREATE INDEX IF NOT EXISTS `index_chat_message_chat_id_created_at` ON `chat_message` (`chat_id`, `created_at`)", connection);
                f_2.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
                // With a fixed id, INSERT OR REPLACE keeps a single hash row that is overwritten,
                // not duplicated, when the statement runs again.
                f_2.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a970f33d0532725dffc7002e2fde3f69')", connection);
            }

            @Override // androidx.room.RoomOpenDelegate
            public void dropAllTables(j5.a_2 connection) {
                l_2.e(connection, "connection");
                // Only the two chat tables are dropped. room_master_table stays and is overwritten
                // by the INSERT OR REPLACE in createAllTables.
                f_2.q("DROP TABLE IF EXISTS `chat_room_info`", connection);
                f_2.q("DROP TABLE IF EXISTS `chat_message`", connection);
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onCreate(j5.a_2 connection) {
                l_2.e(connection, "connection");
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onOpen(j5.a_2 connection) {
                l_2.e(connection, "connection");
                // This runs on every open, so change tracking is set up for each new connection.
                Um3Database_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onPostMigrate(j5.a_2 connection) {
                l_2.e(connection, "connection");
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onPreMigrate(j5.a_2 connection) {
                l_2.e(connection, "connection");
                t_2.w(connection);
            }

            @Override // androidx.room.RoomOpenDelegate
            public RoomOpenDelegate.ValidationResult onValidateSchema(j5.a_2 connection) {
                l_2.e(connection, "connection");
                Map linkedHashMap = new LinkedHashMap();
                // These 21 entries must mirror the 21 columns of the chat_room_info CREATE
                // statement in name, type and NOT NULL. Edit the map and the SQL together.
                linkedHashMap.put("genertId", new q_2(1, 1, "genertId", "INTEGER", null, true));
                linkedHashMap.put("chat_id", new q_2(0, 1, "chat_id", "INTEGER", null, true));
                linkedHashMap.put("nickname", new q_2(0, 1, "nickname", "TEXT", null, true));
                linkedHashMap.put("uuid", new q_2(0, 1, "uuid", "TEXT", null, false));
                linkedHashMap.put("url", new q_2(0, 1, "url", "TEXT", null, false));
                linkedHashMap.put("medium_url", new q_2(0, 1, "medium_url", "TEXT", null, false));
                linkedHashMap.put("thumb_url", new q_2(0, 1, "thumb_url", "TEXT", null, false));
                linkedHashMap.put("trans_language", new q_2(0, 1, "trans_language", "TEXT", null, false));
                linkedHashMap.put("display_trans_language", new q_2(0, 1, "display_trans_language", "TEXT", null, false));
                linkedHashMap.put("native_language", new q_2(0, 1, "native_language", "TEXT", null, false));
                linkedHashMap.put("display_native_language", new q_2(0, 1, "display_native_language", "TEXT", null, false));
                linkedHashMap.put("my_trans_language", new q_2(0, 1, "my_trans_language", "TEXT", null, false));
                linkedHashMap.put("my_trans_language_name", new q_2(0, 1, "my_trans_language_name", "TEXT", null, false));
                linkedHashMap.put("my_trans_language_display", new q_2(0, 1, "my_trans_language_display", "TEXT", null, false));
                linkedHashMap.put("update_time", new q_2(0, 1, "update_time", "INTEGER", null, true));
                linkedHashMap.put("last_message", new q_2(0, 1, "last_message", "TEXT", null, false));
                linkedHashMap.put("unread_count", new q_2(0, 1, "unread_count", "INTEGER", null, true));
                linkedHashMap.put("msg_type", new q_2(0, 1, "msg_type", "TEXT", null, false));
                linkedHashMap.put("show_translate", new q_2(0, 1, "show_translate", "INTEGER", null, true));
                linkedHashMap.put("hide_trans_text", new q_2(0, 1, "hide_trans_text", "INTEGER", null, true));
                linkedHashMap.put("hide_text", new q_2(0, 1, "hide_text", "INTEGER", null, true));
                Set linkedHashSet = new LinkedHashSet();
                Set linkedHashSet2 = new LinkedHashSet();
                // Index descriptions must repeat the name, uniqueness and column list of the
                // matching CREATE INDEX statement exactly.
                linkedHashSet2.add(new s_2("index_chat_room_info_chat_id", true, t_2.G("chat_id"), t_2.G("ASC")));
                g5.t_2 tableInfo = new g5.t_2("chat_room_info", linkedHashMap, linkedHashSet, linkedHashSet2);
                g5.t_2 tableInfo_chat_room_info = c_2.y("chat_room_info", connection);
                // The comparison covers both columns and indexes. A column added outside this
                // schema, or a missing index, fails validation. Checking stops at the first table
                // that differs, so chat_message is compared only after chat_room_info passes.
                if (!tableInfo.equals(tableInfo_chat_room_info)) {
                    return new RoomOpenDelegate.ValidationResult(false, "chat_room_info(com.dratevex.um3.ui.chat.database.table.ChatRoomInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo_chat_room_info);
                }
                Map linkedHashMap2 = new LinkedHashMap();
                // These 28 entries must likewise mirror the chat_message CREATE statement column
                // for column.
                linkedHashMap2.put("genertId", new q_2(1, 1, "genertId", "INTEGER", null, true));
                linkedHashMap2.put("msg_id", new q_2(0, 1, "msg_id", "INTEGER", null, false));
                linkedHashMap2.put("chat_id", new q_2(0, 1, "chat_id", "INTEGER", null, true));
                linkedHashMap2.put("content", new q_2(0, 1, "content", "TEXT", null, false));
                linkedHashMap2.put("created_at", new q_2(0, 1, "created_at", "INTEGER", null, true));
                linkedHashMap2.put("m_type", new q_2(0, 1, "m_type", "TEXT", null, true));
                linkedHashMap2.put("receiver_uuid", new q_2(0, 1, "receiver_uuid", "TEXT", null, false));
                linkedHashMap2.put("request_id", new q_2(0, 1, "request_id", "TEXT", null, false));
                linkedHashMap2.put("sender_uuid", new q_2(0, 1, "sender_uuid", "TEXT", null, false));
                linkedHashMap2.put("status", new q_2(0, 1, "status", "TEXT", null, false));
                linkedHashMap2.put("temp_url", new q_2(0, 1, "temp_url", "TEXT", null, false));
                linkedHashMap2.put("local_img", new q_2(0, 1, "local_img", "TEXT", null, false));
                linkedHashMap2.put("translation", new q_2(0, 1, "translation", "TEXT", null, false));
                linkedHashMap2.put("translate_status", new q_2(0, 1, "translate_status", "TEXT", null, false));
                linkedHashMap2.put("voice_enable", new q_2(0, 1, "voice_enable", "INTEGER", null, true));
                linkedHashMap2.put("translate_language", new q_2(0, 1, "translate_language", "TEXT", null, false));
                linkedHashMap2.put("trans_id", new q_2(0, 1, "trans_id", "INTEGER", null, false));
                linkedHashMap2.put("hide_text", new q_2(0, 1, "hide_text", "INTEGER", null, true));
                linkedHashMap2.put("show_trans", new q_2(0, 1, "show_trans", "INTEGER", null, true));
                linkedHashMap2.put("hide_trans_text", new q_2(0, 1, "hide_trans_text", "INTEGER", null, true));
                linkedHashMap2.put("audio_url", new q_2(0, 1, "audio_url", "TEXT", null, false));
                linkedHashMap2.put("audio_status", new q_2(0, 1, "audio_status", "TEXT", null, false));
                linkedHashMap2.put("enable_check_word", new q_2(0, 1, "enable_check_word", "INTEGER", null, false));
                linkedHashMap2.put("url", new q_2(0, 1, "url", "TEXT", null, false));
                linkedHashMap2.put("thumb_url", new q_2(0, 1, "thumb_url", "TEXT", null, false));
                linkedHashMap2.put("medium_url", new q_2(0, 1, "medium_url", "TEXT", null, false));
                linkedHashMap2.put("global_id", new q_2(0, 1, "global_id", "TEXT", null, false));
                linkedHashMap2.put("is_unread", new q_2(0, 1, "is_unread", "INTEGER", null, true));
                Set linkedHashSet3 = new LinkedHashSet();
                Set linkedHashSet4 = new LinkedHashSet();
                linkedHashSet4.add(new s_2("index_chat_message_global_id", true, t_2.G("global_id"), t_2.G("ASC")));
                linkedHashSet4.add(new s_2("index_chat_message_request_id", true, t_2.G("request_id"), t_2.G("ASC")));
                // The column list and the order list must stay the same length and follow the
                // index definition in order.
                linkedHashSet4.add(new s_2("index_chat_message_chat_id_created_at", false, m_2.T(new String[]{"chat_id", "created_at"}), m_2.T(new String[]{"ASC", "ASC"})));
                g5.t_2 tableInfo2 = new g5.t_2("chat_message", linkedHashMap2, linkedHashSet3, linkedHashSet4);
                g5.t_2 tableInfo_chat_message = c_2.y("chat_message", connection);
                if (!tableInfo2.equals(tableInfo_chat_message)) {
                    return new RoomOpenDelegate.ValidationResult(false, "chat_message(com.dratevex.um3.ui.chat.database.table.Message).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfo_chat_message);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map linkedHashMap = new LinkedHashMap();
        Map linkedHashMap2 = new LinkedHashMap();
        // Both tables must be listed here, because a table left out gets no change notifications.
        // Both maps stay empty.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "chat_room_info", "chat_message");
    }

    @Override
    public List<e5.a_2> createAutoMigrations(Map<b_2, ? extends ra.b_2> autoMigrationSpecs) {
        l_2.e(autoMigrationSpecs, "autoMigrationSpecs");
        // Returns an empty list whatever specs are passed, consistent with the empty set of
        // required spec classes.
        return new ArrayList();
    }

    @Override
    public Set<b_2> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public Map<b_2, List<b_2>> getRequiredTypeConverterClasses() {
        Map arrayUtils = new LinkedHashMap();
        // Keys are the DAO interfaces, and values are the converter lists declared by each
        // generated DAO.
        arrayUtils.put(x_2.a(ChatRoomDao.class), ChatRoomDao_Impl.Companion.getRequiredConverters());
        arrayUtils.put(x_2.a(ChatMessageDao.class), ChatMessageDao_Impl.Companion.getRequiredConverters());
        return arrayUtils;
    }
}
