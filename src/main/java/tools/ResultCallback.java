package tools;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/** The acknowledgement's answer (kind 1): only logged. */
public final class ResultCallback implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // The response code is only logged under the tag Callfilter__, so look there to see a
        // failed acknowledgement.
        Log.d("Callfilter__", "acknowledgePurchase: " + billingResult.getResponseCode());
    }
}
