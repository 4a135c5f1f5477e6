// Stand-in for the GMS parcel helper that writes an interface's binder (play-services internal).
package parcel;

import android.os.Parcel;

import wrapper.BinderWrapper2;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeBinder(Parcel parcel, BinderWrapper2 wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }
}
