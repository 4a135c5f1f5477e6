// Stand-in for Google Analytics' session component (play-services-measurement internal).
package lifecycle;

public abstract class SessionTracker {
    public Object owner;

    public abstract void onResume(long timeMillis);
}
