// Stand-in for the GMS enum zzs (play-services-measurement internal, not on the classpath).
package com.google.android.gms.internal.measurement;

public enum zzs {
    zza, zzb, zzc, zzd, zze
}
