package com.dratevex.um3.ui.chat.database;

import fi.l_2;

public final class Um3DatabaseKt {

    /**
     * Moves the schema from version 1 to 2 by adding four columns to chat_room_info.
     */
    private static final e5.a_2 MIGRATION_1_2 = new e5.a_2(1, 2) {
        @Override
        public void migrate(k5.a_2 database) {
            l_2.e(database, "database");
            // SQLite needs a default for each added NOT NULL column so existing rows get a value:
            // empty msg_type, translate flags on (1), show_text off (0).
            database.execSQL("ALTER TABLE chat_room_info ADD COLUMN msg_type TEXT NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE chat_room_info ADD COLUMN show_translate BOOLEAN NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE chat_room_info ADD COLUMN show_translate_text BOOLEAN NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE chat_room_info ADD COLUMN show_text BOOLEAN NOT NULL DEFAULT 0");
        }
    };

    public static final e5.a_2 getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }
}
