// Stand-in for a GMS phenotype flag holder (play-services-measurement internal, not on the classpath).
package com.google.android.gms.internal.measurement;

public final class m8_2 {
    public static final m8_2 l = new m8_2();

    public m8_2 get() {
        return this;
    }
}
