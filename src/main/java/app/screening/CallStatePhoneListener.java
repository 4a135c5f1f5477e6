/*
 * Uses the older PhoneStateListener to call PassiveOverlayAlert.runOnMain on any state except
 * ringing. The phone number is ignored.
 */
package app.screening;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class CallStatePhoneListener extends PhoneStateListener {
    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        // Any state other than ringing.
        if (state != TelephonyManager.CALL_STATE_RINGING) {
            PassiveOverlayAlert.runOnMain();
        }
    }
}
