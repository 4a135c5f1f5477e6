/*
 * Maps a button's mode index to a length of time and hands it to the activity's disableProtection,
 * so five buttons can share one listener class.
 */
package app.compat;

import android.view.View;

import callfilter.app.DisableSecurityActivity;

public final class DisableSecurityClickListener implements View.OnClickListener {
    public final int mode;
    public final DisableSecurityActivity activity;

    public DisableSecurityClickListener(DisableSecurityActivity disableSecurityActivity, int i) {
        this.mode = i;
        this.activity = disableSecurityActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        DisableSecurityActivity disableSecurityActivity = this.activity;
        // durations in milliseconds: 1 h, 3 h, 8 h, 24 h, 48 h
        switch (i) {
            case 0:
                int i2 = DisableSecurityActivity.DEFAULT_MODE;
                // 3600000 is 60 × 60 × 1000 ms; each case passes only the length, and the activity
                // does the switching off.
                disableSecurityActivity.disableProtection(3600000L);
                return;
            case 1:
                int i3 = DisableSecurityActivity.DEFAULT_MODE;
                disableSecurityActivity.disableProtection(10800000L);
                return;
            case 2:
                int i4 = DisableSecurityActivity.DEFAULT_MODE;
                disableSecurityActivity.disableProtection(28800000L);
                return;
            case 3:
                int i5 = DisableSecurityActivity.DEFAULT_MODE;
                disableSecurityActivity.disableProtection(86400000L);
                return;
            default:
                int i6 = DisableSecurityActivity.DEFAULT_MODE;
                // Any mode outside 0 to 3 falls through to 172800000 ms, which is 48 × 3600000.
                disableSecurityActivity.disableProtection(172800000L);
                return;
        }
    }
}
