/*
 * Checked-change handler for three switches on the PBL screen, selected by mode. Auto-update and
 * online checking are premium features, while the offline option is saved for anyone. For the
 * premium switches, the subscription flag in Settings decides between two outcomes: the new state
 * is saved through the activity, or the premium upsell sheet is shown and the switch is forced
 * back off. The upsell carries a source argument that its subscribe button passes back in its
 * fragment result.
 */
package app.compat;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;

import binding.ActivityPblBinding;

import callfilter.app.PblActivity;
import callfilter.app.PremiumUpsell;

import checks.Checks;

import kotlin.Pair;

import remote.BundleUtils;

public final class PblSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final PblActivity activity;

    public PblSwitchListener(PblActivity pblActivity, int i) {
        this.mode = i;
        this.activity = pblActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.mode;
        PblActivity pblActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = PblActivity.INITIAL_INDEX;
                Checks.checkParameterNotNull("<unused var>", compoundButton);
                // A missing Settings file or flag counts as not subscribed, so the premium path is
                // refused by default.
                SharedPreferences sharedPreferences = pblActivity.getApplicationContext().getSharedPreferences("Settings", 0);
                boolean isSubscribed = false;
                if (sharedPreferences != null) {
                    isSubscribed = sharedPreferences.getBoolean("isSubscribed", false);
                }
                // Only turning the switch on is gated by the subscription.
                if (isChecked) {
                    if (isSubscribed) {
                        pblActivity.saveAutoUpdate(true);
                    } else {
                        // premium only: offer the subscription and switch the toggle back off
                        FragmentManager fragmentManager = pblActivity.getSupportFragmentManager();
                        Checks.checkExpressionNotNull("getSupportFragmentManager(...)", fragmentManager);
                        // The tag check keeps repeated toggles from stacking several upsell
                        // sheets.
                        if (fragmentManager.findFragmentByTag("PremiumUpsellBottomSheet") == null) {
                            PremiumUpsell premiumUpsell = new PremiumUpsell();
                            // This source is echoed back by the sheet's subscribe button in the
                            // premium_upsell_result bundle.
                            premiumUpsell.setArguments(BundleUtils.bundleOf(new Pair("source", "filter_order_toggle")));
                            premiumUpsell.show(fragmentManager, "PremiumUpsellBottomSheet");
                        }
                        ActivityPblBinding activityPblBinding = pblActivity.binding;
                        if (activityPblBinding != null) {
                            // If this listener is attached to this switch, resetting it fires
                            // onCheckedChanged again with isChecked false, which then saves
                            // auto-update as off.
                            activityPblBinding.autoUpdateSwitch.setChecked(false);
                            return;
                        } else {
                            Checks.throwUninitialized("b");
                            throw null;
                        }
                    }
                } else {
                    // Switching off is saved whether or not the user is subscribed.
                    pblActivity.saveAutoUpdate(false);
                    return;
                }
                // Reached only after a subscribed user turned auto-update on.
                break;
            case 1:
                int i3 = PblActivity.INITIAL_INDEX;
                Checks.checkParameterNotNull("<unused var>", compoundButton);
                SharedPreferences sharedPreferences2 = pblActivity.getApplicationContext().getSharedPreferences("Settings", 0);
                boolean isSubscribed2 = false;
                if (sharedPreferences2 != null) {
                    isSubscribed2 = sharedPreferences2.getBoolean("isSubscribed", false);
                }
                if (isChecked) {
                    if (isSubscribed2) {
                        pblActivity.saveOnlineState(true);
                        return;
                    }
                    FragmentManager fragmentManager2 = pblActivity.getSupportFragmentManager();
                    Checks.checkExpressionNotNull("getSupportFragmentManager(...)", fragmentManager2);
                    if (fragmentManager2.findFragmentByTag("PremiumUpsellBottomSheet") == null) {
                        PremiumUpsell premiumUpsell2 = new PremiumUpsell();
                        premiumUpsell2.setArguments(BundleUtils.bundleOf(new Pair("source", "filter_order_toggle")));
                        premiumUpsell2.show(fragmentManager2, "PremiumUpsellBottomSheet");
                    }
                    ActivityPblBinding activityPblBinding2 = pblActivity.binding;
                    if (activityPblBinding2 != null) {
                        // The same reset for the online switch. The same re-entry with isChecked
                        // false would call saveOnlineState(false).
                        activityPblBinding2.onlineSwitch.setChecked(false);
                        return;
                    } else {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                }
                pblActivity.saveOnlineState(false);
                return;
            default:
                int i4 = PblActivity.INITIAL_INDEX;
                Checks.checkParameterNotNull("<unused var>", compoundButton);
                // This reads through the activity's own context rather than the application
                // context; both name the same Settings file of the app.
                SharedPreferences sharedPreferences3 = pblActivity.getSharedPreferences("Settings", 0);
                SharedPreferences.Editor edit = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                if (edit != null) {
                    // clOffline simply mirrors the switch. With a null editor nothing is stored
                    // and no error is raised.
                    edit.putBoolean("clOffline", isChecked);
                }
                if (edit != null) {
                    edit.apply();
                    return;
                }
                return;
        }
    }
}
