// Stand-in for a Google Analytics callback interface ConfigSource implements (play-services-measurement internal); no member is called.
package app.measurement;

public interface MeasurementListener {
}
