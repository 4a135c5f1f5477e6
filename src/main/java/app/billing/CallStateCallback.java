/*
 * Telecom call callback that only null-checks the call on each state change.
 */
package app.billing;

import android.telecom.Call;

import checks.Checks;

public final class CallStateCallback extends Call.Callback {

    @Override
    public final void onStateChanged(Call call, int newState) {
        Checks.checkParameterNotNull("call", call);
    }
}
