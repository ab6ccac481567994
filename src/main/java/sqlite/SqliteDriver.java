/*
 * Opens a database connection for a path and reports whether the driver is open.
 */
package sqlite;

public interface SqliteDriver {
    SqliteConnection open(String path);

    boolean isOpen();
}
