/*
 * Serves the rule order screen in two roles. It receives the outcome of a contacts permission
 * request for a rule that the activity marked as pending. It also reacts to the premium upsell's
 * subscribe result by opening a purchase path chosen from the stored country. The activity's
 * ruleType field is the shared state: it must be set before the permission result arrives, and it
 * is cleared here on every call.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentResultListener;

import arrays.ArrayUtils;

import callback.ResultCallback;

import callfilter.app.R;
import callfilter.app.RuleOrderActivity;
import callfilter.app.SubscriptionInfoActivity;
import callfilter.app.db.RuleType;

import checks.Checks;

import permission.PermissionUtils;

import rules.RuleListHolder;

public final class RuleOrderCallback implements ResultCallback, FragmentResultListener {
    public final RuleOrderActivity activity;

    @Override // callback.ResultCallback
    public void onResult(Object result) {
        // The result must be a Boolean. True enables the pending rule, and false shows a refusal
        // toast.
        Boolean granted = (Boolean) result;
        RuleOrderActivity ruleOrderActivity = this.activity;
        RuleType ruleType = ruleOrderActivity.ruleType;
        // Clearing before any check means a result is applied at most once, and a result with no
        // pending rule is dropped.
        ruleOrderActivity.ruleType = null;
        if (ruleType == null) {
            return;
        }
        if (granted.booleanValue()) {
            SharedPreferences sharedPreferences = ruleOrderActivity.getSharedPreferences("rule_prefs", 0);
            RuleType[] values = {
                    RuleType.WHITELIST,
                    RuleType.BLACKLIST,
                    RuleType.IGNORE_CONTACTS,
                    RuleType.CLOUD,
                    RuleType.COMMUNITY,
                    RuleType.ALLOW_CONTACTS_ONLY
            };
            ArrayUtils.asList(values);
            boolean hasContactsPermission = true;
            // checkSelfPermission returns 0 for a granted permission, so any other value means
            // contacts cannot be read.
            if (PermissionUtils.checkSelfPermission(ruleOrderActivity, "android.permission.READ_CONTACTS") != 0) {
                hasContactsPermission = false;
            }
            // The ignore-contacts rule is switched on only when its key has never been written, so
            // an earlier stored choice is kept. For example, with the key absent and access
            // granted it becomes true; with it stored as false it stays false.
            if (hasContactsPermission && !sharedPreferences.contains("en_IGNORE_CONTACTS")) {
                sharedPreferences.edit().putBoolean("en_IGNORE_CONTACTS", true).apply();
            }
            ((RuleListHolder) ruleOrderActivity.ruleListHolder.getValue()).setEnabled(ruleType, true);
            return;
        }
        // When access is refused the pending rule stays as it was and only the toast is shown.
        Toast.makeText(ruleOrderActivity, ruleOrderActivity.getString(R.string.sAccessToContactsNotGranted), 0).show();
    }

    @Override // androidx.fragment.app.x0_2
    public void onFragmentResult(String requestKey, Bundle bundle) {
        int i = RuleOrderActivity.INITIAL_STATE;
        // Only the subscribe action, as sent by the upsell's subscribe button, leads anywhere;
        // other bundles are ignored.
        if (!Checks.areEqual(bundle.getString("action"), "subscribe")) {
            return;
        }
        Context context = this.activity;
        SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", 0);
        // A missing Settings file or uCountry gives nn, which leads to the in-app subscription
        // screen.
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
            // A missing Security key gives an empty app_id value in the opened link.
            String string2 = sharedPreferences2 != null ? sharedPreferences2.getString("key", "") : null;
            if (string2 == null) {
                string2 = "";
            }
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://shop.example/magazin?app_id=".concat(string2))));
            return;
        }
        context.startActivity(new Intent(context, SubscriptionInfoActivity.class));
    }

    public RuleOrderCallback(RuleOrderActivity ruleOrderActivity) {
        this.activity = ruleOrderActivity;
    }
}
