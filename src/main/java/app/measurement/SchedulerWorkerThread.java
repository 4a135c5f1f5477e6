/*
 * Runs as a named thread that drains a shared task queue for MeasurementRuntime, holding one
 * permit of the runtime's worker semaphore while it runs. It idles up to 30 seconds when the queue
 * is empty. If the queue is still empty after that, it exits, returning its permit and clearing
 * whichever runtime slot, worker or network, refers to it.
 */
package app.measurement;

import java.util.concurrent.BlockingQueue;

import parcel.NullChecks;

public final class SchedulerWorkerThread extends Thread {
    public final BlockingQueue taskQueue;
    /**
     * The thread waits on this monitor between tasks; only a notify on this object wakes it before
     * the timeout.
     */
    public final Object lock = new Object();
    public boolean stopped = false;
    public final MeasurementRuntime runtime;

    public SchedulerWorkerThread(MeasurementRuntime runtime, String name, BlockingQueue taskQueue) {
        super();
        this.runtime = runtime;
        NullChecks.requireNonNull(taskQueue);
        this.taskQueue = taskQueue;
        setName(name);
    }

    public final void logInterruption(InterruptedException interruptedException) {
        this.runtime.logger().warnLog.logWithValue(getName() + " was interrupted", interruptedException);
    }

    public final void releaseWorker() {
        // The stopped flag makes this idempotent. run calls it both before returning and again in
        // finally, and only the first call releases a permit.
        synchronized (this.runtime.threadLock) {
            if (!stopped) {
                this.runtime.workerSemaphore.release();
                this.runtime.threadLock.notifyAll();
                MeasurementRuntime runtime = this.runtime;
                if (this == runtime.workerThread) {
                    runtime.workerThread = null;
                } else if (this == runtime.networkThread) {
                    runtime.networkThread = null;
                } else {
                    runtime.logger().errorLog.log("Current scheduler thread is neither worker nor network");
                }
                stopped = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Waits for a free worker slot before taking tasks
        while (!acquired) {
            try {
                // An interruption is logged and the acquire retried, so the thread never proceeds
                // without a permit.
                this.runtime.workerSemaphore.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                logInterruption(e);
            }
        }
        try {
            // Captured once at start. High-priority tasks run at this level and others at 10, a
            // lower priority on Android's nice scale.
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                SchedulerTask task = (SchedulerTask) this.taskQueue.poll();
                if (task != null) {
                    android.os.Process.setThreadPriority(task.highPriority ? threadPriority : 10);
                    task.run();
                    continue;
                }
                synchronized (this.lock) {
                    if (this.taskQueue.peek() == null) {
                        try {
                            this.lock.wait(30000L);
                        } catch (InterruptedException e) {
                            logInterruption(e);
                        }
                    }
                }
                // Rechecked under threadLock, so a task queued during the wait keeps the thread
                // looping instead of exiting.
                synchronized (this.runtime.threadLock) {
                    if (this.taskQueue.peek() == null) {
                        releaseWorker();
                        return;
                    }
                }
            }
        } finally {
            releaseWorker();
        }
    }
}
