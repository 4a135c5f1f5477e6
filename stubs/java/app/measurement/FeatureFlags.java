// Stand-in for the measurement feature flags.
package app.measurement;

public class FeatureFlags {
    public static final Object PERSIST_ARRAYS = new Object();
}
