/*
 * Room database for chat messages and chat rooms, encrypted through SQLCipher, with one file per
 * user. The companion keeps a single open instance together with the user id it was opened for. A
 * request for the same user returns that instance, a request for another user closes it and opens
 * that user's database, and closeDatabase drops it so the next call opens a new one. Both methods
 * lock on the companion, so switching users and closing cannot interleave.
 */
package com.dratevex.um3.ui.chat.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao;
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public abstract class Um3Database extends RoomDatabase {

    public static final int $stable = 0;
    /**
     * Read and written under the companion's lock, with the user id it belongs to.
     */
    private static volatile Um3Database INSTANCE = null;

    /**
     * Null whenever INSTANCE is null; compared by value with the requested user id.
     */
    private static String currentUserId = null;

    public abstract ChatMessageDao messageDao();

    public abstract ChatRoomDao chatRoomDao();

    public static final Companion Companion = new Companion(null);

    /**
     * Kotlin callers reach the companion's getDatabase as Um3Database.getDatabase.
     */
    public static Um3Database getDatabase(Context context, String userId) {
        return Companion.getDatabase(context, userId);
    }

    /**
     * 单例加载数据库
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Um3Database getDatabase(Context context, String userId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(userId, "userId");
            // The key is the first 32 characters of the user id followed by the fixed salt, so
            // user "42" gets "42" plus the salt's first 30 characters; if the joined string is
            // shorter than 32 characters, substring throws. The key is computed before the lock is
            // taken.
            String dbKey = userId.concat("YOUR_DATABASE_KEY_SALT_PLACEHOLDER_VALUE").substring(0, 32);
            Intrinsics.checkNotNullExpressionValue(dbKey, "substring(...)");
            synchronized (this) {
                if(INSTANCE != null){
                    if(Intrinsics.areEqual(currentUserId, userId)){
                        return INSTANCE;
                    }
                }
                if (INSTANCE != null) {
                    Um3Database oldInstance = INSTANCE;
                    if (oldInstance != null) {
                        // Closed before replacement so the previous user's database is not left
                        // open once INSTANCE points elsewhere.
                        oldInstance.close();
                    }
                }
                // Each user id gets its own file, so different users' data never share a database.
                String dbName1 = "um3_db_user_".concat(userId);
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                RoomDatabase.Builder<Um3Database> databaseBuilder = Room.databaseBuilder(applicationContext, Um3Database.class, dbName1);
                Charset charset = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                byte[] bytes = dbKey.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                // These key bytes must be the same every time this file is opened; a different key
                // fails to read the existing file.
                databaseBuilder.openHelperFactory(new SupportOpenHelperFactory(bytes));
                // When the stored schema version has no matching migration, Room drops and
                // recreates the tables, and this user's stored chat data is lost.
                databaseBuilder.fallbackToDestructiveMigration();
                Um3Database um3Database1 = databaseBuilder.build();
                INSTANCE = um3Database1;
                currentUserId = userId;
                return um3Database1;
            }
        }

        /**
         * 关闭当前数据库并重置状态
         */
        public final void closeDatabase() {
            synchronized (this) {
                RoomDatabase db = INSTANCE;
                if (db != null) {
                    db.close();
                }
                // Both fields are reset together, so a later getDatabase for the same user builds
                // a new instance instead of returning a closed one.
                INSTANCE = null;
                currentUserId = null;
            }
        }

        private Companion() {
        }
    }
}
