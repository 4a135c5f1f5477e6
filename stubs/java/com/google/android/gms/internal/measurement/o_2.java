// Stand-in for a deferred command value of the script interpreter.
package com.google.android.gms.internal.measurement;

public class o_2 extends n_2 {
}
