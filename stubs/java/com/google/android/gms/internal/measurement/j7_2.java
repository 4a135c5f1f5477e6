// Stand-in for a GMS phenotype flag holder (play-services-measurement internal, not on the classpath).
package com.google.android.gms.internal.measurement;

public final class j7_2 {
    public static final j7_2 l = new j7_2();

    public j7_2 get() {
        return this;
    }
}
