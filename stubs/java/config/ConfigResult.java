// Stand-in for Crashlytics' Settings (firebase-crashlytics internal, not on the classpath): the values it is built with.
package config;

public final class ConfigResult {
    public final long expiresAtMillis;
    public final BackoffPolicy sessionData;
    public final RequestOptions featureFlags;
    public final double uploadRatePerMinute;
    public final double backoffBase;
    public final int backoffStepSeconds;

    public ConfigResult(long expiresAtMillis, BackoffPolicy sessionData, RequestOptions featureFlags,
            double uploadRatePerMinute, double backoffBase, int backoffStepSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.uploadRatePerMinute = uploadRatePerMinute;
        this.backoffBase = backoffBase;
        this.backoffStepSeconds = backoffStepSeconds;
    }
}
