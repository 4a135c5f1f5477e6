// Stand-in for Google Analytics' logger (play-services-measurement internal); warnLog/warningLog and errorLog/errorLogger are one channel each.
package app.measurement;

import android.util.Log;

public final class ServiceLogger {
    public final LogChannel verboseLog = new LogChannel(Log.VERBOSE);
    public final LogChannel warnLog = new LogChannel(Log.WARN);
    public final LogChannel warningLog = warnLog;
    public final LogChannel errorLogger = new LogChannel(Log.ERROR);
    public final LogChannel errorLog = errorLogger;
}
