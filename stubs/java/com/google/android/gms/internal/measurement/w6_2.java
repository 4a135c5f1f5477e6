// Stand-in for a GMS phenotype flag holder (play-services-measurement internal, not on the classpath).
package com.google.android.gms.internal.measurement;

public final class w6_2 {
    public static final w6_2 l = new w6_2();

    public w6_2 get() {
        return this;
    }
}
