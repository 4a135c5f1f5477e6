/*
 * Reacts to switch changes on the UnsafeSettings screen, with one listener per switch picked by
 * the index given at construction. Indices 0 to 4 and the default each store the new checked state
 * under their own key in the private "Settings" preferences via putSetting. Indices 5 and 6 hand
 * the state to setters on UnsafeSettings itself. Every branch passes on exactly the isChecked
 * value, so the stored flag tracks the switch.
 */
package app.compat;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import callfilter.app.UnsafeSettings;
import checks.Checks;

public class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final UnsafeSettings settings;

    public SettingsToggleListener(UnsafeSettings unsafeSettings, int index) {
        this.index = index;
        this.settings = unsafeSettings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each case first checks that compoundButton is non-null through
        // Checks.checkNotNullParameter before writing, and the button is not read otherwise. For
        // example, index 3 switched on stores useMasks=true, and switched off stores
        // useMasks=false.
        switch (index) {
            case 0:
                Checks.checkNotNullParameter("<unused var>", compoundButton);
                if (isChecked) {
                    putSetting("compactMode", true);
                    return;
                } else {
                    putSetting("compactMode", false);
                    return;
                }
            case 1:
                Checks.checkNotNullParameter("<unused var>", compoundButton);
                if (isChecked) {
                    putSetting("wW", true);
                    return;
                } else {
                    putSetting("wW", false);
                    return;
                }
            case 2:
                Checks.checkNotNullParameter("<unused var>", compoundButton);
                if (isChecked) {
                    putSetting("hideContacts", true);
                    return;
                } else {
                    putSetting("hideContacts", false);
                    return;
                }
            case 3:
                Checks.checkNotNullParameter("<unused var>", compoundButton);
                if (isChecked) {
                    putSetting("useMasks", true);
                    return;
                } else {
                    putSetting("useMasks", false);
                    return;
                }
            case 4:
                Checks.checkNotNullParameter("<unused var>", compoundButton);
                if (isChecked) {
                    putSetting("notAsk", true);
                    return;
                } else {
                    putSetting("notAsk", false);
                    return;
                }
            case 5:
                Checks.checkNotNullParameter("<unused var>", compoundButton);
                if (isChecked) {
                    // Unlike the other branches, indices 5 and 6 do not write preferences here.
                    // Storing the value is left to setExpectContacts and setMuteCalls on
                    // UnsafeSettings.
                    settings.setExpectContacts(true);
                    return;
                } else {
                    settings.setExpectContacts(false);
                    return;
                }
            case 6:
                Checks.checkNotNullParameter("<unused var>", compoundButton);
                if (isChecked) {
                    settings.setMuteCalls(true);
                    return;
                } else {
                    settings.setMuteCalls(false);
                    return;
                }
            // Any index outside 0 to 6, including negative ones, lands here and writes
            // dnsContactsError.
            default:
                Checks.checkNotNullParameter("<unused var>", compoundButton);
                if (isChecked) {
                    putSetting("dnsContactsError", true);
                    return;
                } else {
                    putSetting("dnsContactsError", false);
                    return;
                }
        }
    }

    // Stores a flag in the "Settings" preferences
    private void putSetting(String key, boolean value) {
        // Mode 0 is MODE_PRIVATE. If no preferences or editor is returned, the null checks skip
        // the write without notice. apply() saves in the background and reports no failure.
        SharedPreferences sharedPreferences = settings.getSharedPreferences("Settings", 0);
        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (editor != null) {
            editor.putBoolean(key, value);
        }
        if (editor != null) {
            editor.apply();
        }
    }
}
