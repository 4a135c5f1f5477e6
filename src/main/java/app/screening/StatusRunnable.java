/*
 * Runnable that applies one of several status outcomes to the backup screen, chosen by kind. Kinds
 * 0 and 2 save status 2 and then show "I/O error #1". Kinds 1 and 4 show "I/O error #2" and then
 * save status 2. Kind 3 refreshes the status and shows a toast. Any other kind shows the
 * no-internet message.
 */
package app.screening;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import callfilter.app.PblActivity;
import callfilter.app.R;

import app.backup.BackupViews;
import app.binding.ActivityPblBinding;

public final class StatusRunnable implements Runnable {
    public final int kind;
    public final BackupViews views;

    public StatusRunnable(BackupViews backupViews, int kind) {
        this.kind = kind;
        this.views = backupViews;
    }

    @Override
    public final void run() {
        TextView textView;
        switch (this.kind) {
            // The status is saved first, so it is recorded even when the binding or text view is
            // null.
            case 0:
                BackupViews backupViews = this.views;
                ((PblActivity) backupViews.activity).saveStatus(2, (String) backupViews.label);
                ActivityPblBinding activityPblBinding = (ActivityPblBinding) backupViews.binding;
                if (activityPblBinding != null && (textView = activityPblBinding.statusText) != null) {
                    textView.setText("I/O error #1");
                    break;
                }
                break;
            // Unlike case 0, the text is set before the status is saved, though both steps still
            // run.
            case 1:
                BackupViews backupViews2 = this.views;
                ActivityPblBinding activityPblBinding2 = (ActivityPblBinding) backupViews2.binding;
                if (activityPblBinding2 != null && (textView = activityPblBinding2.statusText) != null) {
                    textView.setText("I/O error #2");
                }
                ((PblActivity) backupViews2.activity).saveStatus(2, (String) backupViews2.label);
                break;
            // Does the same as case 0.
            case 2:
                BackupViews backupViews3 = this.views;
                ((PblActivity) backupViews3.activity).saveStatus(2, (String) backupViews3.label);
                ActivityPblBinding activityPblBinding3 = (ActivityPblBinding) backupViews3.binding;
                if (activityPblBinding3 != null && (textView = activityPblBinding3.statusText) != null) {
                    textView.setText("I/O error #1");
                    break;
                }
                break;
            // Kind 3 never touches the binding, so it works even when the binding is null.
            case 3:
                BackupViews backupViews4 = this.views;
                ((PblActivity) backupViews4.activity).updateStatus();
                Context context = (PblActivity) backupViews4.activity;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(R.string.sBwSavedToast), 0).show();
                break;
            // Does the same as case 1.
            case 4:
                BackupViews backupViews5 = this.views;
                ActivityPblBinding activityPblBinding4 = (ActivityPblBinding) backupViews5.binding;
                if (activityPblBinding4 != null && (textView = activityPblBinding4.statusText) != null) {
                    textView.setText("I/O error #2");
                }
                ((PblActivity) backupViews5.activity).saveStatus(2, (String) backupViews5.label);
                break;
            // Any kind outside 0 to 4, negative values included, lands here. Nothing is saved, and
            // only the text changes.
            default:
                BackupViews backupViews6 = this.views;
                ActivityPblBinding activityPblBinding5 = (ActivityPblBinding) backupViews6.binding;
                if (activityPblBinding5 != null && (textView = activityPblBinding5.statusText) != null) {
                    textView.setText(((Context) backupViews6.context).getString(R.string.no_internet));
                    break;
                }
                break;
        }
    }
}
