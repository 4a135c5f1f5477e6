package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.calls.BwItem;
import app.calls.CallDatabase;

/**
 * The "Do not block" button of the ask notification: puts the number on the white list (bwDB type
 * 2), which also marks its recent calls as allowed.
 */
public final class AddBWfromNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String phone = intent.getStringExtra("phone");
        // The action and the phone must both match. Any other action, or a missing "phone" extra,
        // leaves the lists unchanged.
        if ("addWhiteList".equals(intent.getStringExtra("action")) && phone != null) {
            new CallDatabase(context, 1).addToList(new BwItem(2, phone, ""), context);
        }
    }
}
