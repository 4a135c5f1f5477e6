package c3;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a dialog with a title and a message on the given activity; ServiceState.showAutostartHelp
 * posts it to the UI thread (kind 1).
 */
public final class ShowDialogRunnable implements Runnable {
    private final Activity activity;
    private final String title;
    private final String message;

    /**
     * owner and kind are not kept; the dialog is always built on activity.
     */
    public ShowDialogRunnable(Activity activity, String title, String message, Activity owner, int kind) {
        this.activity = activity;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        // Builds and shows a dialog, so this must run on the UI thread. The null listener leaves
        // OK to just close the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
