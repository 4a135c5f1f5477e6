// Stand-in for GMS AppMeasurementDynamiteService (play-services-measurement, not on the classpath): the measurement instance it holds.
package com.google.android.gms.measurement.internal;

import app.measurement.AppMeasurementImpl;

public class AppMeasurementDynamiteService {
    public AppMeasurementImpl d;
}
