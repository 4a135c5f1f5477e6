// Stand-in for GMS BaseProxy (play-services-measurement internal, not on the classpath): b()/f() obtain the request parcel, A()/c() transact and return the reply, B() transacts and drops it.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class e0_2 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public e0_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel b() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel f() {
        return b();
    }

    public final Parcel A(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // If readException throws, the reply stays unrecycled here; gms BaseProxy recycles it
            // before rethrowing.
            reply.readException();
        } finally {
            data.recycle();
        }
        return reply;
    }

    public final Parcel c(Parcel data, int code) throws RemoteException {
        return A(data, code);
    }

    public final void B(Parcel data, int code) {
        try {
            A(data, code).recycle();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
