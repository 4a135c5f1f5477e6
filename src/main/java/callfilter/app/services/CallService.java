package callfilter.app.services;

import android.content.Intent;
import android.os.IBinder;
import android.telecom.Call;
import android.telecom.InCallService;

import app.billing.CallHolder;
import app.billing.CallStateCallback;

/**
 * In-call service that keeps track of the current call.
 */
public final class CallService extends InCallService {

    @Override
    public final IBinder onBind(final Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public final void onCallAdded(final Call call) {
        Call current = CallHolder.currentCall;
        final CallStateCallback callback = CallHolder.callback;

        // move the callback from the previous call to the new one
        if (null != current) {
            // Unregistering first keeps the shared callback from getting events from two calls at
            // once.
            current.unregisterCallback(callback);
        }
        call.registerCallback(callback);
        CallHolder.currentCall = call;
    }

    @Override
    public final void onCallRemoved(final Call call) {
        Call current = CallHolder.currentCall;
        final CallStateCallback callback = CallHolder.callback;
        // Only the removal of the tracked call clears it; another call ending leaves it tracked.
        if (current != null && current == call) {
            current.unregisterCallback(callback);
            current = null;
        }
        CallHolder.currentCall = current;
    }
}
