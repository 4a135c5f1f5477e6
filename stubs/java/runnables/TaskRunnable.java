// Stand-in for the runnable GMS posts for a DelayedTask (play-services-measurement internal): it runs the task.
package runnables;

import app.measurement.DelayedTask;
import app.measurement.ServiceContext;

public final class TaskRunnable implements Runnable {
    public final DelayedTask task;

    public TaskRunnable(DelayedTask task, ServiceContext serviceContext, int kind, boolean flag) {
        this.task = task;
    }

    @Override
    public void run() {
        task.runTask();
    }
}
