// Stand-in for the measurement script interpreter (also a libphonenumber metadata container).
package com.google.android.gms.internal.measurement;

public class f4_2 {
    public Object l;
    public Object m;

    public f4_2(int kind, boolean flag) {
    }

    public f4_2(Object first, Object second, int kind, boolean flag) {
    }

    public n_2 q(app.rules.BackupViews scope, n_2 value) {
        return value;
    }

    public void s(s_2 commands) {
    }

    public void b(Object metadata) {
    }
}
