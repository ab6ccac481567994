/*
 * One abstract base serves three unrelated jobs through the same four fields. It writes a typed
 * view tag and makes the view's accessibility delegate a DelegateCompat. It iterates over the
 * slots of a SlotMap, with a mod-count check and remove support. It reads shorts from a window of
 * a ByteBuffer. Which job applies depends on what source holds, and each method casts source to
 * the type it needs. Subclasses supply the tag get, set and change test.
 */
package ui.tag;

import android.os.Build;
import android.view.View;

import accessibility.DelegateCompat;
import accessibility.DelegateWrapper;
import accessibility.ViewAccessibility;

import collections.SlotMap;

import db.DbHolder;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class ViewTagIterator {
    // The fields serve several roles: tag key or iteration index, minimum SDK or last returned slot,
    // accessibility change type or expected mod count, and the tag class, map or buffer being read.
    public int index;
    public int lastRet;
    public int expectedModCount;
    public Object source;

    /**
     * Makes sure the shared DbHolder exists before any subclass is used. The int constructor below
     * skips this step.
     */
    public ViewTagIterator() {
        if (DbHolder.instance == null) {
            DbHolder.instance = new DbHolder();
        }
    }

    public abstract Object getTagValue(View view);

    public abstract void setTagValue(View view, Object value);

    /**
     * Moves index forward past slots whose presence entry is negative. It stops at the first live
     * slot or at length.
     */
    public void skipRemovedSlots() {
        while (index < ((SlotMap) source).length && ((SlotMap) source).presenceArray[index] < 0) {
            ++index;
        }
    }

    /**
     * expectedModCount acts as the window size here, and lastRet as the base offset. For example,
     * with base 4 and size 6, offset 2 reads at byte 6, while offset 6 or more returns 0.
     */
    public int readShort(int offset) {
        if (offset < expectedModCount) {
            ByteBuffer bb = (ByteBuffer) source;
            return bb.getShort(lastRet + offset);
        } else {
            return 0;
        }
    }

    /**
     * On an SDK level of lastRet or newer, the subclass setter does the whole job. On older levels
     * the tag is stored under key index, and a stored value that is not an instance of source
     * counts as absent.
     */
    public void setTagAndDelegate(View view, Object value) {
        if (Build.VERSION.SDK_INT >= lastRet) {
            setTagValue(view, value);
            return;
        }
        Object current;
        if (Build.VERSION.SDK_INT >= lastRet) {
            current = getTagValue(view);
        } else {
            current = view.getTag(index);
            if (!((Class<?>) source).isInstance(current)) {
                current = null;
            }
        }
        // Only a real change, as judged by shouldUpdate, installs a delegate, sets the tag and
        // notifies observers with change type expectedModCount.
        if (shouldUpdate(current, value)) {
            View.AccessibilityDelegate delegate = ViewAccessibility.getAccessibilityDelegate(view);
            DelegateCompat delegateCompat;
            // An existing DelegateWrapper's compat is reused, a plain delegate is wrapped, and a
            // fresh DelegateCompat is used when there is none.
            if (delegate == null) {
                delegateCompat = null;
            } else if (delegate instanceof DelegateWrapper) {
                delegateCompat = ((DelegateWrapper) delegate).compat;
            } else {
                delegateCompat = new DelegateCompat(delegate);
            }
            ViewAccessibility.setAccessibilityDelegate(view, delegateCompat == null ? new DelegateCompat() : delegateCompat);
            view.setTag(index, value);
            ViewAccessibility.notifyAccessibilityStateChanged(expectedModCount, view);
        }
    }

    public abstract boolean shouldUpdate(Object oldValue, Object newValue);

    public void checkForComodification() {
        if (((SlotMap) source).modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Compares only against length. Removed slots are skipped by skipRemovedSlots, not here.
     */
    public boolean hasNext() {
        return index < ((SlotMap) source).length;
    }

    /**
     * A remove needs a prior next. Resetting lastRet to -1 makes a second remove throw. Resyncing
     * expectedModCount after removal keeps the iterator's own change from failing the next check.
     */
    public void remove() {
        checkForComodification();
        if (lastRet == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        SlotMap map = (SlotMap) source;
        map.checkIsMutable();
        map.removeEntryAt(lastRet);
        lastRet = -1;
        expectedModCount = map.modCount;
    }

    public ViewTagIterator(int unused) {}
}
