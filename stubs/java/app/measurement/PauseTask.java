// Stand-in for Google Analytics' delayed "activity paused" task (play-services-measurement internal); what it commits is not here.
package app.measurement;

import timing.PauseScheduler;

public final class PauseTask implements Runnable {
    public final PauseScheduler scheduler;
    public final long now;
    public final long time;

    public PauseTask(PauseScheduler scheduler, long now, long time) {
        this.scheduler = scheduler;
        this.now = now;
        this.time = time;
    }

    @Override
    public void run() {
    }
}
