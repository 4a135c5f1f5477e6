// Stand-in for an R8-outlined hash step of generated hashCode(): result * 31.
package com.google.android.gms.internal.play_billing;

public final class s_2 {
    public static int c0(int result) {
        return result * 31;
    }
}
