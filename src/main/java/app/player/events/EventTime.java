/*
 * Immutable snapshot of playback state at the moment an event fired. It holds the timeline,
 * window, period and position the event refers to, plus the player's own current timeline, window,
 * period, position and buffered duration. Equality and hashing cover all ten fields, so two
 * snapshots match only when every value does.
 */
package app.player.events;

import java.util.Arrays;

import objects.Equality;

import player.Timeline;

import source.PeriodId;

public final class EventTime {
    /**
     * lastPeriodId, lastTimeline and lastWindowIndex hold what the player was showing when the
     * snapshot was taken, even when the event concerns another period.
     */
    public final PeriodId lastPeriodId;
    public final Timeline lastTimeline;
    /**
     * Milliseconds on the elapsed-realtime clock at the moment the snapshot was made.
     */
    public final long realtimeMs;
    public final PeriodId periodId;
    public final long currentPositionMs;
    public final Timeline timeline;
    public final long positionMs;
    public final int windowIndex;
    public final int lastWindowIndex;
    public final long bufferedPositionMs;

    public EventTime(long realtimeMs, Timeline timeline, int windowIndex, PeriodId periodId, long positionMs, Timeline lastTimeline, int lastWindowIndex, PeriodId lastPeriodId, long currentPositionMs, long bufferedPositionMs) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
        this.positionMs = positionMs;
        this.lastTimeline = lastTimeline;
        this.lastWindowIndex = lastWindowIndex;
        this.lastPeriodId = lastPeriodId;
        this.currentPositionMs = currentPositionMs;
        this.bufferedPositionMs = bufferedPositionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EventTime eventTime = (EventTime) obj;
        // Primitive fields are compared first, so the cheap checks can fail before any object
        // field is compared.
        return this.realtimeMs == eventTime.realtimeMs && this.windowIndex == eventTime.windowIndex && this.positionMs == eventTime.positionMs && this.lastWindowIndex == eventTime.lastWindowIndex && this.currentPositionMs == eventTime.currentPositionMs && this.bufferedPositionMs == eventTime.bufferedPositionMs && Equality.areEqual(this.timeline, eventTime.timeline) && Equality.areEqual(this.periodId, eventTime.periodId) && Equality.areEqual(this.lastTimeline, eventTime.lastTimeline) && Equality.areEqual(this.lastPeriodId, eventTime.lastPeriodId);
    }

    @Override
    public final int hashCode() {
        // Boxes the primitives and hashes all ten values in constructor order, covering the same
        // fields that equals compares.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.periodId, Long.valueOf(this.positionMs), this.lastTimeline, Integer.valueOf(this.lastWindowIndex), this.lastPeriodId, Long.valueOf(this.currentPositionMs), Long.valueOf(this.bufferedPositionMs)});
    }
}
