/*
 * Schedules updates through a network helper, built with both flags false, on each broadcast it
 * gets; a null context skips the call.
 */
package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callfilter.app.net.CallFilterNetwork;

public final class UpdateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, final Intent intent) {
        if (null != context) {
            new CallFilterNetwork(context, false, false).scheduleUpdates();
        }
    }
}
