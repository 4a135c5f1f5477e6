// Stand-in for GMS parcel codec helpers (play-services-measurement internal, not on the classpath).
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class f0_2 {
    public static final ClassLoader a = f0_2.class.getClassLoader();

    private f0_2() {
    }

    /** Writes a presence flag, then the parcelable. */
    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Reads what c() wrote. */
    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
