/*
 * Translates player and media-source callbacks into timestamped events. Each callback picks or
 * builds an EventTime, and sendEvent records it in a sparse array under an integer event id, then
 * queues the matching ListenerEvent on a dispatcher and flushes it. Building an EventTime reads
 * the player's current timeline, window and positions as well as the period queue's known
 * timelines and current period. The queue must therefore be updated before the event time is
 * built, as onTimelineChanged and onPositionDiscontinuity do. Player callbacks use ids below 1000,
 * with two of them sharing -1, and media-source callbacks use 1000 and up.
 */
package app.player.events;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.appcompat.app.e0_2;

import collect.ReadOnlyList;
import collect.ReadOnlyMap;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.meizu.cloud.pushinternal.DebugLogger;

import dispatch.ListenerDispatcher;

import java.io.IOException;
import java.util.List;

import listeners.ListenerEvent;

import periodqueue.MediaPeriodQueue;

import player.MediaItem;
import player.MediaPlayer;
import player.PlaybackParameters;
import player.PlayerError;
import player.PlayerEventCall;
import player.PlayerListener;
import player.TimeUnits;
import player.Timeline;
import player.TimelinePeriod;
import player.TimelineWindow;

import source.BasePeriodId;
import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaSourceListener;
import source.PeriodId;

import trackselection.TrackSelections;

public final class PlayerEventReporter implements PlayerListener, MediaSourceListener {
    /**
     * Cleared by a position discontinuity with reason 1; while it is true, release skips
     * cancelling the alarm.
     */
    public boolean discontinuityPending;
    /**
     * Like the other fields, this is declared Object and cast where it is read; a stored value of
     * another type fails with ClassCastException at that cast.
     */
    public Object alarmManager;
    public Object context;
    public Object dispatcher;
    public Object mediaPeriodQueue;
    public Object pendingEvents;
    public Object player;

    /**
     * Cancels the stored PendingIntent, logging the keyword first, only when an AlarmManager and
     * an intent are both present and no discontinuity is pending; the receiver is unregistered in
     * every case.
     */
    public void release() {
        AlarmManager alarmManager = (AlarmManager) this.pendingEvents;
        if (alarmManager != null && ((PendingIntent) this.dispatcher) != null && !this.discontinuityPending) {
            DebugLogger.i("AlarmUtils", "cancel  delayed task, keyword: " + ((String) this.player));
            alarmManager.cancel((PendingIntent) this.dispatcher);
        }
        unregisterReceiver2();
    }

    /**
     * Unregisters the held receiver and nulls the field, so a repeated call does nothing; any
     * exception is logged rather than thrown.
     */
    public void unregisterReceiver2() {
        try {
            e0_2 receiver = (e0_2) this.context;
            if (receiver != null) {
                ((Context) this.alarmManager).unregisterReceiver(receiver);
                this.context = null;
            }
        } catch (Exception e) {
            com.tencent.qcloud.tuicore.util.a_2.s(e, new StringBuilder("clean error, "), "AlarmUtils");
        }
    }

    @Override // MediaSourceListener
    public void onDownstreamFormatChanged(int i, PeriodId periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Media-source callbacks resolve their event time from the window index and optional
        // period id they are given, not from the player's current period.
        sendEvent(resolveEventTime(i, periodId), 1001, new ErrorThrower(10));
    }

    @Override // MediaSourceListener
    public void onDrmKeysLoaded(int i, PeriodId periodId, MediaLoadData mediaLoadData) {
        sendEvent(resolveEventTime(i, periodId), 1004, new PlayerEventCall(17));
    }

    @Override // MediaSourceListener
    public void onLoadError(int i, PeriodId periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        sendEvent(resolveEventTime(i, periodId), 1003, new ErrorThrower(11));
    }

    @Override // MediaSourceListener
    public void onLoadStarted(int i, PeriodId periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        sendEvent(resolveEventTime(i, periodId), 1000, new ErrorThrower(4));
    }

    @Override // MediaSourceListener
    public void onUpstreamDiscarded(int i, PeriodId periodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        sendEvent(resolveEventTime(i, periodId), 1002, new ErrorThrower(9));
    }

    /**
     * A period id that the queue knows uses that period's own timeline; an unknown id falls back
     * to the empty timeline, and createEventTime then drops the id. Without an id, the current
     * timeline is used only when the index fits, e.g. index 5 with 3 windows gives the empty
     * timeline.
     */
    public EventTime resolveEventTime(int index, PeriodId eventTime) {
        ((MediaPlayer) this.player).getClass();
        Timeline timeline = Timeline.EMPTY;
        if (eventTime != null) {
            if (((ReadOnlyMap) ((MediaPeriodQueue) this.mediaPeriodQueue).timelines).get(eventTime) != null) {
                return getEventTimeForMediaPeriod(eventTime);
            }
            return createEventTime(timeline, index, eventTime);
        }
        Timeline currentTimeline = ((MediaPlayer) this.player).getCurrentTimeline();
        if (index < currentTimeline.getWindowCount()) {
            timeline = currentTimeline;
        }
        return createEventTime(timeline, index, null);
    }

