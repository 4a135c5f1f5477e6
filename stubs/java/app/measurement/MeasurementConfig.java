// Stand-in for the measurement config's flag check.
package app.measurement;

public class MeasurementConfig {
    public boolean isFeatureEnabled(String appId, Object flag) {
        return false;
    }
}
