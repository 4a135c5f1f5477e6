/*
 * Handles Play Billing connection setup and product-detail responses for one BillingManager. When
 * setup succeeds it marks the manager ready, starts the active-subscription query and requests
 * details of the single subscription product. The response stores that product and, for base plans
 * "p4w" and "p1y", the offer token and first-phase price into the manager's fields. A failed setup
 * only logs, and an empty response resets setupState to 0.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import checks.Checks;
import tools.ErrorReporter;

public final class ProductDetailsListener implements BillingClientStateListener, ProductDetailsResponseListener {
    /**
     * The manager whose fields this listener writes; more than one listener can hold the same
     * manager.
     */
    public final BillingManager manager;

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        queryProductDetails(billingResult);
    }

    /** Nothing handles a lost connection; the subscription screen's retry connects again. */
    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Nothing is queried unless the setup response code is 0 (OK), and setupState then keeps its
     * earlier value.
     */
    public void queryProductDetails(BillingResult billingResult) {
        Checks.checkParameterNotNull("billingResult", billingResult);
        if (billingResult.getResponseCode() != 0) {
            Log.e("Callfilter__", billingResult.getDebugMessage());
            return;
        }
        this.manager.setupState = 1;
        // The subscription query runs before the details query; both are asynchronous, so their
        // results can arrive in either order.
        this.manager.queryActiveSubscriptions();
        ArrayList products = new ArrayList();
        QueryProductDetailsParams.Product product = BillingManager.subscriptionProduct();
        products.add(product);
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet types = new HashSet();
        // Every product is counted as "subs", so the same-type check passes for this one-product
        // list.
        for (Object p : products) {
            ((QueryProductDetailsParams.Product) p).getClass();
            String type = "subs";
            types.add(type);
        }
        if (types.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        Log.i("Callfilter__", "queryProductDetailsAsync");
        BillingClient client = this.manager.billingClient;
        if (client == null) {
            Checks.throwUninitialized("billingClient");
            throw null;
        }
        // The response goes to the manager's shared listener, which is not necessarily this
        // instance.
        ProductDetailsListener listener = this.manager.productDetailsListener;
        client.queryProductDetailsAsync(params, listener);
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List products) {
        Checks.checkParameterNotNull("p0", billingResult);
        try {
            // Only the list is inspected, not the result code; an empty list sets setupState to 0.
            if (!products.isEmpty()) {
                // Only the first product is used, matching the single product that was queried.
                this.manager.productDetails = (ProductDetails) products.get(0);
                List offers = ((ProductDetails) products.get(0)).getSubscriptionOfferDetails();
                if (offers != null) {
                    for (Object item : offers) {
                        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) item;
                        // token holds the base plan id and id holds the offer token.
                        String token = offer.getBasePlanId();
                        String id = offer.getOfferToken();
                        List<ProductDetails.PricingPhase> phase = offer.getPricingPhases().getPricingPhaseList();
                        // Offers of other base plans are skipped, and a later offer of the same
                        // base plan overwrites an earlier one, so the last match wins.
                        if (Checks.areEqual(token, "p4w")) {
                            // Only the first pricing phase is stored, which for an offer with
                            // several phases is the earliest one.
                            this.manager.primaryPrice = phase.get(0).getFormattedPrice();
                            this.manager.primaryProductId = id;
                            this.manager.primaryPriceAmount = phase.get(0).getPriceAmountMicros();
                            Checks.checkValueNotNull("getPriceCurrencyCode(...)", phase.get(0).getPriceCurrencyCode());
                        }
                        if (Checks.areEqual(offer.getBasePlanId(), "p1y")) {
                            this.manager.secondaryPrice = phase.get(0).getFormattedPrice();
                            this.manager.secondaryProductId = id;
                            this.manager.secondaryPriceAmount = phase.get(0).getPriceAmountMicros();
                            Checks.checkValueNotNull("getPriceCurrencyCode(...)", phase.get(0).getPriceCurrencyCode());
                        }
                    }
                }
            } else {
                this.manager.setupState = 0;
            }
        } catch (IndexOutOfBoundsException e) {
            // An offer with no pricing phases lands here; the whole list is logged and recorded,
            // and fields already set keep their values.
            ErrorReporter.getInstance().log("onProductDetailsResponse: " + products);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    public ProductDetailsListener(BillingManager billingManager) {
        this.manager = billingManager;
    }
}
