/*
 * Declares a broadcast receiver whose onReceive does nothing, so any broadcast delivered to it is
 * ignored.
 */
package callfilter.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 *
 * Test receiver for the app.
 */
public final class TestReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, final Intent intent) {
    }
}
