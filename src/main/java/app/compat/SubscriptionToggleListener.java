/*
 * Keeps two product radio buttons mutually exclusive by hand. When one becomes checked, the
 * subscription screen's selected product id is set and the other button is unchecked. Mode 0 sets
 * p1y and unchecks radioMon; any other mode sets p4w and unchecks radioAnnual.
 */
package app.compat;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import callfilter.app.SubscriptionInfoActivity;

import checks.Checks;

import com.google.android.material.datepicker.InternationalCallChecker;

public final class SubscriptionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SubscriptionInfoActivity activity;

    public SubscriptionToggleListener(SubscriptionInfoActivity subscriptionInfoActivity, int i) {
        this.mode = i;
        this.activity = subscriptionInfoActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.mode;
        SubscriptionInfoActivity subscriptionInfoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SubscriptionInfoActivity.INITIAL_INDEX;
                Checks.checkParameterNotNull("<unused var>", compoundButton);
                // Unchecked events do nothing, so clearing the other button here neither changes
                // the product id nor loops back.
                if (isChecked) {
                    subscriptionInfoActivity.setSelectedProductId("p1y");
                    var binding = subscriptionInfoActivity.contentBinding;
                    if (binding != null) {
                        ((RadioButton) binding.radioMon).setChecked(false);
                        return;
                    } else {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                }
                return;
            default:
                int i3 = SubscriptionInfoActivity.INITIAL_INDEX;
                Checks.checkParameterNotNull("<unused var>", compoundButton);
                if (isChecked) {
                    subscriptionInfoActivity.setSelectedProductId("p4w");
                    var binding2 = subscriptionInfoActivity.contentBinding;
                    if (binding2 != null) {
                        ((RadioButton) binding2.radioAnnual).setChecked(false);
                        return;
                    } else {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                }
                return;
        }
    }
}
