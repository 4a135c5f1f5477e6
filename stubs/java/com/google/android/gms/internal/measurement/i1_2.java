// Stand-in for the script interpreter's internal.platform module.
package com.google.android.gms.internal.measurement;

public class i1_2 {
}
