// Stand-in for the script interpreter's statement helpers.
package com.google.android.gms.internal.measurement;

public class n0_2 {
    public static n_2 b(t3_2 statement) {
        return n_2.b;
    }

    public static void i(app.rules.BackupViews scope) {
    }
}
