// Stand-in for the measurement script interpreter (also a libphonenumber metadata container).
// Live screens also use it as a two-view holder: ContactsHelpActivity (l = button, m = scroll view),
// HelpDefaultApp10 (l = root, m = content holder).
package com.google.android.gms.internal.measurement;

public class f4_2 {
    public Object l;
    public Object m;

    public f4_2(int kind, boolean flag) {
    }

    public f4_2(Object root, Object l, Object m) {
        this.l = l;
        this.m = m;
    }

    public f4_2(Object l, Object m, int kind, boolean flag) {
        this.l = l;
        this.m = m;
    }

    public n_2 q(app.rules.BackupViews scope, n_2 value) {
        return value;
    }

    public void s(s_2 commands) {
    }

    public void b(Object metadata) {
    }
}
