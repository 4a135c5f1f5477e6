// Stand-in for a GMS phenotype flag holder (play-services-measurement internal, not on the classpath).
package com.google.android.gms.internal.measurement;

public final class l6_2 {
    public static final l6_2 l = new l6_2();

    public l6_2 get() {
        return this;
    }
}
