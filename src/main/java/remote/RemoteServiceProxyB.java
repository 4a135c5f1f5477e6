/*
 * Two binder calls with one argument layout: wrapper, name, value, then a second peer binder. They
 * are sent to c under codes 2 and 3, and each returns the reply's strong binder wrapped as an
 * IObjectWrapper.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.e0_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import wrapper.BinderWrapper;

import parcel.ParcelWriter;

public final class RemoteServiceProxyB extends e0_2 {
    public final IObjectWrapper requestHandleWithPeer(BinderWrapper wrapper, String name, int value, BinderWrapper peer) throws RemoteException {
        Parcel data = f();
        ParcelWriter.writeBinder(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        // peer is written last; with the layouts identical, only the code passed to c tells these
        // two methods apart.
        ParcelWriter.writeBinder(data, peer);

        Parcel reply = c(data, 2);
        IObjectWrapper result = BinderWrapper.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper requestHandleAlt(BinderWrapper wrapper, String name, int value, BinderWrapper peer) throws RemoteException {
        Parcel data = f();
        ParcelWriter.writeBinder(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelWriter.writeBinder(data, peer);

        Parcel reply = c(data, 3);
        IObjectWrapper result = BinderWrapper.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Binder, interface name and tag go unchanged to the superclass.
     */
    public RemoteServiceProxyB(IBinder binder, String interfaceName, int tag) {
        super(binder, interfaceName, tag);
    }
}
