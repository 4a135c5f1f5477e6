// Stand-in for Crashlytics' Settings.FeatureFlagData (firebase-crashlytics internal, not on the classpath).
package config;

public final class RequestOptions {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public RequestOptions(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
