// Stand-in for a statement of the script interpreter.
package com.google.android.gms.internal.measurement;

public class t3_2 {
}
