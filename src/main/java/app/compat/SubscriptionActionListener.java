/*
 * Serves HelpUsActivity in two roles. As the pull-to-refresh listener, it reloads the screen
 * content and then stops the spinner. As a fragment result listener, it reacts to a "subscribe"
 * action by opening either a web shop page or SubscriptionInfoActivity, depending on the stored
 * country.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callfilter.app.HelpUsActivity;
import callfilter.app.SubscriptionInfoActivity;
import checks.Checks;

public final class SubscriptionActionListener implements FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    public final HelpUsActivity activity;

    public SubscriptionActionListener(HelpUsActivity helpUsActivity) {
        this.activity = helpUsActivity;
    }

    @Override
    public void onRefresh() {
        HelpUsActivity helpUsActivity = activity;
        helpUsActivity.refreshContent();
        // The spinner is turned off only after refreshContent() has returned. When the activity's
        // binding field bi is still null, Checks.throwUninitializedProperty is called with "bi"
        // instead.
        com.google.android.material.datepicker.InternationalCallChecker binding = helpUsActivity.bi;
        if (binding != null) {
            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        } else {
            Checks.throwUninitializedProperty("bi");
            throw null;
        }
    }

    @Override // androidx.fragment.app.x0_2
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // Only the "action" entry of the bundle decides what happens, and requestKey is not
        // checked. Any action other than "subscribe" returns without effect.
        if (!Checks.areEqual(bundle.getString("action"), "subscribe")) {
            return;
        }
        Context context = activity;
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", 0);
        // A missing uCountry value, or missing preferences, falls back to "nn". That does not
        // equal "RU", so it leads to SubscriptionInfoActivity.
        String string = sharedPreferences != null ? sharedPreferences.getString("uCountry", "nn") : null;
        if (string == null) {
            string = "nn";
        }
        // Users in Russia are sent to the web shop instead of the in-app subscription screen
        if (string.equals("RU")) {
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("Security", 0);
            String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("key", "") : null;
            if (string2 == null) {
                string2 = "";
            }
            // The "key" from the private "Security" preferences is appended unencoded to the shop
            // URL's app_id parameter.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/magazin?app_id=".concat(string2))));
            return;
        }
        context.startActivity(new Intent(context, SubscriptionInfoActivity.class));
    }
}
