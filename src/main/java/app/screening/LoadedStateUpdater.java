/*
 * Runnable that marks the loaded screen as active. It sets the status text to the
 * loaded-and-enabled string and turns the enable switch on. When checkAll is set, it also turns
 * both option switches on.
 */
package app.screening;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import callfilter.app.R;

import app.backup.BackupViews;
import app.binding.ActivityPblBinding;

public final class LoadedStateUpdater implements Runnable {
    public final BackupViews views;
    public final boolean checkAll;

    public LoadedStateUpdater(BackupViews backupViews, boolean checkAll) {
        this.views = backupViews;
        this.checkAll = checkAll;
    }

    @Override
    public final void run() {
        TextView textView;
        SwitchCompat switchCompat;
        BackupViews backupViews = this.views;
        // Each view is checked before use, together with the binding. A null binding makes the run
        // do nothing, and a missing view skips only its own step.
        ActivityPblBinding activityPblBinding = (ActivityPblBinding) backupViews.binding;
        if (activityPblBinding != null && (textView = activityPblBinding.statusText) != null) {
            textView.setText(((Context) backupViews.context).getString(R.string.loaded_and_enabled));
        }
        if (activityPblBinding != null && (switchCompat = activityPblBinding.enableSwitch) != null) {
            switchCompat.setChecked(true);
        }
        // With checkAll false, the two option switches keep whatever state they had.
        if (this.checkAll) {
            if (activityPblBinding != null && (switchCompat = activityPblBinding.firstOptionSwitch) != null) {
                switchCompat.setChecked(true);
            }
            if (activityPblBinding != null && (switchCompat = activityPblBinding.secondOptionSwitch) != null) {
                switchCompat.setChecked(true);
            }
        }
    }
}
