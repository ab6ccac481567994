/*
 * Holds the Room migration that upgrades the chat database schema from version 1 to version 2 by
 * adding four columns to chat_room_info.
 */
package com.dratevex.um3.ui.chat.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Um3DatabaseKt {

    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // SQLite requires a default for a NOT NULL column added with ALTER TABLE, so existing
            // rows get an empty msg_type, both translate flags set to 1 and show_text set to 0.
            database.execSQL("ALTER TABLE chat_room_info ADD COLUMN msg_type TEXT NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE chat_room_info ADD COLUMN show_translate BOOLEAN NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE chat_room_info ADD COLUMN show_translate_text BOOLEAN NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE chat_room_info ADD COLUMN show_text BOOLEAN NOT NULL DEFAULT 0");
        }
    };

    public static final Migration getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }
}
