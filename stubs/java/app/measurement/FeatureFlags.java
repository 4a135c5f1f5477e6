// Stand-in for Google Analytics' feature flags (play-services-measurement internal).
package app.measurement;

public enum FeatureFlags {
    TRACK_RESUMED_STATE,
    PERSIST_ARRAYS
}
