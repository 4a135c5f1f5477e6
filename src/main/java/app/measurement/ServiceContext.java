/*
 * Supplies the Android context, clock, logger, executor and runtime settings to measurement
 * components.
 */
package app.measurement;

import android.content.Context;
import executors.MeasurementExecutor;
import com.google.android.gms.common.util.Clock;

public interface ServiceContext {
    Context getContext();

    Clock getClock();

    ServiceLogger getLogger();

    MeasurementExecutor getExecutor();

    MeasurementRuntime getRuntimeSettings();
}
