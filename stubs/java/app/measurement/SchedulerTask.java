// Stand-in for Google Analytics' queued scheduler task (play-services-measurement internal).
package app.measurement;

public abstract class SchedulerTask implements Runnable {
    public boolean highPriority;
}
