// Stand-in for a group of the script interpreter's commands.
package com.google.android.gms.internal.measurement;

public class s_2 {
    public final java.util.ArrayList a = new java.util.ArrayList();

    public s_2(int kind) {
    }
}
