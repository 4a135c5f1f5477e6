package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import j2.ListBinding;

/**
 * PblActivity's binding (activity_pbl) as the download's result runnables read it: the offline switch
 * that a loaded list turns on (switchOffline) and the two premium switches (switchAutoUpdate,
 * switchOnline). databinding.ActivityPblBinding is the whole binding.
 */
public abstract class ActivityPblBinding extends ListBinding {
    public final SwitchCompat enableSwitch;
    public final SwitchCompat firstOptionSwitch;
    public final SwitchCompat secondOptionSwitch;

    /**
     * statusText goes to ListBinding. The switches are kept in parameter order, so callers pass
     * offline, auto-update, online, as binding.ActivityPblBinding does.
     */
    protected ActivityPblBinding(TextView statusText, SwitchCompat enableSwitch, SwitchCompat firstOptionSwitch,
            SwitchCompat secondOptionSwitch) {
        super(statusText);
        this.enableSwitch = enableSwitch;
        this.firstOptionSwitch = firstOptionSwitch;
        this.secondOptionSwitch = secondOptionSwitch;
    }
}
