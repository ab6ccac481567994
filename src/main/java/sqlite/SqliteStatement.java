/*
 * A compiled statement: bind parameters by position, step through rows, read columns by index, and
 * reset for reuse. It is closed when finished.
 */
package sqlite;

public interface SqliteStatement extends AutoCloseable {
    void bindLong(int position, long value);

    void bindText(int position, String value);

    void bindNull(int position);

    boolean step();

    String getText(int column);

    void reset();

    int getColumnCount();

    String getColumnName(int column);

    boolean isNull(int column);

    long getLong(int column);

    /**
     * Reads column 0 of the current row as a long. Any nonzero value gives true.
     */
    default boolean getBoolean() {
        return getLong(0) != 0L;
    }
}
