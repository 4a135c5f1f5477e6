// Stand-in for Google Analytics' measurement instance (play-services-measurement internal).
package app.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AppMeasurementImpl {
    public MeasurementConfig config;
    public ServiceLogger logger;
    public Boolean defaultDataCollectionEnabled;
    public int componentCount;
    public final AtomicInteger initializedComponentCount = new AtomicInteger();

    public abstract boolean isEnabled();

    public static void checkInitialized(ServiceLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The same check as checkInitialized, under its other name. */
    public static void requireInitialized(ServiceLogger logger) {
        checkInitialized(logger);
    }
}
