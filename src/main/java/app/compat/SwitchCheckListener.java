/*
 * Serves two kinds of switch selected by mode, with owner and holder cast to different classes in
 * each. Mode 0 shows the confirm button and its text on the optimization screen only while the
 * switch is on and the activity is not yet approved, and hides both otherwise. Any other mode
 * reports a rule row's new state to the RuleAdapter's listener by adapter position.
 */
package app.compat;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.OptimizationViews;
import androidx.recyclerview.widget.RecyclerView;

import callfilter.app.OptimizationActivity;

import com.google.android.material.button.MaterialButton;

import rules.RuleAdapter;
import rules.ToggleViewHolder;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * owner and holder are typed Object and cast per mode, so a mismatched pair throws
     * ClassCastException on the first change.
     */
    public final Object holder;
    public final Object owner;
    public final int mode;

    public SwitchCheckListener(Object owner, int mode, Object holder) {
        this.owner = owner;
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                OptimizationActivity activity = (OptimizationActivity) owner;
                OptimizationViews views = (OptimizationViews) holder;
                boolean approved = activity.approved;
                // Example: approved false and checked true shows both views; approved true hides
                // them whatever the switch state.
                if (!approved & isChecked) {
                    MaterialButton confirmButton = (MaterialButton) views.confirmButton;
                    confirmButton.setVisibility(View.VISIBLE);
                    TextView confirmText = (TextView) views.confirmText;
                    confirmText.setVisibility(View.VISIBLE);
                    return;
                }
                MaterialButton confirmButton = (MaterialButton) views.confirmButton;
                confirmButton.setVisibility(View.GONE);
                TextView confirmText = (TextView) views.confirmText;
                confirmText.setVisibility(View.GONE);
                return;
            default:
                RecyclerView.ViewHolder viewHolder = (ToggleViewHolder) owner;
                RuleAdapter adapter = (RuleAdapter) holder;
                int position = viewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the holder has no adapter
                // position; such a change is dropped.
                if (position != -1) {
                    adapter.listener.onItemChecked(position, isChecked);
                    return;
                }
                return;
        }
    }
}
