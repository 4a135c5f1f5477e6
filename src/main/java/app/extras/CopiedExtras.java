/*
 * Copies all entries of another instance's map k into its own; the int constructor ignores its
 * argument and copies DefaultExtras.DEFAULT.
 */
package app.extras;

import f0.v_2;

import java.util.LinkedHashMap;

import x8.e_2;

public final class CopiedExtras extends v_2 {

    public CopiedExtras(int _i) {
        this(DefaultExtras.DEFAULT);
    }

    public CopiedExtras(v_2 initialExtras) {
        super(2);
        e_2.e("initialExtras", initialExtras);
        ((LinkedHashMap) k).putAll((LinkedHashMap) initialExtras.k);
    }
}
