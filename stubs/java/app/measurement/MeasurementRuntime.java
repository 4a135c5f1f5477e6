// Stand-in for Google Analytics' scheduler (play-services-measurement internal): its worker threads, lock and queue entry.
package app.measurement;

import java.util.concurrent.Semaphore;

public abstract class MeasurementRuntime {
    public final Object threadLock = new Object();
    public final Semaphore workerSemaphore = new Semaphore(2);
    public SchedulerWorkerThread workerThread;
    public SchedulerWorkerThread networkThread;

    public abstract ServiceLogger logger();

    public abstract void enqueue(Runnable runnable);
}
