/*
 * Fills the sync section of the status screen on the UI thread. It sets two texts, colours or
 * hides the warning depending on status, and builds a last-sync line from the stored
 * "dbUpdateDate" value. Each view is updated only when the binding and that view are present.
 */
package app.billing;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import callfilter.app.R;
import databinding.FragmentStatusBinding;

public final class SyncInfoRunnable implements Runnable {

    public final RuleSyncer syncer;

    public final String infoText;

    public final String detailText;

    /**
     * May be null, in which case the date is shown as "0".
     */
    public final SharedPreferences preferences;

    // 0 marks the warning text red; any other value hides it.
    public final int status;

    public SyncInfoRunnable(RuleSyncer ruleSyncer, String infoText, String detailText, int status, SharedPreferences sharedPreferences) {
        this.syncer = ruleSyncer;
        this.infoText = infoText;
        this.detailText = detailText;
        this.status = status;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void run() {
        TextView detailView;
        TextView infoView;
        RuleSyncer ruleSyncer = this.syncer;
        FragmentStatusBinding binding = ruleSyncer.binding;
        // Each view is checked separately, so a missing view skips only its own update.
        if (binding != null && (infoView = binding.syncInfoText) != null) {
            infoView.setText(this.infoText);
        }
        if (binding != null && (detailView = binding.syncDetailText) != null) {
            detailView.setText(this.detailText);
        }
        if (this.status == 0) {
            TextView warningView = binding != null ? binding.warningText : null;
            if (warningView != null) {
                // The warning's visibility is not changed here.
                warningView.setTextColor(Color.RED);
            }
        } else if (binding != null) {
            View warningView = binding.warningText;
            if (warningView != null) {
                // Hidden (GONE), so the warning no longer takes up space.
                warningView.setVisibility(View.GONE);
            }
        }
        // The line is the lastSync string, a space and the stored date, so nothing stored gives
        // that string followed by " 0".
        StringBuilder sb = new StringBuilder().append(ruleSyncer.context.getString(R.string.lastSync)).append(' ');
        SharedPreferences sharedPreferences = this.preferences;
        // "0" is the default both when the key is missing and when there are no preferences.
        String date = sharedPreferences != null ? sharedPreferences.getString("dbUpdateDate", "0") : null;
        String text = sb.append(date != null ? date : "0").toString();
        // Returning here happens after the other views are already set.
        TextView lastSyncView = binding != null ? binding.lastSyncText : null;
        if (lastSyncView == null) {
            return;
        }
        lastSyncView.setText(text);
    }
}
