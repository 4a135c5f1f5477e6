/*
 * Selects one of three block options in a RadioGroup when a view is clicked, with the mode fixed
 * at construction picking which one.
 */
package app.compat;

import android.view.View;
import android.widget.RadioGroup;

import callfilter.app.R;

public final class UnsafeSettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final RadioGroup group;

    public UnsafeSettingsClickListener(RadioGroup radioGroup, int mode) {
        this.mode = mode;
        this.group = radioGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        RadioGroup radioGroup = this.group;
        switch (mode) {
            case 0:
                // RadioGroup.check also unchecks the group's other buttons.
                radioGroup.check(R.id.radioBlockSilent);
                return;
            case 1:
                radioGroup.check(R.id.radioBlockReject);
                return;
            // Any mode other than 0 and 1 selects radioSilenceAllow.
            default:
                radioGroup.check(R.id.radioSilenceAllow);
                return;
        }
    }
}
