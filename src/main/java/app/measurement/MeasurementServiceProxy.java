/*
 * Implements MeasurementServiceInterface on the client side over an IBinder, using the
 * IMeasurementService descriptor. Each method packs its arguments into a Parcel in a fixed order
 * and passes it with its own integer code. Void methods hand the Parcel to B, while
 * value-returning methods hand it to A and then read the result from the Parcel that comes back. A
 * Parcel is read sequentially, so reordering a write changes what the other side reads.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends e0_2 implements MeasurementServiceInterface {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }

    @Override
    public final List queryEvents(Bundle bundle, zzo metadata) throws RemoteException {
        // Metadata is written before the bundle, the reverse of the parameter order, and this
        // write sequence is what the reading side sees.
        Parcel data = b();
        f0_2.c(data, metadata);
        f0_2.c(data, bundle);
        Parcel reply = A(data, 24);
        // Elements are rebuilt with zzmu.CREATOR. The reply is recycled only after the list has
        // been fully read, since its contents must not be used after recycling.
        ArrayList items = reply.createTypedArrayList(zzmu.CREATOR);
        reply.recycle();
        return items;
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix, zzo metadata) throws RemoteException {
        Parcel data = b();
        data.writeString(origin);
        data.writeString(prefix);
        f0_2.c(data, metadata);
        Parcel reply = A(data, 16);
        ArrayList items = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return items;
    }

    @Override
    public final void resetAnalyticsData(zzo metadata) {
        Parcel data = b();
        f0_2.c(data, metadata);
        // Void methods obtain no reply Parcel, so there is nothing to read or recycle.
        B(data, 18);
    }

    @Override
    public final void setUserProperty(zzno property, zzo metadata) {
        Parcel data = b();
        f0_2.c(data, property);
        f0_2.c(data, metadata);
        B(data, 2);
    }

    @Override
    public final byte[] performEventAction(zzbd event, String appId) throws RemoteException {
        Parcel data = b();
        f0_2.c(data, event);
        data.writeString(appId);
        // Returns the reply's raw byte array; the event and appId are the only inputs, with no
        // metadata.
        Parcel reply = A(data, 9);
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final zzaj getAppInstanceId(zzo metadata) throws RemoteException {
        Parcel data = b();
        f0_2.c(data, metadata);
        Parcel reply = A(data, 21);
        // Unlike the list calls, the result is a single zzaj read with zzaj.CREATOR.
        zzaj instanceId = (zzaj) f0_2.a(reply, zzaj.CREATOR);
        reply.recycle();
        return instanceId;
    }

    @Override
    public final List getUserProperties(String appId, String origin, String prefix, boolean includeInternal) throws RemoteException {
        Parcel data = b();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(prefix);
        ClassLoader classLoader = f0_2.a;
        // The boolean travels as an int, 1 for true and 0 for false.
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = A(data, 15);
        ArrayList items = reply.createTypedArrayList(zzno.CREATOR);
        reply.recycle();
        return items;
    }

    @Override
    public final void startSession(zzo metadata) {
        Parcel data = b();
        f0_2.c(data, metadata);
        B(data, 20);
    }

    @Override
    public final void endSession(zzo metadata) {
        Parcel data = b();
        f0_2.c(data, metadata);
        B(data, 26);
    }

    @Override
    public final List getUserPropertiesForApp(String origin, String prefix, boolean includeInternal, zzo metadata) throws RemoteException {
        Parcel data = b();
        data.writeString(origin);
        data.writeString(prefix);
        ClassLoader classLoader = f0_2.a;
        data.writeInt(includeInternal ? 1 : 0);
        // Here metadata goes last, after origin, prefix and the flag.
        f0_2.c(data, metadata);
        Parcel reply = A(data, 14);
        ArrayList items = reply.createTypedArrayList(zzno.CREATOR);
        reply.recycle();
        return items;
    }

    @Override
    public final void logEvent(zzbd event, zzo metadata) {
        Parcel data = b();
        f0_2.c(data, event);
        f0_2.c(data, metadata);
        B(data, 1);
    }

    @Override
    public final String getAppIdentifier(zzo metadata) throws RemoteException {
        Parcel data = b();
        f0_2.c(data, metadata);
        Parcel reply = A(data, 11);
        // The reply carries a plain string, which readString may return as null.
        String appIdentifier = reply.readString();
        reply.recycle();
        return appIdentifier;
    }

    @Override
    public final void clearUserData(zzo metadata) {
        Parcel data = b();
        f0_2.c(data, metadata);
        B(data, 6);
    }

    @Override
    public final void setConditionalUserProperty(zzae conditionalProperty, zzo metadata) {
        Parcel data = b();
        // The conditional property precedes the metadata, following the same payload-then-metadata
        // order as setUserProperty.
        f0_2.c(data, conditionalProperty);
        f0_2.c(data, metadata);
        B(data, 12);
    }

    @Override
    public final void logEventWithTimestamp(long timestamp, String name, String className, String appId) {
        Parcel data = b();
        // Four values are written in parameter order: the long timestamp, then name, className and
        // appId.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(className);
        data.writeString(appId);
        B(data, 10);
    }

    @Override
    public final void initialize(zzo metadata) {
        Parcel data = b();
        f0_2.c(data, metadata);
        B(data, 4);
    }

    @Override
    public final List getConditionalUserPropertiesByOrigin(String appId, String origin, String prefix) throws RemoteException {
        Parcel data = b();
        data.writeString(null);
        data.writeString(origin);
        data.writeString(prefix);
        // The result is read as zzae elements, the same as getConditionalUserProperties.
        Parcel reply = A(data, 17);
        ArrayList items = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return items;
    }

    @Override
    public final void resetSessionState(zzo metadata) {
        Parcel data = b();
        f0_2.c(data, metadata);
        B(data, 25);
    }

    @Override
    public final void setConsentSettings(Bundle bundle, zzo metadata) {
        Parcel data = b();
        // Bundle first and metadata second, the opposite of queryEvents.
        f0_2.c(data, bundle);
        f0_2.c(data, metadata);
        B(data, 19);
    }
}
