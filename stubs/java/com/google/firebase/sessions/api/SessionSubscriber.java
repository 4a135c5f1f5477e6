// Stand-in for firebase-sessions' SessionSubscriber (firebase-sessions is not on the classpath): its Name enum only.
package com.google.firebase.sessions.api;

public interface SessionSubscriber {
    enum Name { CRASHLYTICS }
}
