// Stand-in for Crashlytics' SettingsJsonTransform (firebase-crashlytics internal, not on the classpath).
package config;

import org.json.JSONObject;

import app.measurement.MeasurementConfig;

public interface ConfigParser {
    ConfigResult parseConfig(MeasurementConfig timeProvider, JSONObject json);
}
