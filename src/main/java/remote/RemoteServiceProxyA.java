/*
 * Binder client calls that each pack their arguments into the parcel from f, hand it to c with a
 * per-method code (2, 8, 4 or 7), and return the strong binder read from the reply, wrapped
 * through BinderWrapper.fromBinder. All four share this shape and differ only in argument list and
 * code.
 */
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.e0_2;

import com.google.android.gms.dynamic.IObjectWrapper;
import wrapper.BinderWrapper;

import parcel.ParcelWriter;

public final class RemoteServiceProxyA extends e0_2 {
    public final IObjectWrapper requestHandle(BinderWrapper wrapper, String name, int value) throws RemoteException {
        // Parcels are read back in the order written, so the sequence wrapper, name, value is the
        // layout; reordering these writes changes what the receiving side decodes.
        Parcel data = f();
        ParcelWriter.writeBinder(data, wrapper);
        data.writeString(name);
        data.writeInt(value);

        Parcel reply = c(data, 2);
        IObjectWrapper result = BinderWrapper.fromBinder(reply.readStrongBinder());
        // The binder is read before recycling because a recycled parcel goes back to the pool and
        // must not be read again.
        reply.recycle();
        return result;
    }

    public final IObjectWrapper requestHandleWithPeer(BinderWrapper wrapper, String name, int value, BinderWrapper peer) throws RemoteException {
        Parcel data = f();
        ParcelWriter.writeBinder(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        ParcelWriter.writeBinder(data, peer);

        Parcel reply = c(data, 8);
        IObjectWrapper result = BinderWrapper.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper requestHandleAlt(BinderWrapper wrapper, String name, int value) throws RemoteException {
        Parcel data = f();
        ParcelWriter.writeBinder(data, wrapper);
        data.writeString(name);
        data.writeInt(value);

        Parcel reply = c(data, 4);
        IObjectWrapper result = BinderWrapper.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper requestHandleWithFlag(BinderWrapper wrapper, String name, boolean flag, long timeout) throws RemoteException {
        Parcel data = f();
        ParcelWriter.writeBinder(data, wrapper);
        data.writeString(name);
        // The boolean travels as an int, 1 for true and 0 for false.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(timeout);

        Parcel reply = c(data, 7);
        IObjectWrapper result = BinderWrapper.fromBinder(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public RemoteServiceProxyA(IBinder binder, String interfaceName, int tag) {
        super(binder, interfaceName, tag);
    }
}
