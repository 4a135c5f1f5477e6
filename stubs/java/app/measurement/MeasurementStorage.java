// Stand-in for the measurement preferences store and its logger.
package app.measurement;

public class MeasurementStorage {
    public Object measurement;

    public android.content.SharedPreferences getPreferences() {
        return null;
    }

    public Log getLog() {
        return new Log();
    }

    public static class Log {
        public final Channel errors = new Channel();
    }

    public static class Channel {
        public void logValue(String message, Object value) {
        }

        public void logMessage(String message) {
        }
    }
}