    /**
     * Event time for the period the queue marks as current; every player callback uses it, except
     * onPlayerError when the error names a period.
     */
    public EventTime getCurrentEventTime() {
        return getEventTimeForMediaPeriod((PeriodId) ((MediaPeriodQueue) this.mediaPeriodQueue).currentPeriodId);
    }

    /**
     * Looks the period up in the queue's timelines; when it is found, its window index comes from
     * getPeriodByUid. Otherwise this falls back to the player's current window and swaps in the
     * empty timeline when that index is out of range.
     */
    public EventTime getEventTimeForMediaPeriod(PeriodId eventTime) {
        ((MediaPlayer) this.player).getClass();
        Timeline timeline = null;
        if (eventTime == null) {
            timeline = null;
        } else {
            timeline = (Timeline) ((ReadOnlyMap) ((MediaPeriodQueue) this.mediaPeriodQueue).timelines).get(eventTime);
        }
        if (eventTime != null && timeline != null) {
            return createEventTime(timeline, timeline.getPeriodByUid(eventTime.periodUid, (TimelinePeriod) this.pendingEvents).windowIndex, eventTime);
        }
        int windowIndex = ((MediaPlayer) this.player).getCurrentWindowIndex();
        Timeline currentTimeline = ((MediaPlayer) this.player).getCurrentTimeline();
        if (windowIndex >= currentTimeline.getWindowCount()) {
            currentTimeline = Timeline.EMPTY;
        }
        return createEventTime(currentTimeline, windowIndex, null);
    }

    public EventTime getLastEventTime() {
        return getEventTimeForMediaPeriod((PeriodId) ((MediaPeriodQueue) this.mediaPeriodQueue).lastPeriodId);
    }

    public void sendEvent(EventTime eventTime, int eventId, ListenerEvent event) {
        ((SparseArray) this.context).put(eventId, eventTime);
        ListenerDispatcher listenerDispatcher = (ListenerDispatcher) this.dispatcher;
        listenerDispatcher.queueEvent(eventId, event);
        // Each send queues and then flushes, so the dispatcher is flushed once for every event.
        listenerDispatcher.flushEvents();
    }

    @Override // PlayerListener
    public void onIsLoadingChanged(boolean z) {
        sendEvent(getCurrentEventTime(), 4, new PlayerEventCall(6));
    }

    @Override // PlayerListener
    public void onIsPlayingChanged(boolean z) {
        sendEvent(getCurrentEventTime(), 8, new PlayerEventCall(16));
    }

