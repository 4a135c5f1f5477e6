// Stand-in for Google Analytics' service connection component (play-services-measurement internal): the members ConsentSender uses.
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

public abstract class ServiceConnector {
    public MeasurementServiceInterface service;

    public abstract ServiceLogger getLogger();

    public abstract zzo getConsentSettings(boolean forced) throws RemoteException;

    public abstract void resetConsentState();
}
