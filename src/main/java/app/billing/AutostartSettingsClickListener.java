/*
 * Handles a dialog button by opening the system Settings screen from the stored activity. If
 * starting it throws, the failure is logged and a short toast is shown. Success and failure are
 * both wrapped in a Kotlin Result, so a single check afterwards decides what to do.
 */
package app.billing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import callfilter.app.R;

import kotlin.Result;

import kotlin.Unit;

public final class AutostartSettingsClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final Activity hostActivity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object result;
        Activity activity = this.activity;
        try {
            // Any throwable from startActivity, such as a missing handler for the generic settings
            // action, becomes a Failure result instead of escaping the click.
            activity.startActivity(new Intent("android.settings.SETTINGS"));
            result = Unit.INSTANCE;
        } catch (Throwable failure) {
            result = kotlin.ResultKt.createFailure(failure);
        }
        // Unit.INSTANCE is not a Failure, so on success error stays null and nothing is logged or
        // shown.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Log.d("AutostartHelper", "Failed to open Settings: " + error.getClass().getSimpleName() + ": " + error.getMessage());
            // The message text is read from hostActivity while the toast is shown against
            // activity.
            Toast.makeText(activity, this.hostActivity.getString(R.string.opt_unable_to_open_settings), Toast.LENGTH_SHORT).show();
        }
    }

    public AutostartSettingsClickListener(Activity activity, Activity hostActivity) {
        this.activity = activity;
        this.hostActivity = hostActivity;
    }
}