    @Override // PlayerListener
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
        sendEvent(getCurrentEventTime(), 1, new PlayerEventCall(29));
    }

    @Override // PlayerListener
    public void onPlayWhenReadyChanged(boolean z, int i) {
        sendEvent(getCurrentEventTime(), 6, new PlayerEventCall(19));
    }

    @Override // PlayerListener
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        sendEvent(getCurrentEventTime(), 13, new PlayerEventCall(20));
    }

    @Override // PlayerListener
    public void onPlaybackStateChanged(int i) {
        sendEvent(getCurrentEventTime(), 5, new PlayerEventCall(14));
    }

    @Override // PlayerListener
    public void onPlaybackSuppressionReasonChanged(int i) {
        sendEvent(getCurrentEventTime(), 7, new ErrorThrower(0));
    }

    @Override // PlayerListener
    public void onPlayerError(PlayerError error) {
        EventTime lastEventTime;
        BasePeriodId cause = error.periodId;
        // When the error names a period, the event time is built from that period, wrapped as a
        // PeriodId; otherwise the current period is used.
        if (cause != null) {
            lastEventTime = getEventTimeForMediaPeriod(new PeriodId(cause));
        } else {
            lastEventTime = getCurrentEventTime();
        }
        sendEvent(lastEventTime, 11, new PlayerEventCall(26));
    }

    @Override // PlayerListener
    public void onPlayerStateChanged(boolean z, int i) {
        sendEvent(getCurrentEventTime(), -1, new PlayerEventCall(11));
    }

    @Override // PlayerListener
    public void onPositionDiscontinuity(int i) {
        // Reason 1 clears the flag that release checks; other reasons leave it unchanged.
        if (i == 1) {
            this.discontinuityPending = false;
        }
        MediaPeriodQueue queue = (MediaPeriodQueue) this.mediaPeriodQueue;
        MediaPlayer mediaPlayer = (MediaPlayer) this.player;
        mediaPlayer.getClass();
        // The current period is recomputed from the player before the event time is built, so the
        // event reports where playback landed.
        queue.currentPeriodId = MediaPeriodQueue.resolveCurrentPeriodId(mediaPlayer, (ReadOnlyList) queue.periodIds, (PeriodId) queue.playingPeriodId, (TimelinePeriod) queue.period);
        sendEvent(getCurrentEventTime(), 12, new PlayerEventCall(21));
    }

    @Override // PlayerListener
    public void onRepeatModeChanged(int i) {
        sendEvent(getCurrentEventTime(), 9, new PlayerEventCall(27));
    }

    @Override // PlayerListener
    public void onSeekProcessed() {
        sendEvent(getCurrentEventTime(), -1, new PlayerEventCall(18));
    }

    @Override // PlayerListener
    public void onShuffleModeEnabledChanged(boolean z) {
        sendEvent(getCurrentEventTime(), 10, new PlayerEventCall(15));
    }

    @Override // PlayerListener
    public void onStaticMetadataChanged(List list) {
        sendEvent(getCurrentEventTime(), 3, new PlayerEventCall(10));
    }

    @Override // PlayerListener
    public void onTimelineChanged(Timeline timeline, int i) {
        MediaPeriodQueue queue = (MediaPeriodQueue) this.mediaPeriodQueue;
        MediaPlayer mediaPlayer = (MediaPlayer) this.player;
        mediaPlayer.getClass();
        // The current period is resolved first, then the queue's timelines are refreshed from the
        // player; getCurrentEventTime below reads both.
        queue.currentPeriodId = MediaPeriodQueue.resolveCurrentPeriodId(mediaPlayer, (ReadOnlyList) queue.periodIds, (PeriodId) queue.playingPeriodId, (TimelinePeriod) queue.period);
        queue.updateTimelines(mediaPlayer.getCurrentTimeline());
        sendEvent(getCurrentEventTime(), 0, new PlayerEventCall(5));
    }

    @Override // PlayerListener
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelections trackSelections) {
        sendEvent(getCurrentEventTime(), 2, new ErrorThrower(1));
    }

    /**
     * A period id is kept only on a non-empty timeline. The flag z is true when the timeline and
     * window are the ones the player shows now, and it decides whether live player positions may
     * be used.
     */
    public EventTime createEventTime(Timeline timeline, int windowIndex, PeriodId mediaPeriodId) {
        PeriodId eventTime;
        long positionMs;
        if (timeline.isEmpty()) {
            eventTime = null;
        } else {
            eventTime = mediaPeriodId;
        }
        // Uses the elapsed-realtime clock, which keeps counting through deep sleep and is not
        // moved by wall-clock changes.
        long realtimeMs = SystemClock.elapsedRealtime();
        boolean z = true;
        if (timeline.equals(((MediaPlayer) this.player).getCurrentTimeline()) && windowIndex == ((MediaPlayer) this.player).getCurrentWindowIndex()) {
            z = true;
        } else {
            z = false;
        }
        // For an ad, the live position is used only when that exact ad group and ad index are
        // playing now; any other ad reports 0.
        if (eventTime != null && eventTime.isAd()) {
            if (!z || ((MediaPlayer) this.player).getCurrentAdGroupIndex() != eventTime.adGroupIndex || ((MediaPlayer) this.player).getCurrentAdIndexInAdGroup() != eventTime.adIndexInAdGroup) {
                positionMs = 0;
            } else {
                positionMs = ((MediaPlayer) this.player).getCurrentPosition();
            }
        } else if (z) {
            positionMs = ((MediaPlayer) this.player).getContentPosition();
        } else if (timeline.isEmpty()) {
            positionMs = 0;
        } else {
            // Any other window uses its default start, converted from microseconds, e.g. 2,500,000
            // µs gives 2500 ms.
            positionMs = TimeUnits.usToMs(timeline.getWindow(windowIndex, (TimelineWindow) this.alarmManager, 0L).defaultPositionUs);
        }
        // The last five values always describe the player and queue as they are now, whatever
        // timeline and window were passed in.
        return new EventTime(realtimeMs, timeline, windowIndex, eventTime, positionMs, ((MediaPlayer) this.player).getCurrentTimeline(), ((MediaPlayer) this.player).getCurrentWindowIndex(), (PeriodId) ((MediaPeriodQueue) this.mediaPeriodQueue).currentPeriodId, ((MediaPlayer) this.player).getCurrentPosition(), ((MediaPlayer) this.player).getTotalBufferedDuration());
    }
}
