package app.screening;

import android.telephony.PhoneStateListener;

/**
 * Call state listener for older platform versions.
 */
public final class CallStatePhoneListener extends PhoneStateListener {
    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        // Any state other than ringing.
        if (state != 1) {
            PassiveOverlayAlert.runOnMain();
        }
    }
}
