/*
 * Runs a TaskRunnable once after a delay, posted to one main-looper handler that every DelayedTask
 * shares. schedule always cancels any pending post first, so each instance has at most one run
 * queued. scheduledAt holds the time of the last post in milliseconds, or 0 after cancel.
 */
package app.measurement;

import android.os.Handler;
import com.google.android.gms.internal.measurement.o0_2;
import runnables.TaskRunnable;
import checks.Checks;

public abstract class DelayedTask {
    public static volatile o0_2 handler;
    public final ServiceContext serviceContext;
    public final TaskRunnable task;
    public volatile long scheduledAt;

    public DelayedTask(ServiceContext serviceContext) {
        Checks.checkNotNull(serviceContext);
        this.serviceContext = serviceContext;
        this.task = new TaskRunnable(this, serviceContext, 16, false);
    }

    public final void cancel() {
        this.scheduledAt = 0L;
        getHandler().removeCallbacks(this.task);
    }

    public abstract void runTask();

    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay leaves the task cancelled with nothing posted; for example,
        // schedule(-1) only clears a pending run.
        if (delayMillis >= 0L) {
            this.serviceContext.getClock().getClass();
            this.scheduledAt = System.currentTimeMillis();
            // If the post fails, scheduledAt still keeps the new timestamp even though nothing is
            // queued.
            if (!getHandler().postDelayed(this.task, delayMillis)) {
                this.serviceContext.getLogger().errorLogger.logWithValue("Failed to schedule delayed post. time", delayMillis);
            }
        }
    }

    // Lazily creates one handler on the main looper, shared by all tasks.
    public final Handler getHandler() {
        o0_2 sharedHandler;
        if (handler != null) {
            return handler;
        }
        // The volatile field with the class lock makes concurrent first callers create just one
        // handler; later calls return it without locking.
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new o0_2(this.serviceContext.getContext().getMainLooper(), 0);
            }
            sharedHandler = handler;
        }
        return sharedHandler;
    }
}
