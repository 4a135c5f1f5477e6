/*
 * Schedules updates on every phone state broadcast, then reads the call state extra and runs the
 * passive overlay alert when that state is present and is not ringing, such as idle or offhook.
 */
package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import callfilter.app.net.CallFilterNetwork;

import app.screening.PassiveOverlayAlert;

/**
 * Receives phone state changes.
 */
public final class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, final Intent intent) {
        // might trigger an update
        new CallFilterNetwork(context, false, false).scheduleUpdates();

        // react once the phone is no longer ringing
        final Bundle extras = intent.getExtras();
        // Missing extras give a null state, which skips the alert.
        final String state = extras != null ? extras.getString(TelephonyManager.EXTRA_STATE) : null;
        if ((null != state) && !state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            PassiveOverlayAlert.runOnMain();
        }
    }
}
