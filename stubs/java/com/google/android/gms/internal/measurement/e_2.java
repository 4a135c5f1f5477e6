// Stand-in for a statement block of the script interpreter.
package com.google.android.gms.internal.measurement;

public class e_2 {
    public java.util.Iterator z() {
        return java.util.Collections.emptyIterator();
    }

    public n_2 o(int index) {
        return n_2.b;
    }
}
