// Stand-in for Google Analytics' data-collection component (play-services-measurement internal).
package app.measurement;

public abstract class DataCollectionManager {
    public Object measurement;

    public abstract void onDataCollectionChanged();

    public abstract MeasurementRuntime getScheduler();
}
