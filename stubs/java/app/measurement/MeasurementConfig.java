// Stand-in for Google Analytics' config reader (play-services-measurement internal).
package app.measurement;

public interface MeasurementConfig {
    boolean isTrackingEnabled();

    boolean isFlagEnabled(String appId, FeatureFlags flag);
}
