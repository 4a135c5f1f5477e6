// Stand-in for Google Analytics' component context (play-services-measurement internal): its counters.
package app.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class MeasurementContext {
    public int created;
    public final AtomicInteger initializedCount = new AtomicInteger();
}
