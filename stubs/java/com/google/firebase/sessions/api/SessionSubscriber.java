// Stand-in for firebase-sessions' SessionSubscriber (firebase-sessions is not on the classpath): a type with its Name enum.
package com.google.firebase.sessions.api;

public interface SessionSubscriber {
    /**
     * Only CRASHLYTICS here; firebase-sessions also names PERFORMANCE.
     */
    enum Name { CRASHLYTICS }
}
