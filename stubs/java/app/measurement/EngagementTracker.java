// Stand-in for Google Analytics' engagement-time tracker (play-services-measurement internal).
package app.measurement;

public final class EngagementTracker {
    public DelayedTask timeoutTask;
    public ActivityTracker owner;
    public long startTime;
    public long lastUpdateTime;
}
