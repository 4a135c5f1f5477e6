/*
 * Saves one switch setting to the "Settings" preferences on each change: mode 0 writes passiveMode
 * and every other mode writes hybridMode, each set to the new checked state. The two keys are
 * written independently, so turning one on does not turn the other off here.
 */
package app.compat;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import callfilter.app.PassiveModeActivity;

public final class PassiveModeListener implements CompoundButton.OnCheckedChangeListener {
    public final PassiveModeActivity activity;
    /**
     * 0 picks passiveMode; any other value, not only 1, picks hybridMode.
     */
    public final int mode;

    /**
     * @see PassiveModeActivity
     */
    public PassiveModeListener(PassiveModeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                PassiveModeListener listener01 = this;
                SharedPreferences preferences1;
                SharedPreferences.Editor editor1;
                if (isChecked) {
                    // The two branches of each mode differ only in the value stored: true when
                    // checked, false when unchecked.
                    preferences1 = listener01.activity.getSharedPreferences("Settings", 0);
                    // If getSharedPreferences gives null, no editor exists and the change is not
                    // saved.
                    SharedPreferences.Editor edit1 = preferences1 != null ? preferences1.edit() : null;
                    if (edit1 != null) {
                        edit1.putBoolean("passiveMode", true);
                    }
                    if (edit1 != null) {
                        // apply does not wait for the disk write, so the handler does not block
                        // the UI thread.
                        edit1.apply();
                    }
                } else {
                    SharedPreferences preferences1_0 = listener01.activity.getSharedPreferences("Settings", 0);
                    editor1 = preferences1_0 != null ? preferences1_0.edit() : null;
                    if (editor1 != null) {
                        editor1.putBoolean("passiveMode", false);
                    }
                    if (editor1 != null) {
                        editor1.apply();
                    }
                }
                break;
            default:
                PassiveModeListener listener02 = this;
                SharedPreferences preferences2;
                SharedPreferences.Editor editor2;
                if (isChecked) {
                    // Same steps as mode 0, under the hybridMode key.
                    preferences2 = listener02.activity.getSharedPreferences("Settings", 0);
                    SharedPreferences.Editor edit2 = preferences2 != null ? preferences2.edit() : null;
                    if (edit2 != null) {
                        edit2.putBoolean("hybridMode", true);
                    }
                    if (edit2 != null) {
                        edit2.apply();
                    }
                } else {
                    SharedPreferences preferences2_0 = listener02.activity.getSharedPreferences("Settings", 0);
                    editor2 = preferences2_0 != null ? preferences2_0.edit() : null;
                    if (editor2 != null) {
                        editor2.putBoolean("hybridMode", false);
                    }
                    if (editor2 != null) {
                        editor2.apply();
                    }
                }
                break;
        }
    }
}
