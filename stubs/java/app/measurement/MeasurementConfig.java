// Stand-in for Google Analytics' config reader (play-services-measurement internal).
package app.measurement;

public interface MeasurementConfig {
    boolean isTrackingEnabled();

    boolean isFlagEnabled(String appId, FeatureFlags flag);

    /** The same check as isFlagEnabled, under the name the rules code calls it by. */
    default boolean isFeatureEnabled(String appId, FeatureFlags flag) {
        return isFlagEnabled(appId, flag);
    }
}
