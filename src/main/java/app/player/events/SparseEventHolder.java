/*
 * EventSet variant that also keeps an EventTime for each integer event id.
 */
package app.player.events;

import android.util.SparseArray;

import listeners.EventSet;

public final class SparseEventHolder extends EventSet {
    public final SparseArray<EventTime> events = new SparseArray<>(0);
}
