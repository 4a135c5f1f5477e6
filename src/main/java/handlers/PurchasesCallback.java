package handlers;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.billing.BillingManager;

/** The owned-subscriptions answer (kind 14): each purchase the store still holds is synced like a new one. */
public final class PurchasesCallback implements PurchasesResponseListener {
    public final int kind;
    public final BillingManager manager;

    public PurchasesCallback(int kind, BillingManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // 0 is BillingResponseCode.OK. On any other code the list is not read.
        if (billingResult.getResponseCode() != 0) {
            Log.e("Callfilter__", "checkAlready: " + billingResult.getDebugMessage());
            return;
        }
        // Each purchase the store still holds is synced again, tagged "checkAlready" as its
        // source.
        for (Purchase purchase : purchases) {
            manager.handlePurchaseAndSync(purchase, "checkAlready");
        }
    }
}
