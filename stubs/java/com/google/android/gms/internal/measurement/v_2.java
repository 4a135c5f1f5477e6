// Stand-in for a GMS cached config value (play-services-measurement internal, not on the classpath); a type only.
package com.google.android.gms.internal.measurement;

public abstract class v_2 {
}
