// Stand-in for the measurement script interpreter's value type.
package com.google.android.gms.internal.measurement;

public class n_2 {
    public static final n_2 b = new n_2();
}
