// Stand-in for material's TextAppearanceFontCallback that TextDrawableHelper (b0_2) hands to a text appearance; a font callback that does nothing here.
package com.google.android.material.internal;

public final class z_2 {
    public final b0_2 owner;

    public z_2(int kind, b0_2 owner) {
        this.owner = owner;
    }
}
