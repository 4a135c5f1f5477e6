// Stand-in for material's TextDrawableHelper.TextDrawableDelegate (library-restricted): the drawable whose text the helper measures.
package com.google.android.material.internal;

public interface a0_2 {
    int[] getState();

    void a();

    boolean onStateChange(int[] state);
}
