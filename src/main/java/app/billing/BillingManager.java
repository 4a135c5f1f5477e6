package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.s_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.zzai;

import java.util.List;

import org.json.JSONObject;

import config.ClientOptions;
import handlers.PurchasesCallback;
import handlers.TimeoutRunnable;
import callfilter.app.net.CallFilterNetwork;
import requests.TokenParams;
import checks.Checks;
import tasks.ScheduledRunnable;
import tools.ErrorReporter;
import tools.ResultCallback;

public final class BillingManager {

    public final Context context;
    public a_2 billingClient;
    public i_2 productDetails;
    public int setupState;
    public String primaryPrice;
    public String secondaryPrice;
    public String primaryProductId;
    public String secondaryProductId;
    public long primaryPriceAmount;
    public long secondaryPriceAmount;

    public final ProductDetailsListener productDetailsListener;

    public static BillingManager instance;

    public BillingManager(Context context) {
        Checks.checkParameterNotNull("context", context);
        // The application context is kept so no Activity is held past its lifetime.
        Context applicationContext = context.getApplicationContext();
        Checks.checkValueNotNull("getApplicationContext(...)", applicationContext);
        this.context = applicationContext;
        // Prices and ids start empty rather than null until the product details response fills
        // them.
        this.primaryPrice = "";
        this.secondaryPrice = "";
        this.primaryProductId = "";
        this.secondaryProductId = "";
        this.productDetailsListener = new ProductDetailsListener(this);
    }



    public final void acknowledgePurchase(Purchase purchase) {
        if (purchase == null) return;

        JSONObject json = purchase.c;
        int purchaseState = json.optInt("purchaseState", 1);
        // Returns early when the state is 4 or the purchase is already acknowledged; a missing
        // "acknowledged" key defaults to true, so it also skips.
        if (purchaseState == 4
                || json.optBoolean("acknowledged", true)) {
            return;
        }

        // Reads "token" first and falls back to "purchaseToken"; optString never returns null, so
        // the check below cannot fire.
        String token = json.optString("token", json.optString("purchaseToken"));
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        TokenParams params = new TokenParams(2);
        params.token = token;

        a_2 client = billingClient;
        if (client == null) {
            Checks.throwUninitialized("billingClient");
            throw null;
        }

        ResultCallback listener = new ResultCallback(1);

        // ===== validate =====
        if (!client.a()) {
            d_2 unavailable = s_2.j;
            client.g(q_2.a(2, 3, unavailable));
            ResultCallback.handle(unavailable);
            return;
        }

        // An empty token is reported through the callback with an error result rather than thrown.
        if (TextUtils.isEmpty(params.token)) {
            m_2.e("BillingClient", "Please provide a valid purchase token.");
            d_2 error = s_2.g;
            client.g(q_2.a(26, 3, error));
            ResultCallback.handle(error);
            return;
        }

        if (!client.l) {
            d_2 unsupported = s_2.b;
            client.g(q_2.a(27, 3, unsupported));
            ResultCallback.handle(unsupported);
            return;
        }

        // ===== execute =====
        Object future = client.f(
                new n_2(client, params, listener),
                30000L,
                new TimeoutRunnable(client, 10, listener),
                client.c()
        );

        // A null future means the request could not be scheduled within the 30000 ms limit.
        if (future == null) {
            d_2 error = client.e();
            client.g(q_2.a(25, 3, error));
            ResultCallback.handle(error);
        }
    }

