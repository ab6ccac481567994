package app.room.transaction

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection

/**
 * Builds the block that runs [block] on the raw connection of a [Transactor].
 *
 * When [inTransaction] is set the block runs inside a transaction, deferred when [isReadOnly]
 * is set and immediate otherwise. For writes that open the outermost transaction the
 * invalidation tracker is synced before and refreshed after.
 */
internal fun <R> RoomDatabase.connectionBlock(
    inTransaction: Boolean,
    isReadOnly: Boolean,
    block: (SQLiteConnection) -> R
): suspend (Transactor) -> R = { transactor ->
    if (!inTransaction) {
        // Without a transaction the block runs directly on the transactor's raw connection, and
        // the invalidation tracker is neither synced nor refreshed.
        block((transactor as RawConnectionAccessor).rawConnection)
    } else {
        val type = if (isReadOnly) {
            Transactor.SQLiteTransactionType.DEFERRED
        } else {
            Transactor.SQLiteTransactionType.IMMEDIATE
        }
        // Only a write that opens the outermost transaction syncs first; nested writes rely on the
        // enclosing transaction's sync.
        if (!isReadOnly && !transactor.inTransaction()) {
            invalidationTracker.sync()
        }
        val result = transactor.withTransaction(type) {
            block((this as RawConnectionAccessor).rawConnection)
        }
        if (isReadOnly) {
            result
        } else {
            // No transaction after withTransaction means this call was the outermost one, so only
            // it schedules the refresh.
            if (!transactor.inTransaction()) {
                // Schedules a refresh of the invalidated tables.
                val tracker = invalidationTracker
                tracker.c.e(tracker.f, tracker.g)
            }
            result
        }
    }
}
