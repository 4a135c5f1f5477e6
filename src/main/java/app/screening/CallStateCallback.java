/*
 * Watches call state through TelephonyCallback and calls PassiveOverlayAlert.runOnMain whenever
 * the phone stops ringing.
 */
package app.screening;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    @Override
    public final void onCallStateChanged(int state) {
        // Any state other than ringing.
        if (state != TelephonyManager.CALL_STATE_RINGING) {
            PassiveOverlayAlert.runOnMain();
        }
    }
}
