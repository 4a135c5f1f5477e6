/*
 * Dispatches HelpUsActivity button clicks by construction index to four actions: 0 opens the app's
 * store page, 1 shares the store link as plain text, 2 opens a donation web page, and any other
 * index shows a premium upsell bottom sheet. Every action runs against the activity held in a
 * field. The clicked view is passed along, but none of the helpers read it.
 */
package app.compat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import callfilter.app.HelpUsActivity;
import callfilter.app.PremiumUpsell;

import kotlin.Pair;

import remote.BundleUtils;
import checks.Checks;

public final class HelpUsClickListener implements View.OnClickListener {
    public final int index;
    public final HelpUsActivity activity;

    public HelpUsClickListener(HelpUsActivity helpUsActivity, int index) {
        this.index = index;
        this.activity = helpUsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                openStorePage(view);
                return;
            case 1:
                shareAppLink(view);
                return;
            case 2:
                openDonationPage(view);
                return;
            default:
                showPremiumUpsell(view);
                return;
        }
    }

    private final void openDonationPage(View view) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://buymeacoffee.com/sampledev")));
    }

    private final void openStorePage(View view) {
        Uri storeUri = Uri.parse("market://details?id=callfilter.app");
        Checks.checkNotNullExpressionValue("parse(...)", storeUri);
        Intent intent = new Intent("android.intent.action.VIEW", storeUri);
        // NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT
        intent.addFlags(1208483840);
        // The market: URI needs a store app that can handle it. When none can, startActivity
        // throws ActivityNotFoundException, and the same listing is opened as a Google Play web
        // URL instead.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=callfilter.app")));
        }
    }

    private final void showPremiumUpsell(View view) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Checks.checkNotNullExpressionValue("getSupportFragmentManager(...)", fragmentManager);
        // Looking up the tag first keeps repeated taps from stacking a second PremiumUpsell while
        // one is already shown under that tag.
        if (fragmentManager.findFragmentByTag("PremiumUpsellBottomSheet") == null) {
            PremiumUpsell upsell = new PremiumUpsell();
            upsell.setArguments(BundleUtils.bundleOf(new Pair<>("source", "rule_order_drag")));
            upsell.show(fragmentManager, "PremiumUpsellBottomSheet");
        }
    }

    private final void shareAppLink(View view) {
        Intent intent = new Intent();
        // ACTION_SEND with type text/plain lets the system offer any app that accepts shared text,
        // and the store URL travels as EXTRA_TEXT.
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=callfilter.app");
        intent.setType("text/plain");
        activity.startActivity(intent);
    }
}
