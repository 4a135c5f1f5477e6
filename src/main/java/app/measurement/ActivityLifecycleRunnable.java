/*
 * Performs an ActivityTracker's pause or resume work on its worker thread, using the event time
 * captured at construction. A pause builds a PauseTask, stores it as the PauseScheduler's
 * pendingPause and posts it 2000 ms later, and it cancels the engagement timeout when tracking is
 * enabled. A resume may restart engagement timing, removes any pending PauseTask, clears the
 * persisted and in-memory paused markers, and notifies SessionTracker when measurement is enabled.
 * Through pendingPause, a resume that runs before the delay elapses removes the pause task.
 */
package app.measurement;

import lifecycle.SessionTracker;
import timing.PauseScheduler;

/**
 * Activity onPause and onResume runnables.
 */
public final class ActivityLifecycleRunnable implements Runnable {
    public final int type;
    public final long timestamp;
    public final ActivityTracker owner;

    public ActivityLifecycleRunnable(ActivityTracker owner, long timestamp, int type) {
        this.type = type;
        this.timestamp = timestamp;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Type 0 is a pause; every other value is handled as a resume.
        switch (type) {
            case 0:
                ActivityTracker tracker = owner;
                tracker.checkOnWorkerThread();
                tracker.checkReady();
                LogChannel verboseLog = tracker.getLogger().verboseLog;
                long time = this.timestamp;
                verboseLog.log("Activity paused, time", time);
                PauseScheduler pauseScheduler = tracker.pauseScheduler;
                ActivityTracker schedulerOwner = (ActivityTracker) pauseScheduler.owner;
                long currentTimeMillis = System.currentTimeMillis();
                // The task gets both the current wall-clock time and the event time; it is stored
                // before posting so a later resume can find it.
                PauseTask pauseTask = new PauseTask(pauseScheduler, currentTimeMillis, time);
                pauseScheduler.pendingPause = pauseTask;
                schedulerOwner.handler.postDelayed(pauseTask, 2000L);
                if (((AppMeasurementImpl) tracker.measurement).config.isTrackingEnabled()) {
                    tracker.engagementTracker.timeoutTask.cancel();
                    return;
                } else {
                    return;
                }
            default:
                ActivityTracker resumedTracker = owner;
                resumedTracker.checkOnWorkerThread();
                EngagementTracker engagementTracker = resumedTracker.engagementTracker;
                resumedTracker.checkReady();
                LogChannel resumeLog = resumedTracker.getLogger().verboseLog;
                long resumeTime = this.timestamp;
                resumeLog.log("Activity resumed, time", resumeTime);
                MeasurementConfig config = ((AppMeasurementImpl) resumedTracker.measurement).config;
                // Without the TRACK_RESUMED_STATE flag the paused marker comes from preferences,
                // and with it from the in-memory paused field; enabled tracking restarts timing
                // either way. Example: flag off, tracking disabled and stored activityPaused true,
                // so timing restarts.
                if (!config.isFlagEnabled(null, FeatureFlags.TRACK_RESUMED_STATE) ? config.isTrackingEnabled() || resumedTracker.getPreferences().activityPaused.get() : config.isTrackingEnabled() || resumedTracker.paused) {
                    engagementTracker.owner.checkOnWorkerThread();
                    engagementTracker.timeoutTask.cancel();
                    // Both fields start at the resume time, so engagement is counted from this
                    // resume.
                    engagementTracker.startTime = resumeTime;
                    engagementTracker.lastUpdateTime = resumeTime;
                }
                PauseScheduler resumeScheduler = resumedTracker.pauseScheduler;
                ActivityTracker resumeSchedulerOwner = (ActivityTracker) resumeScheduler.owner;
                resumeSchedulerOwner.checkOnWorkerThread();
                PauseTask pendingPause = (PauseTask) resumeScheduler.pendingPause;
                if (pendingPause != null) {
                    resumeSchedulerOwner.handler.removeCallbacks(pendingPause);
                }
                // These are cleared only after the restart check above, which reads these same
                // markers.
                resumeSchedulerOwner.getPreferences().activityPaused.set(false);
                resumeSchedulerOwner.checkOnWorkerThread();
                resumeSchedulerOwner.paused = false;
                SessionTracker sessionTracker = resumedTracker.sessionTracker;
                ActivityTracker sessionOwner = (ActivityTracker) sessionTracker.owner;
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) sessionOwner.measurement;
                sessionOwner.checkOnWorkerThread();
                if (appMeasurementImpl.isEnabled()) {
                    // The session gets the current wall-clock time, not the event timestamp.
                    sessionTracker.onResume(System.currentTimeMillis());
                    return;
                }
                return;
        }
    }
}
