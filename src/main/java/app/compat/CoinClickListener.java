/*
 * Handles three buttons on the coin screen by kind: 0 opens the publisher's store search, 1 starts
 * an email to a support address, and any other kind checks the typed order id. An id of the
 * expected shape is written into the "Settings" preferences as an active subscription with a
 * pending server sync, passed to CallFilterNetwork.launchVerification, and confirmed in a text
 * view and a toast; an id of 22 characters or fewer gets an error message instead. The activity's
 * contentBinding must be set before a click of the third kind, or
 * UninitializedPropertyAccessException is thrown.
 */
package app.compat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.x_2;

import callfilter.app.CoinActivity;
import callfilter.app.R;

import callfilter.app.net.CallFilterNetwork;
import kotlin.UninitializedPropertyAccessException;

public final class CoinClickListener implements View.OnClickListener {
    public final CoinActivity activity;
    public final int kind;

    public CoinClickListener(CoinActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                CoinActivity activity1 = activity;
                try {
                    Uri marketUri = Uri.parse("market://search?q=pub:ExampleApps");
                    activity1.startActivity(new Intent("android.intent.action.VIEW", marketUri));
                } catch (ActivityNotFoundException e) {
                    Uri webUri = Uri.parse("https://play.google.com/store/search?q=pub:ExampleApps");
                    activity1.startActivity(new Intent("android.intent.action.VIEW", webUri));
                }
                break;
            case 1:
                CoinActivity activity2 = activity;
                Uri emailUri = Uri.parse("mailto:support@mail.example");
                // SENDTO with a mailto URI limits the choice to mail apps; the chooser is given an
                // empty title.
                Intent intent = new Intent("android.intent.action.SENDTO", emailUri);
                intent.putExtra("android.intent.extra.SUBJECT", "[Android] Coin activation issue");
                intent.putExtra("android.intent.extra.TEXT", "");
                activity2.startActivity(Intent.createChooser(intent, ""));
                break;
            default:
                x_2 binding3 = activity.contentBinding;
                if (binding3 == null) {
                    throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
                }
                String editable = ((EditText) binding3.d).getText().toString();
                CoinActivity activity3 = activity;
                // More than 22 characters keeps every substring below in range. Example:
                // GPA.1234-5678-9012-34567 passes, as positions 0 to 3 read GPA. and positions 8,
                // 13 and 18 are all '-'.
                if (editable.length() > 22) {
                    String substring = editable.substring(0, 4);
                    String substring2 = editable.substring(8, 9);
                    String substring3 = editable.substring(13, 14);
                    String substring4 = editable.substring(18, 19);
                    // Order ids look like "GPA." followed by groups separated by '-'
                    boolean valid = substring.equals("GPA.") & substring2.equals(substring3) & substring3.equals(substring4) & substring4.equals("-");

                    // A long input that fails the pattern changes nothing and shows no message.
                    if (valid) {
                        Context context = activity3.getApplicationContext();
                        CallFilterNetwork coin = new CallFilterNetwork(context, 11);
                        // Every write below is skipped when no editor is obtained; apply updates
                        // the preferences in memory at once and writes them to disk in the
                        // background.
                        SharedPreferences preferences = context.getSharedPreferences("Settings", 0);
                        SharedPreferences.Editor edit = preferences != null ? preferences.edit() : null;
                        if (edit != null) {
                            edit.putBoolean("isSubscribed", true);
                        }
                        if (edit != null) {
                            edit.putString("token", "coin");
                        }
                        if (edit != null) {
                            // The entered id is stored under both coinOrder and order.
                            edit.putString("coinOrder", editable);
                        }
                        if (edit != null) {
                            edit.putString("order", editable);
                        }
                        if (edit != null) {
                            edit.putBoolean("serverSyncPending", true);
                        }
                        if (edit != null) {
                            edit.apply();
                        }
                        CallFilterNetwork.launchVerification(coin, "coin", editable);
                        x_2 binding4 = activity3.contentBinding;
                        if (binding4 != null) {
                            ((TextView) binding4.f_2).setText(activity3.getString(R.string.coin_id_enteres_and_saved));
                            Toast.makeText(activity3.getApplicationContext(), activity3.getString(R.string.coin_id_enteres_and_saved), 0).show();
                        } else {
                            throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
                        }
                    }
                } else {
                    // With 22 characters or fewer the error text goes to the same text view and to
                    // a short toast.
                    x_2 binding5 = activity3.contentBinding;
                    if (binding5 != null) {
                        ((TextView) binding5.f_2).setText(activity3.getString(R.string.coin_order_id_is_not_valid));
                        Toast.makeText(activity3.getApplicationContext(), activity3.getString(R.string.coin_order_id_is_not_valid), 0).show();
                    } else {
                        throw new UninitializedPropertyAccessException("lateinit property b has not been initialized");
                    }
                }
                break;
        }
    }
}
