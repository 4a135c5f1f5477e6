package app.billing;

import android.util.Log;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.q_2;
import com.android.billingclient.api.s_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;
import java.util.HashSet;

import checks.Checks;
import tasks.ScheduledRunnable;
import tools.ErrorReporter;

public final class ProductDetailsListener {
    public final BillingManager manager;

    public void queryProductDetails(d_2 billingResult) {
        Checks.checkParameterNotNull("billingResult", billingResult);
        // Any response code other than 0 stops setup here; only the message is logged.
        if (billingResult.b != 0) {
            Log.e("Callfilter__", billingResult.c);
            return;
        }
        // Marked as set up before the query, so owned subscriptions are checked even if the
        // product query fails later.
        this.manager.setupState = 1;
        this.manager.queryActiveSubscriptions();
        j_2 params = new j_2();
        ArrayList products = new ArrayList();
        k_2 product = new k_2();
        products.add(product);
        // Never true, since one product was just added; kept as the builder's own rule that the
        // list is non-empty.
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet types = new HashSet();
        for (Object p : products) {
            ((k_2) p).getClass();
            String type = "subs";
            types.add(type);
        }
        // Every product is given type "subs", so the set holds at most one entry.
        if (types.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        params.a = zzai.p(products);
        Log.i("Callfilter__", "queryProductDetailsAsync");
        a_2 client = this.manager.billingClient;
        if (client == null) {
            Checks.throwUninitialized("billingClient");
            throw null;
        }
        j_2 queryParams = new j_2();
        queryParams.a = params.a;
        ProductDetailsListener listener = this.manager.productDetailsListener;
        // Each early path still calls the listener with an empty list, so the listener always
        // receives exactly one response.
        if (!client.a()) {
            d_2 unavailable = s_2.j;
            client.g(q_2.a(2, 7, unavailable));
            listener.onProductDetailsResponse(unavailable, new ArrayList());
        } else if (!client.p) {
            m_2.e("BillingClient", "Querying product details is not supported.");
            d_2 notSupported = s_2.o;
            client.g(q_2.a(20, 7, notSupported));
            listener.onProductDetailsResponse(notSupported, new ArrayList());
        } else {
            // The query is given 30000 ms; a null future means it could not be scheduled, and the
            // client's error result is reported instead.
            Object future = client.f(new l_2(client, queryParams, listener, 0),
                    30000L,
                    new ScheduledRunnable(client, 4, listener),
                    client.c());
            if (future == null) {
                d_2 error = client.e();
                client.g(q_2.a(25, 7, error));
                listener.onProductDetailsResponse(error, new ArrayList());
            }
        }
    }

    public void onProductDetailsResponse(d_2 billingResult, ArrayList products) {
        Checks.checkParameterNotNull("p0", billingResult);
        try {
            // An empty result resets setupState to 0 so the setup counts as not done.
            if (!products.isEmpty()) {
                this.manager.productDetails = (i_2) products.get(0);
                ArrayList offers = ((i_2) products.get(0)).h;
                if (offers != null) {
                    for (Object item : offers) {
                        h offer = (h) item;
                        String token = offer.a;
                        String id = offer.b;
                        g_2 phase = offer.c;
                        // Offers are matched by the tokens "p4w" and "p1y"; other offers are
                        // ignored, and a later match overwrites an earlier one.
                        if (Checks.areEqual(token, "p4w")) {
                            this.manager.primaryPrice = ((f) phase.a.get(0)).a;
                            this.manager.primaryProductId = id;
                            this.manager.primaryPriceAmount = ((f) phase.a.get(0)).b;
                            Checks.checkValueNotNull("getPriceCurrencyCode(...)", ((f) phase.a.get(0)).c);
                        }
                        if (Checks.areEqual(offer.a, "p1y")) {
                            this.manager.secondaryPrice = ((f) phase.a.get(0)).a;
                            this.manager.secondaryProductId = id;
                            this.manager.secondaryPriceAmount = ((f) phase.a.get(0)).b;
                            Checks.checkValueNotNull("getPriceCurrencyCode(...)", ((f) phase.a.get(0)).c);
                        }
                    }
                }
            } else {
                this.manager.setupState = 0;
            }
        } catch (IndexOutOfBoundsException e) {
            ErrorReporter.getInstance().log("onProductDetailsResponse: " + products);
            ErrorReporter.getInstance().recordException(e);
        }
    }

    public ProductDetailsListener(BillingManager billingManager) {
        this.manager = billingManager;
    }
}
