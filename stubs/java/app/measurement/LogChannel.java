// Stand-in for one Google Analytics log level (play-services-measurement internal), written to android.util.Log.
package app.measurement;

import android.util.Log;

public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(String message, Object value) {
        log(message + ": " + value);
    }

    public void logWithValue(String message, Object value) {
        log(message, value);
    }

    public void logValues(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }
}
