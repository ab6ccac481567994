/*
 * Database function that reads the stored last-metrics-upload time from the first row of
 * global_log_event_state and pairs it with the timestamp given at construction in a LogEventState.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.metrics.LogEventState;

public final class LastMetricsUploadQuery implements DatabaseFunction {
    public final long timestampMs;

    public LastMetricsUploadQuery(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    @Override
    public final Object apply(Object db) {
        Cursor cursor = ((SQLiteDatabase) db).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        long timestampMs = this.timestampMs;
        try {
            cursor.moveToNext();
            return new LogEventState(cursor.getLong(0), timestampMs);
        } finally {
            cursor.close();
        }
    }
}
