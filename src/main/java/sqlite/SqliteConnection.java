/*
 * A database connection that compiles SQL into statements, reports whether a transaction is open,
 * and is closed when finished.
 */
package sqlite;

public interface SqliteConnection extends AutoCloseable {
    SqliteStatement prepare(String sql);

    boolean inTransaction();
}
