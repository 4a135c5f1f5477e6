package reporting;

import android.util.Log;

/**
 * The app's crash and error reporter (the role Firebase Crashlytics plays; that library is not part
 * of this build): messages and caught errors go to the log under the tag "ErrorReporter".
 */
public class ErrorReporter {
    /**
     * There is one shared instance, and getInstance always returns it.
     */
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        // Messages are logged at info level, and caught errors at warn level with their stack
        // trace.
        Log.i("ErrorReporter", message);
    }

    public void recordException(Throwable error) {
        // The error is only logged as non-fatal, and the app goes on running.
        Log.w("ErrorReporter", "non-fatal", error);
    }

    /** recordException as the overlay alert names it. */
    public void recordError(Throwable error) {
        // This and the two methods below route to recordException, so all error reports share one
        // log path.
        recordException(error);
    }

    /** recordException as UpdateTask names it. */
    public void report(Throwable error) {
        recordException(error);
    }

    /** recordException as the backup screen names it. */
    public void handleSilentException(Throwable error) {
        recordException(error);
    }
}
