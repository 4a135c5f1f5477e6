// Stand-in for firebase-sessions' registered subscribers (FirebaseSessionsDependencies) and Crashlytics' subscriber with its session store.
package app.sessions;

import java.util.Collections;
import java.util.Map;

public final class SessionDataSource {
    /** No subscriber registers here: firebase-sessions is not part of the app. */
    public static Map<String, Subscriber> load() {
        return Collections.emptyMap();
    }

    public static final class Subscriber {
        public final Store store = new Store();
    }

    public static final class Store {
        private String sessionId;

        public void updateSessionId(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
