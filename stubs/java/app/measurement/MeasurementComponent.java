// Stand-in for the base of Google Analytics' components (play-services-measurement internal): it holds the measurement instance.
package app.measurement;

public abstract class MeasurementComponent {
    public final Object measurement;

    public MeasurementComponent(AppMeasurementImpl appMeasurementImpl) {
        this.measurement = appMeasurementImpl;
    }
}
