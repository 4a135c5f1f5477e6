/*
 * Declares the operations a measurement service exposes across a binder: logging events, user and
 * conditional user properties, consent, sessions, resets and queries, most of them carrying a zzo
 * metadata argument. Only the methods that return a value declare RemoteException; the void ones
 * do not, so callers of those see no checked exception.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface MeasurementServiceInterface extends IInterface {
    /**
     * Lists are raw types; MeasurementServiceProxy fills them with zzae elements here and zzno
     * elements for the user-property queries.
     */
    List getConditionalUserProperties(String origin, String prefix, zzo metadata) throws RemoteException;

    List getConditionalUserPropertiesByOrigin(String appId, String origin, String prefix) throws RemoteException;

    zzaj getAppInstanceId(zzo metadata) throws RemoteException;

    String getAppIdentifier(zzo metadata) throws RemoteException;

    List getUserProperties(String appId, String origin, String prefix, boolean includeInternal) throws RemoteException;

    List getUserPropertiesForApp(String origin, String prefix, boolean includeInternal, zzo metadata) throws RemoteException;

    void initialize(zzo metadata);

    void logEvent(zzbd event, zzo metadata);

    /**
     * The only call built from primitives and strings alone, with no metadata object.
     */
    void logEventWithTimestamp(long timestamp, String name, String className, String appId);

    void resetAnalyticsData(zzo metadata);

    void resetSessionState(zzo metadata);

    void setConditionalUserProperty(zzae conditionalProperty, zzo metadata);

    void setConsentSettings(Bundle bundle, zzo metadata);

    void setUserProperty(zzno property, zzo metadata);

    void startSession(zzo metadata);

    byte[] performEventAction(zzbd event, String appId) throws RemoteException;

    void clearUserData(zzo metadata);

    void endSession(zzo metadata);

    List queryEvents(Bundle bundle, zzo metadata) throws RemoteException;
}
