/*
 * Hands out one ReentrantLock per name from a static map, so separate NamedLock instances built
 * with the same name contend on the same lock. Lookup and insertion happen together under the
 * shared monitor, so two threads asking for a new name at once get the same lock.
 */
package room.sync;

import app.concurrent.LockToken;
import app.ui.row.Downsampler;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final LockToken monitor = new LockToken(8);
    public static final LinkedHashMap locksByName = new LinkedHashMap<>();
    public final ReentrantLock lock;
    public final Downsampler helper;

    public NamedLock(String name, boolean withHelper) {
        ReentrantLock reentrantLock;
        // One lock per name, shared by all instances created with that name.
        synchronized (monitor) {
            LinkedHashMap map = locksByName;
            Object existing = map.get(name);
            if (existing == null) {
                existing = new ReentrantLock();
                map.put(name, existing);
            }
            reentrantLock = (ReentrantLock) existing;
        }
        this.lock = reentrantLock;
        // The Downsampler is built only when withHelper is true; otherwise helper is null.
        this.helper = withHelper ? new Downsampler(name, 2) : null;
    }
}
