// Stand-in for the GMS app-metadata parcelable zzo (play-services-measurement internal, not on the classpath).
package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

public abstract class zzo implements Parcelable {
}
