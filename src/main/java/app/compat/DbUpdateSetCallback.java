/*
 * Handles two events of the database update screen. A pull-to-refresh only stops the refresh
 * indicator. A fragment result with the subscribe action sends the user down a purchase path
 * chosen by the country stored in Settings: either a browser link carrying the Security key, or
 * the in-app subscription screen.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callfilter.app.DbUpdateSetActivity;
import callfilter.app.SubscriptionInfoActivity;

import checks.Checks;

import layout.DbUpdateSetBinding;

public final class DbUpdateSetCallback implements FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    public final DbUpdateSetActivity activity;

    public DbUpdateSetCallback(DbUpdateSetActivity dbUpdateSetActivity) {
        this.activity = dbUpdateSetActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.j_2
    public void onRefresh() {
        int i = DbUpdateSetActivity.INITIAL_INDEX;
        DbUpdateSetActivity dbUpdateSetActivity = this.activity;
        SharedPreferences sharedPreferences = dbUpdateSetActivity.getSharedPreferences("Settings", 0);
        if (sharedPreferences != null) {
            sharedPreferences.getBoolean("isSubscribed", false);
        }
        DbUpdateSetBinding dbUpdateSetBinding = dbUpdateSetActivity.binding;
        // No work is started here, so the indicator must be stopped at once or it would keep
        // spinning.
        if (dbUpdateSetBinding != null) {
            ((SwipeRefreshLayout) dbUpdateSetBinding.swipeRefresh).setRefreshing(false);
        } else {
            // The binding must be set before any refresh can arrive; a null binding ends in a
            // throw.
            Checks.throwUninitialized("bi");
            throw null;
        }
    }

    @Override // androidx.fragment.app.x0_2
    public void onFragmentResult(String requestKey, Bundle bundle) {
        int i = DbUpdateSetActivity.INITIAL_INDEX;
        // Any bundle whose action is not subscribe is ignored, including one with no action key.
        // The upsell sheet's subscribe button sends action subscribe.
        if (!Checks.areEqual(bundle.getString("action"), "subscribe")) {
            return;
        }
        Context context = this.activity;
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", 0);
        // nn is the fallback when Settings or uCountry is missing, so such users always take the
        // in-app route.
        String country = "nn";
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("uCountry", "nn");
            if (string != null) {
                country = string;
            }
        }
        // RU users buy on the web shop, everyone else gets the in-app subscription screen
        if (country.equals("RU")) {
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("Security", 0);
            // A missing Security file or key becomes an empty string, so the opened link then ends
            // with app_id= and no value.
            String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("key", "") : null;
            if (string2 == null) {
                string2 = "";
            }
            // The key is appended as it is; with a key abc the query ends in app_id=abc.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/magazin?app_id=".concat(string2))));
            return;
        }
        context.startActivity(new Intent(context, SubscriptionInfoActivity.class));
    }
}
