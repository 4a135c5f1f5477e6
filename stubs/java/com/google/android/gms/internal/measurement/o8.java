// Stand-in for GMS phenotype flags (play-services-measurement internal, not on the classpath), at default values.
package com.google.android.gms.internal.measurement;

public final class o8 {
    public static final MeasurementFlag c = new MeasurementFlag(0.0d);
    public static final MeasurementFlag d = new MeasurementFlag(0L);
}
