// Stand-in for a number value of the script interpreter.
package com.google.android.gms.internal.measurement;

public class g_2 extends n_2 {
    public g_2(double value) {
    }
}
