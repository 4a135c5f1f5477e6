// Stand-in for the GMS enum zzfi.zza.zzd (play-services-measurement internal, not on the classpath), named by its binary name as EnumSwitchMaps imports it.
package com.google.android.gms.internal.measurement;

public enum zzfi$zza$zzd {
    zza, zzb, zzc
}
