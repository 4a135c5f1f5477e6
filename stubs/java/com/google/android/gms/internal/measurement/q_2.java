// Stand-in for a deferred value of the script interpreter.
package com.google.android.gms.internal.measurement;

public class q_2 extends n_2 {
}
