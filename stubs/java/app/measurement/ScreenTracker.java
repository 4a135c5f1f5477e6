// Stand-in for Google Analytics' screen-tracking component (play-services-measurement internal): the members ForwardingTask calls.
package app.measurement;

public abstract class ScreenTracker extends InitializableComponent2 {
    public ScreenTracker(AppMeasurementImpl appMeasurementImpl) {
        super(appMeasurementImpl);
    }

    public abstract void onScreenChanged(ScreenRecord screen);

    public static void logScreen(ScreenTracker tracker, ScreenRecord screen, long timestamp, boolean first, boolean flag) {
    }

    public static void finishTransition(ScreenTracker tracker, ScreenRecord screen, ScreenRecord previous) {
    }
}
