/*
 * Keeps one process-wide Play Billing client for the subscription product, together with its
 * fetched offers and prices and the handling of purchases. getInstance creates the shared manager
 * and remembers the latest Activity. startBillingConnection builds the client, and
 * ProductDetailsListener's setup callback then queries active subscriptions and product details
 * and fills the price and offer-token fields. getProductOption turns a base plan id into flow
 * params from those fields, and purchaseSubs launches the flow. Purchases reported to
 * onPurchasesUpdated go through handlePurchaseAndSync, which syncs with the server when the saved
 * token or order changed and then acknowledges.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import java.lang.ref.WeakReference;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import handlers.PurchasesCallback;
import callfilter.app.net.CallFilterNetwork;
import checks.Checks;
import tools.ErrorReporter;
import tools.ResultCallback;

public final class BillingManager {

    public final Context context;
    /**
     * Null until startBillingConnection builds it, and built only once; acknowledgePurchase and
     * queryActiveSubscriptions throw while it is null, whereas getAvailProductsAndOffers and
     * purchaseSubs just return.
     */
    public BillingClient billingClient;
    /**
     * The first product of the last non-empty details response; null until one arrives.
     */
    public ProductDetails productDetails;
    /**
     * Set to 1 after a successful setup, and to 0 when starting the connection throws or a details
     * response is empty.
     */
    public int setupState;
    public String primaryPrice;
    public String secondaryPrice;
    /**
     * Holds the offer token of the p4w base plan, not a product id; getProductOption passes it as
     * the offer token, and secondaryProductId does the same for p1y.
     */
    public String primaryProductId;
    public String secondaryProductId;
    /**
     * Price of the first pricing phase in micros, where 1,000,000 micros is one currency unit; for
     * example 2.99 is stored as 2,990,000.
     */
    public long primaryPriceAmount;
    public long secondaryPriceAmount;

    /**
     * Used by getAvailProductsAndOffers for reconnects and queries; startBillingConnection makes a
     * separate listener for the first connection, and both write into this manager.
     */
    public final ProductDetailsListener productDetailsListener;

    public static BillingManager instance;

    /** The Play subscription product; its base plans are "p4w" (monthly) and "p1y" (annual). */
    public static final String PRODUCT_ID = "callfilter_premium";

    /** Which offer of a base plan a purchase uses: the one the product details response stored. */
    public enum ProductOption { PRIMARY }

    /** The screen that asked for the manager last; a purchase flow starts from it. */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    /**
     * Stores the application context rather than the passed one, so the long-lived singleton does
     * not hold an Activity. The strings start empty so the checks in getProductOption see empty
     * rather than null.
     */
    public BillingManager(Context context) {
        Checks.checkParameterNotNull("context", context);
        Context applicationContext = context.getApplicationContext();
        Checks.checkValueNotNull("getApplicationContext(...)", applicationContext);
        this.context = applicationContext;
        this.primaryPrice = "";
        this.secondaryPrice = "";
        this.primaryProductId = "";
        this.secondaryProductId = "";
        this.productDetailsListener = new ProductDetailsListener(this);
    }

    /**
     * Only the first caller's context builds the manager. Later calls with an Activity just
     * replace the weak screen reference, while a Service or application context leaves the
     * previous screen in place.
     */
    public static synchronized BillingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BillingManager(context);
        }
        if (context instanceof Activity) {
            instance.activity = new WeakReference<>((Activity) context);
        }
        return instance;
    }

    /** The product query again (the retry of the subscription screen); a client that is not
     * connected is connected first, and its setup then queries. */
    public final void getAvailProductsAndOffers() {
        BillingClient client = billingClient;
        if (client == null) {
            // Before startBillingConnection nothing happens, not even a connection attempt.
            return;
        }
        if (!client.isReady()) {
            client.startConnection(productDetailsListener);
            return;
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(List.of(subscriptionProduct())).build(), productDetailsListener);
    }

    /**
     * Shared by both query paths, so the product id and type are defined in one place.
     */
    static QueryProductDetailsParams.Product subscriptionProduct() {
        return QueryProductDetailsParams.Product.newBuilder().setProductId(PRODUCT_ID)
                .setProductType(BillingClient.ProductType.SUBS).build();
    }

    /** The product and offer of the base plan planId ("p4w" or "p1y"); null until the store has
     * answered with the product's details. */
    public final BillingFlowParams.ProductDetailsParams getProductOption(String planId, ProductOption option) {
        // Any plan id other than "p4w", including null, selects the p1y token.
        String offerToken = "p4w".equals(planId) ? primaryProductId : secondaryProductId;
        // Null is returned both before the details response and when the response had no offer for
        // that base plan, because the token field then stays empty.
        if (productDetails == null || TextUtils.isEmpty(offerToken)) {
            return null;
        }
        return BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                .setOfferToken(offerToken).build();
    }

    /** Starts Play's purchase flow from the last screen; the result comes to onPurchasesUpdated. */
    public final void purchaseSubs(BillingFlowParams.ProductDetailsParams option) {
        // The reference is empty if it was collected or if getInstance never received an Activity;
        // the flow is then skipped with a log line.
        Activity screen = activity.get();
        if (option == null || billingClient == null || screen == null) {
            Log.e("Callfilter__", "purchaseSubs: no product details");
            return;
        }
        BillingResult result = billingClient.launchBillingFlow(screen,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(option)).build());
        // Only the launch's response code is logged; a non-zero code is not acted on here.
        Log.d("Callfilter__", "launchBillingFlow: " + result.getResponseCode());
    }

    /** The purchase's own JSON, as the store sent it (Purchase has parsed it already). */
    static JSONObject json(Purchase purchase) {
        // Unparseable JSON is rethrown as an unchecked exception, which handlePurchaseAndSync's
        // catch records.
        try {
            return new JSONObject(purchase.getOriginalJson());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }



    public final void acknowledgePurchase(Purchase purchase) {
        if (purchase == null) return;

        JSONObject json = json(purchase);
        // Missing keys default to state 1 and acknowledged true, so a purchase is acknowledged
        // only when its state is not 4 and its JSON explicitly says false.
        int purchaseState = json.optInt("purchaseState", 1);
        if (purchaseState == 4
                || json.optBoolean("acknowledged", true)) {
            return;
        }

        // The "token" key is preferred and "purchaseToken" is the fallback.
        String token = json.optString("token", json.optString("purchaseToken"));
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();

        BillingClient client = billingClient;
        if (client == null) {
            Checks.throwUninitialized("billingClient");
            throw null;
        }

        ResultCallback listener = new ResultCallback(1);

        // An empty token is reported through the callback with an error result rather than thrown.
        // ===== execute =====
        client.acknowledgePurchase(params, listener);
    }

    /**
     * A client that is not connected yet only logs and returns, so this must run after setup, as
     * ProductDetailsListener does once setup succeeds.
     */
    public final void queryActiveSubscriptions() {
        BillingClient b = billingClient;
        if (b == null) {
            Checks.throwUninitialized("billingClient");
            throw null;
        }
        if (!b.isReady()) {
            Log.e("Callfilter__", "checkAlready: BillingClient is not ready");
            return;
        }

        BillingClient client = billingClient;
        if (client == null) {
            Checks.throwUninitialized("billingClient");
            throw null;
        }

        PurchasesCallback listener = new PurchasesCallback(14, this);

        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(), listener);
    }

    /**
     * Exceptions are recorded rather than thrown, so one bad purchase does not stop the loop in
     * onPurchasesUpdated.
     */
    public final void handlePurchaseAndSync(Purchase purchase, String source) {
        Context context = this.context;
        try {
            StringBuilder sb = new StringBuilder("handlePurchaseAndSync(").append(source).append("): state=");

            JSONObject json = json(purchase);
            // Raw state 4 is logged as 2 and every other state as 1; for example raw 0 logs 1.
            sb.append(
                    json.optInt(
                            "purchaseState",
                            1
                    ) != 4 ? 1 : 2
            ).append(", ack=").append(json.optBoolean("acknowledged", true)).append(", orderId=");

            String loggedOrderId = json.optString("orderId");
            // An empty or missing order id is logged as the word null.
            Log.d("Callfilter__", sb.append(TextUtils.isEmpty(loggedOrderId) ? null : loggedOrderId).toString());
            if (json.optInt("purchaseState", 1) != 4) {
                String token = json.optString("token", json.optString("purchaseToken"));
                Checks.checkValueNotNull("getPurchaseToken(...)", token);
                String orderId = json.optString("orderId");
                // A missing or empty order id ends up as "", so the later length check treats both
                // cases alike.
                if (TextUtils.isEmpty(orderId)) {
                    orderId = null;
                }
                if (orderId == null) {
                    orderId = "";
                }
                // Mode 0 is MODE_PRIVATE; "token", "order" and "serverSyncPending" are read here
                // and are not written in this method.
                SharedPreferences prefs = context.getSharedPreferences("Settings", 0);
                String savedToken = prefs.getString("token", null);
                String savedOrder = prefs.getString("order", null);
                // A sync is needed when an earlier one is marked pending, when the token differs
                // from the saved one (including none saved), or when no order was saved but one is
                // known now. For example, with an equal token, a saved order of "" and orderId
                // "A1" it syncs, but with both orders empty it does not.
                boolean needSync = prefs.getBoolean("serverSyncPending", false)
                        || !Checks.areEqual(savedToken, token)
                        || ((savedOrder == null || savedOrder.length() == 0) && orderId.length() > 0);


                if (needSync) {
                    new CallFilterNetwork(context, 11).activateSubscription(token, orderId);
                }

                // The same default of true applies, so a JSON without the key skips acknowledging;
                // acknowledgePurchase then rechecks state and flag itself.
                if (!json.optBoolean("acknowledged", true)) {
                    acknowledgePurchase(purchase);
                }
            }

        } catch (Exception e) {
            ErrorReporter.getInstance().recordException(e);
        }
    }

    /**
     * Builds the client only once. A second call returns without reconnecting even if the first
     * connection failed, and getAvailProductsAndOffers is the path that reconnects.
     */
    public final void startBillingConnection(Context context) {
        try {
            Checks.checkParameterNotNull("context", context);
            if (billingClient != null) return;

            ProductDetailsListener listener = new ProductDetailsListener(this);
            Context ctx = this.context;
            if (ctx == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }

            // Every purchase flow's result arrives at onPurchasesUpdated; pending purchases are
            // enabled for one-time products.
            billingClient = BillingClient.newBuilder(ctx).setListener(this::onPurchasesUpdated)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
            try {
                billingClient.startConnection(listener);
            } catch (IllegalStateException e) {
                // The client stays assigned after this failure, so a later call here returns early
                // and does not rebuild it.
                setupState = 0;
            }
        } catch (Throwable th) {
            // Any other throwable, checked or not, propagates unchanged.
            throw rethrowUnchecked(th);
        }
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        Checks.checkParameterNotNull("billingResult", billingResult);

        // Code 0 with a null or empty list is not a success here and falls through to the failure
        // log with code 0.
        if (billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()) {
            for (Purchase purchase : (List<Purchase>) list) {
                handlePurchaseAndSync(purchase, "onPurchasesUpdated");
            }
        } else if (billingResult.getResponseCode() == 1) {
            Log.e("Callfilter__", "User has cancelled");
        } else {
            Log.e("Callfilter__", "Purchase failed: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate as is; the return type lets
        // callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
