package holders;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** The views of PassiveModeActivity's content (not app.rules.BackupViews). */
public final class BackupViews {
    public final MaterialButton permissionButton;
    public final SwitchMaterial hybridSwitch;
    public final SwitchMaterial passiveSwitch;
    public final TextView permissionWarning;

    /**
     * Takes views the caller already found. No lookup or null check happens here.
     */
    public BackupViews(MaterialButton permissionButton, SwitchMaterial hybridSwitch, SwitchMaterial passiveSwitch,
            TextView permissionWarning) {
        this.permissionButton = permissionButton;
        this.hybridSwitch = hybridSwitch;
        this.passiveSwitch = passiveSwitch;
        this.permissionWarning = permissionWarning;
    }
}
