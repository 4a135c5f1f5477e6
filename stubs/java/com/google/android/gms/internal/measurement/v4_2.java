// Stand-in for an R8-outlined hash step of generated hashCode(): result * 31.
package com.google.android.gms.internal.measurement;

public final class v4_2 {
    public static int v(int result) {
        return result * 31;
    }
}
