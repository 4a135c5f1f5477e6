// Stand-in for firebase-sessions' SessionSubscriber.SessionDetails (the new session id).
package app.sessions;

public final class SessionChange {
    private final String sessionId;

    public SessionChange(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "SessionDetails(sessionId=" + sessionId + ")";
    }
}
