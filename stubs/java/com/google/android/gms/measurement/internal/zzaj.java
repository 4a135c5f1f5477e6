// Stand-in for the GMS parcelable zzaj (play-services-measurement internal, not on the classpath); no creator here.
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

public abstract class zzaj implements Parcelable {
    public static final Parcelable.Creator<zzaj> CREATOR = null;
}
