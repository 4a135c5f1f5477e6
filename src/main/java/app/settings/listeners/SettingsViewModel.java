package app.settings.listeners;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.z_2;

/**
 * Empty view model; its constructor only creates a holder with an empty value.
 */
public final class SettingsViewModel extends q0_2 {
    public SettingsViewModel() {
        new z_2().d("");
    }
}
