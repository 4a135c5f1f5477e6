package binding;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * PblActivity's binding (activity_pbl) as PblSwitchListener reads it: switchAutoUpdate and
 * switchOnline. databinding.ActivityPblBinding is the whole binding.
 */
public abstract class ActivityPblBinding extends app.binding.ActivityPblBinding {
    public final SwitchCompat autoUpdateSwitch;
    public final SwitchCompat onlineSwitch;

    protected ActivityPblBinding(TextView statusText, SwitchCompat offline, SwitchCompat autoUpdate, SwitchCompat online) {
        // The same two switches are also the parent's firstOptionSwitch and secondOptionSwitch.
        // Both names point to one view.
        super(statusText, offline, autoUpdate, online);
        this.autoUpdateSwitch = autoUpdate;
        this.onlineSwitch = online;
    }
}
