// Stand-in for a GMS remote-config proto (play-services-measurement internal, not on the classpath): its size/version field.
package com.google.android.gms.internal.measurement;

public interface j2_2 {
    int p();
}
