/*
 * Holds one WorkItem together with the WorkScheduler that serves it and a map of pending works
 * that starts empty; TAG comes from AppLogger.tag.
 */
package work;

import java.util.HashMap;

import logging.AppLogger;
import workqueue.WorkItem;

public final class DelayedWorkTracker {
    public static final String TAG = AppLogger.tag("DelayedWorkTracker");
    public final WorkItem workSpec;

    public final WorkScheduler scheduler;
    public final HashMap pendingWorks;

    public DelayedWorkTracker(WorkScheduler scheduler, WorkItem workSpec) {
        this.scheduler = scheduler;
        this.workSpec = workSpec;
        pendingWorks = new HashMap<>();
    }
}
