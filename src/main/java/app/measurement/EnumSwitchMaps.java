/*
 * Three static int arrays, each sized to one enum's value count and indexed by constant position,
 * map chosen positions to case numbers from 1 upward. Positions that are not set stay 0. The
 * static block fills them once when the class loads.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzfi$zza$zzd;
import com.google.android.gms.internal.measurement.zzfi$zza$zze;
import com.google.android.gms.internal.measurement.zzs;

/**
 * Internal class used to store generated enums switch maps.
 */
public abstract class EnumSwitchMaps {
    /**
     * A write at a position past the array length would throw ArrayIndexOutOfBoundsException,
     * which the handlers here do not catch.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zzd = new int[zzfi$zza$zzd.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze;
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzs;

    static {
        // Each write has its own handler, so a NoSuchFieldError on one leaves the others set.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zzd[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zzd[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze = new int[zzfi$zza$zze.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzfi$zza$zze[4] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$internal$measurement$zzs = new int[zzs.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Case numbers need not follow position order: position 4 gets 3 and position 3 gets 4.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzs[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
