// Stand-in for a control-flow value of the script interpreter.
package com.google.android.gms.internal.measurement;

public class h extends n_2 {
}
