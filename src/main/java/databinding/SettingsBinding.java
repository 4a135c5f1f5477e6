package databinding;

import android.widget.Button;
import android.widget.TextView;

/**
 * The settings screen's binding as its row listeners read it: the clear-cache button (buttonCache)
 * and the pause/resume row title (title26). SettingsFragmentBinding is the whole binding.
 */
public abstract class SettingsBinding {
    /**
     * SettingsFragmentBinding passes its buttonCache here.
     */
    public final Button clearCacheButton;
    /**
     * A TextView, not a button: SettingsFragmentBinding passes title26 here.
     */
    public final TextView disableSecurityButton;

    protected SettingsBinding(Button clearCacheButton, TextView disableSecurityButton) {
        this.clearCacheButton = clearCacheButton;
        this.disableSecurityButton = disableSecurityButton;
    }
}
