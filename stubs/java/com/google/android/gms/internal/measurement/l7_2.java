// Stand-in for GMS phenotype flags (play-services-measurement internal, not on the classpath), at default values.
package com.google.android.gms.internal.measurement;

public final class l7_2 {
    public static final MeasurementFlag a = new MeasurementFlag(Boolean.FALSE);
}
