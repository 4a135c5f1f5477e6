// Stand-in for the GMS event parcelable zzbd (play-services-measurement internal, not on the classpath).
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

public abstract class zzbd implements Parcelable {
}