    public final void queryActiveSubscriptions() {
        // Returns without error when the client exists but is not ready; a client that was never
        // created throws instead.
        a_2 b = billingClient;
        if (b == null) {
            Checks.throwUninitialized("billingClient");
            throw null;
        }
        if (!b.a()) {
            Log.e("Callfilter__", "checkAlready: BillingClient is not ready");
            return;
        }

        a_2 client = billingClient;
        if (client == null) {
            Checks.throwUninitialized("billingClient");
            throw null;
        }

        PurchasesCallback listener = new PurchasesCallback(14, this);

        if (!client.a()) {
            d_2 error = s_2.j;
            client.g(q_2.a(2, 9, error));
            com.google.android.gms.internal.play_billing.b_2 purchases = zzai.l;
            listener.m(error, com.google.android.gms.internal.play_billing.e_2.o);
            return;
        }

        // Never true for the constant "subs".
        if (TextUtils.isEmpty("subs")) {
            m_2.e("BillingClient", "Please provide a valid product type.");
            d_2 error = s_2.e;
            client.g(q_2.a(50, 9, error));
            com.google.android.gms.internal.play_billing.b_2 purchases = zzai.l;
            listener.m(error, com.google.android.gms.internal.play_billing.e_2.o);
            return;
        }

        final Object future = client.f(
                new n_2(client, 0, listener),
                30000L,
                new ScheduledRunnable(client, 3, listener),
                client.c()
        );

        if (future == null) {
            d_2 error = client.e();
            client.g(q_2.a(25, 9, error));
            com.google.android.gms.internal.play_billing.b_2 purchases = zzai.l;
            listener.m(error, com.google.android.gms.internal.play_billing.e_2.o);
        }
    }

    public final void handlePurchaseAndSync(Purchase purchase, String source) {
        Context context = this.context;
        try {
            StringBuilder sb = new StringBuilder("handlePurchaseAndSync(").append(source).append("): state=");

            JSONObject json = purchase.c;
            sb.append(
                    json.optInt(
                            "purchaseState",
                            1
                    ) != 4 ? 1 : 2
            ).append(", ack=").append(json.optBoolean("acknowledged", true)).append(", orderId=");

            String loggedOrderId = json.optString("orderId");
            Log.d("Callfilter__", sb.append(TextUtils.isEmpty(loggedOrderId) ? null : loggedOrderId).toString());
            if (json.optInt("purchaseState", 1) != 4) {
                String token = json.optString("token", json.optString("purchaseToken"));
                Checks.checkValueNotNull("getPurchaseToken(...)", token);
                String orderId = json.optString("orderId");
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                // A missing or empty order id becomes "" so the length checks below never see
                // null.
                if (orderId == null) {
                    orderId = "";
                }
                SharedPreferences prefs = context.getSharedPreferences("Settings", 0);
                String savedToken = prefs.getString("token", null);
                String savedOrder = prefs.getString("order", null);
                // Sync runs when a sync is still pending, the token changed, or an order id is now
                // known where none was saved.
                boolean needSync = prefs.getBoolean("serverSyncPending", false)
                        || !Checks.areEqual(savedToken, token)
                        || ((savedOrder == null || savedOrder.length() == 0) && orderId.length() > 0);


                if (needSync) {
                    new CallFilterNetwork(context, 11).activateSubscription(token, orderId);
                }

                // Acknowledgement runs after the server sync is started, and acknowledgePurchase
                // repeats its own state checks.
                if (!json.optBoolean("acknowledged", true)) {
                    acknowledgePurchase(purchase);
                }
            }

        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
    }

    public final void startBillingConnection(Context context) {
        try {
            Checks.checkParameterNotNull("context", context);
            // Only the first call creates a client; later calls return early even if that setup
            // failed.
            if (billingClient != null) return;

            ProductDetailsListener listener = new ProductDetailsListener(this);
            ClientOptions options = new ClientOptions(5);
            Context ctx = this.context;
            if (ctx == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }

            billingClient = new a_2(options, ctx, this);
            try {
                billingClient.b(listener);
            } catch (IllegalStateException e) {
                // A client that cannot start setup is marked not set up but is kept, so later
                // calls will not retry.
                setupState = 0;
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked or not.
            throw rethrowUnchecked(th);
        }
    }

    public final void onPurchasesUpdated(d_2 billingResult, List list) {
        Checks.checkParameterNotNull("billingResult", billingResult);

        // Response code 0 with an empty or null list goes to the failure log below.
        if (billingResult.b == 0 && list != null && !list.isEmpty()) {
            for (Purchase purchase : (List<Purchase>) list) {
                handlePurchaseAndSync(purchase, "onPurchasesUpdated");
            }
        } else if (billingResult.b == 1) {
            Log.e("Callfilter__", "User has cancelled");
        } else {
            Log.e("Callfilter__", "Purchase failed: " + billingResult.b + " " + billingResult.c);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without being declared; the return
        // type only allows "throw" at call sites.
        throw (T) thrown;
    }
}
