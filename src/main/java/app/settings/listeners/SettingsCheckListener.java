/*
 * Routes a switch's checked state to one of four SettingsFragment setters chosen by mode: 0 saves
 * notify-if-block, 1 saves block-hidden, 2 sets ignore-contacts, and any other value sets
 * show-contacts. Each branch first passes the button through Checks.requireNonNullArg, then
 * forwards isChecked unchanged as true or false.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import callfilter.app.ui.settings.SettingsFragment;

import checks.Checks;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingsFragment fragment;

    /**
     * Mode is stored as given and is not validated.
     */
    public SettingsCheckListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                Checks.requireNonNullArg("<unused var>", compoundButton);
                SettingsFragment settingsFragment = this.fragment;
                // The if and else pass the same value as isChecked; either way, the method returns
                // right after the setter.
                if (isChecked) {
                    settingsFragment.saveNotifyIfBlock(true);
                    return;
                } else {
                    settingsFragment.saveNotifyIfBlock(false);
                    return;
                }
            case 1:
                Checks.requireNonNullArg("<unused var>", compoundButton);
                SettingsFragment settingsFragment2 = this.fragment;
                if (isChecked) {
                    settingsFragment2.saveBlockHidden(true);
                    return;
                } else {
                    settingsFragment2.saveBlockHidden(false);
                    return;
                }
            case 2:
                Checks.requireNonNullArg("<unused var>", compoundButton);
                SettingsFragment settingsFragment3 = this.fragment;
                if (isChecked) {
                    settingsFragment3.setIgnoreContacts(true);
                    return;
                } else {
                    settingsFragment3.setIgnoreContacts(false);
                    return;
                }
            // Any mode outside 0 to 2, including negative values, lands here.
            default:
                Checks.requireNonNullArg("<unused var>", compoundButton);
                SettingsFragment settingsFragment4 = this.fragment;
                if (isChecked) {
                    settingsFragment4.setShowContacts(true);
                    return;
                } else {
                    settingsFragment4.setShowContacts(false);
                    return;
                }
        }
    }
}
