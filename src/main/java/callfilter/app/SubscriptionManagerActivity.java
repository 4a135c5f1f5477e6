package callfilter.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import activity.ActivityEdgeToEdgeHelper;

import app.compat.InsetsDispatcher;
import app.compat.SubscriptionClickListener;

/**
 * The subscription's state: premium or not, the app id (copied for support), subscribe, check again
 * and enter an order id (CoinActivity).
 */
public final class SubscriptionManagerActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the inflated views pick it up.
        String theme = getSharedPreferences("app_prefs", MODE_PRIVATE).getString("theme_key", "default");
        if ("blue_grey".equals(theme)) setTheme(R.style.Theme_CallFilter_BlueGrey);
        else if ("pixel_like".equals(theme)) setTheme(R.style.Theme_CallFilter_PixelLike);
        else setTheme(R.style.Theme_CallFilter);
        super.onCreate(savedInstanceState);
        ActivityEdgeToEdgeHelper.enableEdgeToEdge(this);
        setContentView(R.layout.activity_subscription_manager);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.subscription_manager), new InsetsDispatcher(9));
        // Under a theme without an action bar this is null.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.buttonSubscribe).setOnClickListener(new SubscriptionClickListener(this, 0));
        // Kinds 0..2 pick the action in SubscriptionClickListener: subscribe, copy id, check.
        findViewById(R.id.buttonCopyId).setOnClickListener(new SubscriptionClickListener(this, 1));
        findViewById(R.id.buttonCheck).setOnClickListener(new SubscriptionClickListener(this, 2));
        findViewById(R.id.buttonOrderId).setOnClickListener(v -> startActivity(new Intent(this, CoinActivity.class)));
        refreshStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every return, so a change made on another screen, such as an order id
        // entered on CoinActivity, shows without a restart.
        refreshStatus();
    }

    /** Shows the stored state: Settings isSubscribed, and the app id (Security key). */
    public void refreshStatus() {
        // A missing flag counts as not subscribed.
        boolean subscribed = getSharedPreferences("Settings", MODE_PRIVATE).getBoolean("isSubscribed", false);
        ((TextView) findViewById(R.id.subscriptionStatus)).setText(
                getString(subscribed ? R.string.premiumActive : R.string.noPremiumText));
        ((TextView) findViewById(R.id.appId)).setText(
                "ID: " + getSharedPreferences("Security", MODE_PRIVATE).getString("key", ""));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
