package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for sqlcipher-android's SupportOpenHelperFactory: the real one loads SQLCipher's
 * native Android library, which can't load on a JVM host. This one opens the database with
 * androidx.sqlite's framework helper; the key is kept but the file is not encrypted.
 */
public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] password;
    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
