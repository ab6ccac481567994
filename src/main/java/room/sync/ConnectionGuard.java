/*
 * Counts active holders of a Room database and refuses new ones once the closed flag is set.
 * tryAcquire and release both lock on the instance, so the closed check and the counter change
 * happen together.
 */
package room.sync;

import androidx.room.k0_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionGuard {
    public final k0_2 database;
    public final AtomicInteger blockCount;
    public final AtomicBoolean closed;

    public ConnectionGuard(k0_2 roomDatabase) {
        this.database = roomDatabase;
        this.blockCount = new AtomicInteger(0);
        this.closed = new AtomicBoolean(false);
    }
    public final boolean tryAcquire() {
        Object object = this;
        synchronized (object) {
            if (this.closed.get()) {
                return false;
            }
            this.blockCount.incrementAndGet();
            return true;
        }
    }
    public final void release() {
        Object object = this;
        synchronized (object) {
            this.blockCount.decrementAndGet();
            // A negative count means release ran more often than tryAcquire succeeded. For
            // example, one extra release from 0 gives -1 and throws.
            if (this.blockCount.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
            return;
        }
    }
}
