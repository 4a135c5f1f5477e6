package app.compat;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import callfilter.app.PremiumUpsell;

import kotlin.Pair;

import remote.BundleUtils;

/**
 * Buttons on the upsell sheet; mode 0 only dismisses it, any other mode reports a subscribe action
 * and then dismisses.
 */
public final class PremiumUpsellClickListener implements View.OnClickListener {
    public final int mode;
    public final PremiumUpsell upsell;

    public PremiumUpsellClickListener(PremiumUpsell premiumUpsell, int mode) {
        this.mode = mode;
        this.upsell = premiumUpsell;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.upsell.dismiss();
                return;
            default:
                PremiumUpsell premiumUpsell = this.upsell;
                FragmentManager fragmentManager = premiumUpsell.getParentFragmentManager();
                Pair pair = new Pair("action", "subscribe");
                BaseBundle arguments = premiumUpsell.getArguments();
                String source;
                // Missing arguments or a missing source give an empty source rather than null, so
                // receivers can always read the key.
                if (arguments == null || (source = arguments.getString("source")) == null) {
                    source = "";
                }
                Bundle bundle = BundleUtils.bundleOf(pair, new Pair("source", source));
                // a started listener gets the result at once, otherwise it is kept until one registers
                // Delivered at once only when the registered listener is at least STARTED;
                // otherwise the bundle is stored under the key and replaces any earlier pending
                // result.
                fragmentManager.setFragmentResult("premium_upsell_result", bundle);
                // Dismissal comes after the result is posted, so the result is queued before the
                // sheet leaves.
                premiumUpsell.dismiss();
                return;
        }
    }
}
