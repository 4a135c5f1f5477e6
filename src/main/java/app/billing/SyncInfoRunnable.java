package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import callfilter.app.R;
import databinding.FragmentStatusBinding;

/**
 * Fills the sync panel with the info and detail texts and the last sync date. Must run on the UI
 * thread; each view is skipped when the binding is null.
 */
public final class SyncInfoRunnable implements Runnable {

    public final RuleSyncer syncer;

    public final String infoText;

    public final String detailText;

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
        TextView textView;
        TextView textView2;
        RuleSyncer ruleSyncer = this.syncer;
        FragmentStatusBinding binding = (FragmentStatusBinding) ruleSyncer.binding;
        if (binding != null && (textView2 = binding.syncInfoText) != null) {
            textView2.setText(this.infoText);
        }
        if (binding != null && (textView = binding.syncDetailText) != null) {
            textView.setText(this.detailText);
        }
        if (this.status == 0) {
            TextView textView3 = binding != null ? binding.warningText : null;
            if (textView3 != null) {
                // -65536 is opaque red (0xFFFF0000). The warning's visibility is not changed here.
                textView3.setTextColor(-65536);
            }
        } else if (binding != null) {
            View view = binding.warningText;
            if (view != null) {
                // 8 is View.GONE, so the warning no longer takes up space.
                view.setVisibility(8);
            }
        }
        StringBuilder sb = new StringBuilder().append(((Context) ruleSyncer.context).getString(R.string.lastSync)).append(' ');
        SharedPreferences sharedPreferences = this.preferences;
        // Falls back to "0" when no date is stored or preferences is null.
        String string = sharedPreferences != null ? sharedPreferences.getString("dbUpdateDate", "0") : null;
        String text = sb.append(string != null ? string : "0").toString();
        TextView textView5 = binding != null ? binding.lastSyncText : null;
        if (textView5 == null) {
            return;
        }
        textView5.setText(text);
    }
}
