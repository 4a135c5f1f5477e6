// Stand-in for Google Analytics' activity-lifecycle component (play-services-measurement internal): the members ActivityLifecycleRunnable and ForwardingTask use.
package app.measurement;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

import lifecycle.SessionTracker;
import timing.PauseScheduler;

public abstract class ActivityTracker extends InitializableComponent2 {
    public PauseScheduler pauseScheduler;
    public Handler handler;
    public EngagementTracker engagementTracker;
    public SessionTracker sessionTracker;
    public boolean paused;

    public ActivityTracker(AppMeasurementImpl appMeasurementImpl) {
        super(appMeasurementImpl);
    }

    public abstract void checkOnWorkerThread();

    public abstract void checkReady();

    public abstract ServiceLogger getLogger();

    public abstract Preferences getPreferences();

    public abstract void handleTransition(ActivityRecord current, ActivityRecord previous, long timestamp, boolean flag, Object extra);

    /** The persisted measurement preferences this component reads. */
    public static final class Preferences {
        public final AtomicBoolean activityPaused = new AtomicBoolean();
    }
}
