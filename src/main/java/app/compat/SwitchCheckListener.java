package app.compat;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.OptimizationViews;
import androidx.recyclerview.widget.RecyclerView;

import callfilter.app.OptimizationActivity;

import com.google.android.material.button.MaterialButton;

import rules.RuleAdapter;
import rules.ToggleViewHolder;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object holder;
    public final Object owner;
    public final int mode;

    public SwitchCheckListener(Object owner, int mode, Object holder) {
        this.owner = owner;
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (mode) {
            case 0:
                OptimizationActivity activity = (OptimizationActivity) owner;
                OptimizationViews binding3 = (OptimizationViews) holder;
                boolean booleanValue = Boolean.valueOf(activity.approved);
                if (!booleanValue & z) {
                    MaterialButton button54 = (MaterialButton) binding3.confirmButton;
                    button54.setVisibility(0);
                    TextView textView62 = (TextView) binding3.confirmText;
                    textView62.setVisibility(0);
                    return;
                }
                MaterialButton button64 = (MaterialButton) binding3.confirmButton;
                button64.setVisibility(8);
                TextView textView63 = (TextView) binding3.confirmText;
                textView63.setVisibility(8);
                return;
            default:
                RecyclerView.ViewHolder viewHolder = (ToggleViewHolder) owner;
                RuleAdapter adapter = (RuleAdapter) holder;
                int position = viewHolder.getBindingAdapterPosition();
                if (position != -1) {
                    adapter.listener.onItemChecked(position, z);
                    return;
                }
                return;
        }
    }
}
