// Stand-in for material's MaterialCheckable (library-restricted): the members CheckableGroup (a_2) calls.
package com.google.android.material.internal;

public interface i_2 {
    int getId();

    boolean isChecked();

    void setChecked(boolean checked);
}
