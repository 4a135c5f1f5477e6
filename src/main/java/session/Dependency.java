/*
 * Pairs a coroutine Mutex with an optional, reassignable SessionSubscriber and gives the pair
 * value equality over both fields.
 */
package session;

public final class Dependency {
    public final kotlinx.coroutines.sync.Mutex mutex;
    /**
     * Starts as null and can be reassigned. equals and hashCode both read it, so their results
     * change after assignment.
     */
    public com.google.firebase.sessions.api.SessionSubscriber subscriber;

    public Dependency(kotlinx.coroutines.sync.Mutex mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        return mutex.equals(dependency.mutex) && x8.e_2.a(subscriber, dependency.subscriber);
    }

    public final int hashCode() {
        // The hash is 31 times the mutex hash plus the subscriber hash, with a null subscriber
        // contributing 0.
        int hashCode = this.mutex.hashCode() * 31;
        com.google.firebase.sessions.api.SessionSubscriber currentSubscriber = subscriber;
        return hashCode + (currentSubscriber == null ? 0 : currentSubscriber.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Dependency(mutex=");
        sb.append(mutex);
        sb.append(", subscriber=");
        sb.append(subscriber);
        sb.append(')');
        return sb.toString();
    }
}
