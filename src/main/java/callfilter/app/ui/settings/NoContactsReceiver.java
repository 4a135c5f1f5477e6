/*
 * Receives a broadcast and turns off the ignore-contacts and show-contacts switches of the
 * settings fragment it was built with. It reaches the switches through that fragment's binding, so
 * it may only run while that view exists.
 */
package callfilter.app.ui.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import x8.e_2;

@SuppressWarnings("ConstantConditions")
public final class NoContactsReceiver extends BroadcastReceiver {
    public final SettingsFragment fragment;

    public NoContactsReceiver(SettingsFragment settingsFragment) {
        fragment = settingsFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        e_2.e("context", context);
        e_2.e("intent", intent);
        // Unchecking also fires any checked-change listener set on these switches, as setChecked
        // does whenever the state actually changes.
        fragment.binding.switchIgnoreContacts.setChecked(false);
        fragment.binding.switchShowContacts.setChecked(false);
    }
}
