/*
 * Wraps a session id string, with equality and hashing taken from that string alone.
 */
package session;

public final class SessionId {
    public final String sessionId;

    public SessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SessionId) && x8.e_2.a(this.sessionId, ((SessionId) obj).sessionId);
    }

    public final int hashCode() {
        // A null sessionId throws NullPointerException here.
        return sessionId.hashCode();
    }

    public final String toString() {
        // The printed form is labelled "SessionDetails", for example
        // SessionDetails(sessionId=abc).
        StringBuilder sb = new StringBuilder("SessionDetails(sessionId=");
        sb.append(sessionId);
        sb.append(')');
        return sb.toString();
    }
}
