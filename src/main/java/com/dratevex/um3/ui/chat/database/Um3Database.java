package com.dratevex.um3.ui.chat.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao;
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao;

import fi.g_2;
import fi.l_2;

import hg.c_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public abstract class Um3Database extends RoomDatabase {

    public static final int $stable = 0;
    /**
     * Volatile so that the unlocked read in getDatabase sees a fully built instance.
     */
    private static volatile Um3Database INSTANCE = null;

    /**
     * Id of the user whose database INSTANCE holds; null when none is open.
     */
    private static String currentUserId = null;

    public abstract ChatMessageDao messageDao();

    public abstract ChatRoomDao chatRoomDao();

    public static final Companion Companion = new Companion(null);

    /**
     * 单例加载数据库
     */
    public static final class Companion {

        public Companion(g_2 marker) {
            this();
        }

        public final Um3Database getDatabase(Context context, String userId) {
            l_2.e(context, "context");
            l_2.e(userId, "userId");
            Um3Database um3Database = INSTANCE;
            // The appended suffix is at least 32 characters, so substring(0, 32) stays in range.
            // An id of 32 or more characters gives a key made of its first 32 characters only.
            String dbKey = userId.concat("YOUR_DATABASE_KEY_SALT_PLACEHOLDER_VALUE").substring(0, 32);
            l_2.d(dbKey, "substring(...)");
            // Fast path without the lock; the same check is repeated inside it.
            if (um3Database != null && l_2.a(currentUserId, userId)) {
                return um3Database;
            }
            synchronized (this) {
                if(INSTANCE != null){
                    if(l_2.a(currentUserId, userId)){
                        return INSTANCE;
                    }
                }
                // Switching users closes the previous database before another is opened, so at
                // most one stays open.
                if (INSTANCE != null) {
                    Um3Database oldInstance = INSTANCE;
                    if (oldInstance != null) {
                        oldInstance.close();
                    }
                }
                // Each user gets a separate database file named from the id.
                String dbName1 = "um3_db_user_".concat(userId);
                Context applicationContext = context.getApplicationContext();
                l_2.d(applicationContext, "getApplicationContext(...)");
                RoomDatabase.Builder databaseBuilder = c_2.l(applicationContext, Um3Database.class, dbName1);
                Charset charset = StandardCharsets.UTF_8;
                l_2.d(charset, "UTF_8");
                byte[] bytes = dbKey.getBytes(charset);
                l_2.d(bytes, "getBytes(...)");
                // SQLCipher opens the file with these key bytes. The same id must give the same
                // key, or an existing file cannot be read.
                databaseBuilder.h = new SupportOpenHelperFactory(bytes);
                databaseBuilder.p = false;
                databaseBuilder.q = true;
                Um3Database um3Database1 = (Um3Database) (databaseBuilder.b());
                INSTANCE = um3Database1;
                currentUserId = userId;
                return um3Database1;
            }
        }

        /**
         * 关闭当前数据库并重置状态
         */
        public final void closeDatabase() {
            // After this reset, the next getDatabase call builds a new instance.
            synchronized (this) {
                RoomDatabase db = INSTANCE;
                if (db != null) {
                    db.close();
                }
                INSTANCE = null;
                currentUserId = null;
            }
        }

        private Companion() {
        }
    }
}
