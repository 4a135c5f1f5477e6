// Stand-in for GMS phenotype flags (play-services-measurement internal, not on the classpath), at default values.
package com.google.android.gms.internal.measurement;

public final class n6_2 {
    public static final MeasurementFlag a = new MeasurementFlag(0L);
    public static final MeasurementFlag p = new MeasurementFlag(0L);
    public static final MeasurementFlag t = new MeasurementFlag(0L);
    public static final MeasurementFlag y = new MeasurementFlag(0L);
    public static final MeasurementFlag I = new MeasurementFlag(0L);
    public static final MeasurementFlag V = new MeasurementFlag(0L);
    public static final MeasurementFlag W = new MeasurementFlag(0L);
    public static final MeasurementFlag Y = new MeasurementFlag(0L);
}
