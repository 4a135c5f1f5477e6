// Stand-in for the GMS user-property parcelable zzno (play-services-measurement internal, not on the classpath); no creator here.
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

public abstract class zzno implements Parcelable {
    public static final Parcelable.Creator<zzno> CREATOR = null;
}
