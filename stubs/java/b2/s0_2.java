// Stand-in for androidx.transition.TransitionValues as material's shrunk build names it: a = values, b = view.
package b2;

import android.view.View;

import androidx.transition.TransitionValues;

import java.util.HashMap;

public final class s0_2 {
    public final HashMap a;
    public final View b;

    public s0_2(HashMap values, View view) {
        this.a = values;
        this.b = view;
    }

    /** The same map and view as the given values (their map is a HashMap), or null. */
    public static s0_2 of(TransitionValues values) {
        return values == null ? null : new s0_2((HashMap) values.values, values.view);
    }
}
