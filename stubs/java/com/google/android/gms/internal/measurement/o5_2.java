// Stand-in for the script interpreter's module registry.
package com.google.android.gms.internal.measurement;

public class o5_2 {
    public java.util.HashMap k;
}
