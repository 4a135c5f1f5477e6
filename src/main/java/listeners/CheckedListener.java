package listeners;

import android.widget.CompoundButton;

import callfilter.app.BackupActivity;

/** The backup screen's "lists only" box (kind 1): while ticked, save and restore skip settings and recent calls. */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final BackupActivity activity;

    public CheckedListener(BackupActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unticking sets skipRestore back to false, so save and restore follow the box's current
        // state.
        activity.skipRestore = checked;
    }
}
