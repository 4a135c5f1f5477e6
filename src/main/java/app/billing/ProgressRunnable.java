/*
 * Runs on the UI thread to write one download progress line into the syncer's status view. Once
 * the percentage reaches 100, the line is replaced with the downloaded message.
 */
package app.billing;

import android.widget.TextView;

import callfilter.app.R;
import databinding.FragmentStatusBinding;

public final class ProgressRunnable implements Runnable {

    public final long bytesRead;

    public final long totalBytes;

    public final String label;

    public final String separator;

    public final String unit;

    public final RuleSyncer syncer;

    public ProgressRunnable(long bytesRead, long totalBytes, String label, String separator, String unit, RuleSyncer ruleSyncer) {
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
        this.label = label;
        this.separator = separator;
        this.unit = unit;
        this.syncer = ruleSyncer;
    }

    @Override
    public final void run() {
        TextView statusView;
        long read = this.bytesRead;
        long total = this.totalBytes;
        // Integer division truncates, so 1023 of 1024 bytes shows 99; the value is 100 only once
        // read reaches total.
        long percent = (100 * read) / total;
        // Sizes are shown in kilobytes.
        String text = this.label + " " + percent + " % (" + read / 1024 + " " + this.separator + " " + total / 1024 + " " + this.unit + ")";
        RuleSyncer ruleSyncer = this.syncer;
        FragmentStatusBinding binding = ruleSyncer.binding;
        // When the binding or its status view is null, nothing is written.
        if (binding != null && (statusView = binding.statusText) != null) {
            statusView.setText(text);
        }
        // At 100 % the progress line just set is overwritten with the downloaded string.
        if (percent == 100) {
            FragmentStatusBinding binding2 = ruleSyncer.binding;
            TextView textView2 = binding2 != null ? binding2.statusText : null;
            if (textView2 == null) {
                return;
            }
            textView2.setText(ruleSyncer.context.getString(R.string.sStatusDownloaded));
        }
    }
}
