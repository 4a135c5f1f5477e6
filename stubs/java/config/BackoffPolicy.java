// Stand-in for Crashlytics' Settings.SessionData (firebase-crashlytics internal, not on the classpath).
package config;

public final class BackoffPolicy {
    public final int maxCustomExceptionEvents;

    public BackoffPolicy(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
