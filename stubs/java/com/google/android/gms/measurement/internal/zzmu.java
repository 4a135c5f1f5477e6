// Stand-in for the GMS parcelable zzmu (play-services-measurement internal, not on the classpath); no creator here.
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

public abstract class zzmu implements Parcelable {
    public static final Parcelable.Creator<zzmu> CREATOR = null;
}
