// Stand-in for the measurement service object (its config).
package app.measurement;

public class AppMeasurementImpl {
    public MeasurementConfig config;
}
