// Stand-in for Google Analytics' executor interface (play-services-measurement internal); a type only.
package executors;

public interface MeasurementExecutor {
}
