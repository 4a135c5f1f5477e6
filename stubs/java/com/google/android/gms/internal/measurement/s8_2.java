// Stand-in for a measurement feature-flag touch.
package com.google.android.gms.internal.measurement;

public class s8_2 {
    public static void a() {
    }
}
