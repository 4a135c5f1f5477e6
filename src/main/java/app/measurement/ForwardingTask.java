/*
 * Captures the arguments of a screen change or an activity transition so they can run later as a
 * Runnable. The constructor that is used sets mode, and run casts target, first and second back to
 * the types that constructor took, so each cast matches what was stored.
 */
package app.measurement;

public final class ForwardingTask implements Runnable {
    public final InitializableComponent2 target;
    public final int mode;
    public final Object first;
    public final Object second;
    public final long timestamp;
    public final boolean flag;
    /**
     * Mode 0. The argument order puts the timestamp and flag between the two screen records.
     */
    public ForwardingTask(ScreenTracker target, ScreenRecord first, long timestamp, boolean flag, ScreenRecord second) {
        mode = 0;
        this.first = first;
        this.timestamp = timestamp;
        this.flag = flag;
        this.second = second;
        this.target = target;
    }

    public ForwardingTask(ActivityTracker target, ActivityRecord first, ActivityRecord second, long timestamp, boolean flag) {
        mode = 1;
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The tracker's screen is updated before logging, and the transition from first to
                // second is finished last; logScreen always gets false as its fourth argument.
                ScreenTracker tracker = (ScreenTracker) this.target;
                ScreenRecord screen = (ScreenRecord) this.first;
                tracker.onScreenChanged(screen);
                long screenTime = this.timestamp;
                boolean screenFlag = this.flag;
                ScreenTracker.logScreen(tracker, screen, screenTime, false, screenFlag);
                ScreenTracker.finishTransition(tracker, screen, (ScreenRecord) this.second);
                break;
            // Reached for mode 1, the only other value a constructor sets.
            default:
                ActivityTracker activityTracker = (ActivityTracker) this.target;
                ActivityRecord current = (ActivityRecord) this.first;
                ActivityRecord previous = (ActivityRecord) this.second;
                long activityTime = this.timestamp;
                boolean activityFlag = this.flag;
                activityTracker.handleTransition(current, previous, activityTime, activityFlag, null);
                break;
        }
    }
}
