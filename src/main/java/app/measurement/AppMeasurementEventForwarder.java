/*
 * Relays each event it receives to a delegate through a remote call, and turns a failed call into
 * a logged warning instead of letting the exception escape.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementEventForwarder implements EventListener {
    public final u0_2 delegate;
    public final AppMeasurementDynamiteService service;
    public AppMeasurementEventForwarder(AppMeasurementDynamiteService service, u0_2 delegate) {
        this.service = service;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String name) {
        try {
            this.delegate.q(timestamp, bundle, origin, name);
        } catch (RemoteException e) {
            // When the service holds no AppMeasurementImpl, the failure is dropped silently. When
            // it holds one, the logger is checked for initialization before the warning is
            // written.
            AppMeasurementImpl appMeasurementImpl = this.service.d;
            if (appMeasurementImpl != null) {
                ServiceLogger logger = appMeasurementImpl.logger;
                AppMeasurementImpl.checkInitialized(logger);
                logger.warnLog.logWithValue("Event listener threw exception", e);
            }
        }
    }
}
