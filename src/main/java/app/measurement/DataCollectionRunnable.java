/*
 * Stores a new default data-collection setting on AppMeasurementImpl and logs how it relates to
 * the earlier default and to the actual enabled state. It always ends by calling
 * onDataCollectionChanged.
 */
package app.measurement;

public final class DataCollectionRunnable implements Runnable {
    public final boolean enabled;
    public final DataCollectionManager owner;

    public DataCollectionRunnable(DataCollectionManager owner, boolean enabled) {
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    public final void run() {
        DataCollectionManager manager = this.owner;
        // Read before the write below, so it holds the enabled state from before this change.
        boolean wasEnabled = ((AppMeasurementImpl) manager.measurement).isEnabled();
        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) manager.measurement;
        Boolean previousDefault = appMeasurementImpl.defaultDataCollectionEnabled;
        // A null earlier default reads as false.
        boolean previousState = (previousDefault != null ? previousDefault.booleanValue() : false) && appMeasurementImpl.defaultDataCollectionEnabled;
        AppMeasurementImpl appMeasurementImpl2 = (AppMeasurementImpl) manager.measurement;
        boolean enable = this.enabled;
        appMeasurementImpl2.defaultDataCollectionEnabled = enable;
        // Example: earlier default null and new value false, so the value is reported as already
        // set.
        if (previousState == enable) {
            ServiceLogger serviceLogger2 = ((AppMeasurementImpl) manager.measurement).logger;
            AppMeasurementImpl.requireInitialized(serviceLogger2);
            serviceLogger2.verboseLog.log("Default data collection state already set to", Boolean.valueOf(enable));
        }
        // isEnabled is read again after the write to see whether the change moved it.
        if (((AppMeasurementImpl) manager.measurement).isEnabled() != wasEnabled) {
            boolean nowEnabled = ((AppMeasurementImpl) manager.measurement).isEnabled();
            AppMeasurementImpl appMeasurementImpl3 = (AppMeasurementImpl) manager.measurement;
            // Since the field was just set, this equals the new value.
            boolean defaultNow = (appMeasurementImpl3.defaultDataCollectionEnabled != null ? appMeasurementImpl3.defaultDataCollectionEnabled.booleanValue() : false) && appMeasurementImpl3.defaultDataCollectionEnabled;
            if (nowEnabled != defaultNow) {
                ServiceLogger serviceLogger = ((AppMeasurementImpl) manager.measurement).logger;
                AppMeasurementImpl.requireInitialized(serviceLogger);
                serviceLogger.warningLog.logValues(Boolean.valueOf(enable), Boolean.valueOf(wasEnabled), "Default data collection is different than actual status");
            }
        } else {
            // Reached when the enabled state did not change; the warning is logged in that case
            // every time.
            ServiceLogger serviceLogger3 = ((AppMeasurementImpl) manager.measurement).logger;
            AppMeasurementImpl.requireInitialized(serviceLogger3);
            serviceLogger3.warningLog.logValues(Boolean.valueOf(enable), Boolean.valueOf(wasEnabled), "Default data collection is different than actual status");
        }
        manager.onDataCollectionChanged();
    }
}
