// Stand-in for the GMS parcel helper that writes an interface's binder (play-services internal).
package parcel;

import android.os.Parcel;

import wrapper.BinderWrapper;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeBinder(Parcel parcel, BinderWrapper wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }
}
