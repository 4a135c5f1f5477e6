// Stand-in for the script interpreter's require function.
package com.google.android.gms.internal.measurement;

public class k9_2 extends n_2 {
    public k9_2(o5_2 modules) {
    }
}
