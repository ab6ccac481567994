/*
 * Implements the Room database for the chat feature, which has two tables: chat_room_info and
 * chat_message. The two DAOs are built lazily through ChatDaoFactory the first time chatRoomDao()
 * or messageDao() is called, and each Lazy then returns that same instance on later calls.
 * createOpenDelegate declares the schema at version 2. Room uses it to create and drop the tables,
 * to check the live schema against the expected one, and to start the invalidation tracker on
 * open. createInvalidationTracker watches both tables. No auto migrations are declared. The type
 * converters each DAO needs are reported per DAO interface.
 */
package com.dratevex.um3.ui.chat.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao;
import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao_Impl;
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao;
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao_Impl;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;

public final class Um3Database_Impl extends Um3Database {
    public static final int $stable = 8;

    /**
     * Index 1 makes ChatDaoFactory take its default branch, which builds the message DAO. Kotlin's
     * default lazy is synchronized, so concurrent first calls still share one ChatMessageDao_Impl.
     */
    private final Lazy _chatMessageDao = LazyKt.lazy(new ChatDaoFactory(this, 1));

    /**
     * Index 0 is the only value that ChatDaoFactory maps to the room DAO; any other number would
     * produce a message DAO here instead.
     */
    private final Lazy _chatRoomDao = LazyKt.lazy(new ChatDaoFactory(this, 0));

    /**
     * Passes the database itself to the DAO, so every query the DAO runs goes through this
     * instance's connections.
     */
    private static final ChatMessageDao_Impl _chatMessageDao$lambda$1(Um3Database_Impl this$0) {
        return new ChatMessageDao_Impl(this$0);
    }

    private static final ChatRoomDao_Impl _chatRoomDao$lambda$0(Um3Database_Impl this$0) {
        return new ChatRoomDao_Impl(this$0);
    }

    /**
     * This static entry point exists so ChatDaoFactory, a separate class, can reach the private
     * builder above. ChatDaoFactory calls it only from invoke with index 0.
     */
    public static ChatRoomDao_Impl newChatRoomDao(Um3Database_Impl impl) {
        return _chatRoomDao$lambda$0(impl);
    }

    /**
     * ChatDaoFactory calls this from invoke for any index other than 0; _chatMessageDao passes
     * index 1.
     */
    public static ChatMessageDao_Impl newChatMessageDao(Um3Database_Impl impl) {
        return _chatMessageDao$lambda$1(impl);
    }

    @Override // com.dratevex.um3.ui.chat.database.Um3Database
    public ChatRoomDao chatRoomDao() {
        // The cast matches what the Lazy produces, because its factory returns a ChatRoomDao_Impl.
        // The first call pays the construction cost, and later calls reuse the cached DAO.
        return (ChatRoomDao) this._chatRoomDao.getValue();
    }

    @Override // com.dratevex.um3.ui.chat.database.Um3Database
    public ChatMessageDao messageDao() {
        // Backed by _chatMessageDao, so repeated calls return the same ChatMessageDao_Impl.
        return (ChatMessageDao) this._chatMessageDao.getValue();
    }

