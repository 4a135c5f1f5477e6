/*
 * Static holder for the current telecom call and one shared state callback.
 */
package app.billing;

import android.telecom.Call;

public abstract class CallHolder {
    public static Call currentCall;
    public static final CallStateCallback callback = new CallStateCallback();

}
