// Stand-in for Google Analytics' pause scheduler (play-services-measurement internal): its owner and the pending pause task.
package timing;

public final class PauseScheduler {
    public Object owner;
    public Object pendingPause;
}