    @Override
    public void clearAllTables() {
        // Lists both entity tables to be emptied. The false argument matches the schema, since the
        // foreign-key sets built in onValidateSchema are empty for both tables.
        performClear(false, "chat_room_info", "chat_message");
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // The first hash string must equal the one written into room_master_table in
        // createAllTables, because that stored value is what an opened database is compared
        // against. Changing the schema without raising the version and updating both strings
        // breaks that comparison.
        final int version = 2;
        return new RoomOpenDelegate(version, "a970f33d0532725dffc7002e2fde3f69", "da96c71abfc2887e9945d8b469b659f3") {
            @Override // androidx.room.RoomOpenDelegate
            public void createAllTables(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // genertId is an AUTOINCREMENT key, so row ids are never reused after deletes.
                // chat_id, nickname, update_time, unread_count and the three flag columns are NOT
                // NULL, so inserts must supply them.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_room_info` (`genertId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_id` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `uuid` TEXT, `url` TEXT, `medium_url` TEXT, `thumb_url` TEXT, `trans_language` TEXT, `display_trans_language` TEXT, `native_language` TEXT, `display_native_language` TEXT, `my_trans_language` TEXT, `my_trans_language_name` TEXT, `my_trans_language_display` TEXT, `update_time` INTEGER NOT NULL, `last_message` TEXT, `unread_count` INTEGER NOT NULL, `msg_type` TEXT, `show_translate` INTEGER NOT NULL, `hide_trans_text` INTEGER NOT NULL, `hide_text` INTEGER NOT NULL)");
                // The unique index on chat_id allows at most one room row per chat, so a second
                // insert with the same chat_id violates it.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_room_info_chat_id` ON `chat_room_info` (`chat_id`)");
                // m_type is the only NOT NULL text column. msg_id, trans_id and enable_check_word
                // are nullable integers, while the remaining flag columns and is_unread must be
                // set.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chat_message` (`genertId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` INTEGER, `chat_id` INTEGER NOT NULL, `content` TEXT, `created_at` INTEGER NOT NULL, `m_type` TEXT NOT NULL, `receiver_uuid` TEXT, `request_id` TEXT, `sender_uuid` TEXT, `status` TEXT, `temp_url` TEXT, `local_img` TEXT, `translation` TEXT, `translate_status` TEXT, `voice_enable` INTEGER NOT NULL, `translate_language` TEXT, `trans_id` INTEGER, `hide_text` INTEGER NOT NULL, `show_trans` INTEGER NOT NULL, `hide_trans_text` INTEGER NOT NULL, `audio_url` TEXT, `audio_status` TEXT, `enable_check_word` INTEGER, `url` TEXT, `thumb_url` TEXT, `medium_url` TEXT, `global_id` TEXT, `is_unread` INTEGER NOT NULL)");
                // global_id is nullable, and SQLite treats NULLs as distinct in unique indexes, so
                // many rows may lack a global_id while any non-null value may appear only once.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_message_global_id` ON `chat_message` (`global_id`)");
                // The same rule applies to request_id: it must be unique when present, and NULL
                // values may repeat.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_message_request_id` ON `chat_message` (`request_id`)");
                // This index is not unique, so several messages in one chat may share a created_at
                // value. The column order (chat_id first) serves lookups that filter by chat and
                // sort by time.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_chat_message_chat_id_created_at` ON `chat_message` (`chat_id`, `created_at`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one identity row even if this
                // method runs against an existing table.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a970f33d0532725dffc7002e2fde3f69')");
            }

            @Override // androidx.room.RoomOpenDelegate
            public void dropAllTables(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Dropping a table also drops its indexes in SQLite. room_master_table is left in
                // place.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_room_info`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chat_message`");
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onCreate(SQLiteConnection connection) {
                // No setup beyond the tables is needed, so this only checks the argument.
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onOpen(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Must run on every open, because the tracker relies on state set up on the
                // connection to report writes to the two tables named in
                // createInvalidationTracker.
                Um3Database_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onPostMigrate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override // androidx.room.RoomOpenDelegate
            public void onPreMigrate(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Removes FTS sync triggers before a migration runs, so a migration does not run
                // into triggers left on the old schema.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override // androidx.room.RoomOpenDelegate
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Column arguments are name, SQL type, notNull, primary-key position and default.
                // For example, genertId gives (INTEGER, true, 1) because it is the sole key, and
                // uuid gives (TEXT, false, 0) because it is nullable and not part of the key.
                Map linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("genertId", new TableInfo.Column("genertId", "INTEGER", true, 1, null, 1));
                linkedHashMap.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                linkedHashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, 1));
                linkedHashMap.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                linkedHashMap.put("medium_url", new TableInfo.Column("medium_url", "TEXT", false, 0, null, 1));
                linkedHashMap.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, 1));
                linkedHashMap.put("trans_language", new TableInfo.Column("trans_language", "TEXT", false, 0, null, 1));
                linkedHashMap.put("display_trans_language", new TableInfo.Column("display_trans_language", "TEXT", false, 0, null, 1));
                linkedHashMap.put("native_language", new TableInfo.Column("native_language", "TEXT", false, 0, null, 1));
                linkedHashMap.put("display_native_language", new TableInfo.Column("display_native_language", "TEXT", false, 0, null, 1));
                linkedHashMap.put("my_trans_language", new TableInfo.Column("my_trans_language", "TEXT", false, 0, null, 1));
                linkedHashMap.put("my_trans_language_name", new TableInfo.Column("my_trans_language_name", "TEXT", false, 0, null, 1));
                linkedHashMap.put("my_trans_language_display", new TableInfo.Column("my_trans_language_display", "TEXT", false, 0, null, 1));
                linkedHashMap.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, 1));
                linkedHashMap.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("msg_type", new TableInfo.Column("msg_type", "TEXT", false, 0, null, 1));
                linkedHashMap.put("show_translate", new TableInfo.Column("show_translate", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("hide_trans_text", new TableInfo.Column("hide_trans_text", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("hide_text", new TableInfo.Column("hide_text", "INTEGER", true, 0, null, 1));
                // The first set stands for foreign keys and stays empty. The second holds the
                // expected indices, and each entry must match the CREATE INDEX statements in name,
                // uniqueness, columns and order.
                Set linkedHashSet = new LinkedHashSet();
                Set linkedHashSet2 = new LinkedHashSet();
                linkedHashSet2.add(new TableInfo.Index("index_chat_room_info_chat_id", true, Collections.singletonList("chat_id"), Collections.singletonList("ASC")));
                TableInfo tableInfo = new TableInfo("chat_room_info", linkedHashMap, linkedHashSet, linkedHashSet2);
                // Reads the table as it actually exists on disk. Any difference in columns,
                // nullability, key position or indices makes equals false.
                TableInfo tableInfo_chat_room_info = TableInfo.read(connection, "chat_room_info");
                if (!tableInfo.equals(tableInfo_chat_room_info)) {
                    // Returns at the first mismatch, so if chat_room_info fails, chat_message is
                    // never checked. The message shows the expected and the found schema together.
                    return new RoomOpenDelegate.ValidationResult(false, "chat_room_info(com.dratevex.um3.ui.chat.database.table.ChatRoomInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo_chat_room_info);
                }
                // Rebuilt independently for chat_message. Note that m_type is the only TEXT column
                // marked notNull, matching its NOT NULL in the CREATE statement.
                Map linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("genertId", new TableInfo.Column("genertId", "INTEGER", true, 1, null, 1));
                linkedHashMap2.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", false, 0, null, 1));
                linkedHashMap2.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("m_type", new TableInfo.Column("m_type", "TEXT", true, 0, null, 1));
                linkedHashMap2.put("receiver_uuid", new TableInfo.Column("receiver_uuid", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("request_id", new TableInfo.Column("request_id", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("sender_uuid", new TableInfo.Column("sender_uuid", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("temp_url", new TableInfo.Column("temp_url", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("local_img", new TableInfo.Column("local_img", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("translate_status", new TableInfo.Column("translate_status", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("voice_enable", new TableInfo.Column("voice_enable", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("translate_language", new TableInfo.Column("translate_language", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("trans_id", new TableInfo.Column("trans_id", "INTEGER", false, 0, null, 1));
                linkedHashMap2.put("hide_text", new TableInfo.Column("hide_text", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("show_trans", new TableInfo.Column("show_trans", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("hide_trans_text", new TableInfo.Column("hide_trans_text", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("audio_status", new TableInfo.Column("audio_status", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("enable_check_word", new TableInfo.Column("enable_check_word", "INTEGER", false, 0, null, 1));
                linkedHashMap2.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("medium_url", new TableInfo.Column("medium_url", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("global_id", new TableInfo.Column("global_id", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("is_unread", new TableInfo.Column("is_unread", "INTEGER", true, 0, null, 1));
                Set linkedHashSet3 = new LinkedHashSet();
                Set linkedHashSet4 = new LinkedHashSet();
                linkedHashSet4.add(new TableInfo.Index("index_chat_message_global_id", true, Collections.singletonList("global_id"), Collections.singletonList("ASC")));
                linkedHashSet4.add(new TableInfo.Index("index_chat_message_request_id", true, Collections.singletonList("request_id"), Collections.singletonList("ASC")));
                // Column order here must match the CREATE INDEX order (chat_id, then created_at).
                // Reversing either list would make validation fail even though the same columns
                // are indexed.
                linkedHashSet4.add(new TableInfo.Index("index_chat_message_chat_id_created_at", false, Arrays.asList(new String[]{"chat_id", "created_at"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                TableInfo tableInfo2 = new TableInfo("chat_message", linkedHashMap2, linkedHashSet3, linkedHashSet4);
                TableInfo tableInfo_chat_message = TableInfo.read(connection, "chat_message");
                if (!tableInfo2.equals(tableInfo_chat_message)) {
                    return new RoomOpenDelegate.ValidationResult(false, "chat_message(com.dratevex.um3.ui.chat.database.table.Message).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfo_chat_message);
                }
                // The schema is valid only when both tables matched exactly.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        Map linkedHashMap = new LinkedHashMap();
        Map linkedHashMap2 = new LinkedHashMap();
        // Both maps are empty, so the tracker watches only the two named tables directly. A table
        // added to the schema must also be listed here for its changes to be observed.
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "chat_room_info", "chat_message");
    }

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        // No auto migrations exist, so the supplied specs are checked for null and otherwise
        // unused, and the result is always an empty list.
        return new ArrayList();
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // Empty, because no auto migration needs a spec class.
        return new LinkedHashSet();
    }

    @Override
    public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Each key is a DAO interface, and its value is the list of converter classes that DAO's
        // companion reports. These converters must be available to the database for those DAOs to
        // work.
        Map arrayUtils = new LinkedHashMap();
        arrayUtils.put(Reflection.getOrCreateKotlinClass(ChatRoomDao.class), ChatRoomDao_Impl.Companion.getRequiredConverters());
        arrayUtils.put(Reflection.getOrCreateKotlinClass(ChatMessageDao.class), ChatMessageDao_Impl.Companion.getRequiredConverters());
        return arrayUtils;
    }
}
