package common;

import app.compat.SettingsToggleListener;

import callfilter.app.UnsafeSettings;

/** The name UnsafeSettings uses for app.compat.SettingsToggleListener (index 0..7 per switch). */
public class UnsafeSettingsSwitchListener extends SettingsToggleListener {
    /**
     * i goes to SettingsToggleListener unchanged, and that class decides what each index does.
     */
    public UnsafeSettingsSwitchListener(UnsafeSettings unsafeSettings, int i) {
        super(unsafeSettings, i);
    }
}
