/*
 * Posted to the UI thread to put a failure message into the syncer's status view. Only the
 * no-connection case also makes the update button enabled and clickable again.
 */
package app.billing;

import android.view.View;
import android.widget.TextView;

import callfilter.app.R;
import databinding.FragmentStatusBinding;

// Shows an update status: type 0 for an update error, any other type for a missing connection.
public final class StatusRunnable implements Runnable {

    public final int type;

    public final RuleSyncer syncer;

    @Override
    public final void run() {
        TextView statusView;
        View view;
        switch (this.type) {
            case 0: {
                FragmentStatusBinding binding = this.syncer.binding;
                // A null binding or status view skips the text update.
                if (binding != null && (statusView = binding.statusText) != null) {
                    statusView.setText(this.syncer.context.getString(R.string.sStatusErrorWhileUpdatinf));
                }
                return;
            }
            default: {
                FragmentStatusBinding binding = this.syncer.binding;
                if (binding != null && (statusView = binding.statusText) != null) {
                    statusView.setText(this.syncer.context.getString(R.string.no_internet));
                }
                // The binding and button are checked again before each change; the error case
                // (type 0) leaves the button as it was.
                if (binding != null && (view = binding.updateButton) != null) {
                    view.setEnabled(true);
                }
                if (binding != null && (view = binding.updateButton) != null) {
                    view.setClickable(true);
                }
                return;
            }
        }
    }

    /**
     * The type is kept as given; every value except 0 takes the no-connection branch.
     */
    public StatusRunnable(RuleSyncer ruleSyncer, int type) {
        this.type = type;
        this.syncer = ruleSyncer;
    }
}
