/*
 * Reacts to each broadcast it receives by building a network helper with both flags false and
 * asking it to schedule updates.
 */
package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callfilter.app.net.CallFilterNetwork;

public final class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, final Intent intent) {
        new CallFilterNetwork(context, false, false).scheduleUpdates();
    }
}
