// Stand-in for the GMS conditional-property parcelable zzae (play-services-measurement internal, not on the classpath); no creator here.
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

public abstract class zzae implements Parcelable {
    public static final Parcelable.Creator<zzae> CREATOR = null;
}
