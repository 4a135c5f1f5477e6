package app.compat;

import android.view.View;
import android.widget.CheckBox;

import callfilter.app.OptimizationActivity;

/**
 * Routes one of several click actions to the optimization screen, chosen by the action code fixed
 * at construction.
 */
public final /* synthetic */ class OptimizationRecoveryClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ OptimizationActivity activity;
    public final /* synthetic */ androidx.lifecycle.OptimizationViews item;

    public /* synthetic */ OptimizationRecoveryClickListener(OptimizationActivity optimizationActivity, androidx.lifecycle.OptimizationViews binding, int i) {
        this.action = i;
        this.activity = optimizationActivity;
        this.item = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        androidx.lifecycle.OptimizationViews item = this.item;
        OptimizationActivity optimizationActivity = this.activity;
        // Actions 0, 1 and any unknown code all open vendor help for the same item; only action 2
        // differs.
        switch (i) {
            case 0:
                int i2 = OptimizationActivity.ZERO;
                optimizationActivity.loadVendorHelp(item);
                return;
            case 1:
                int i3 = OptimizationActivity.ZERO;
                optimizationActivity.loadVendorHelp(item);
                return;
            case 2:
                int i4 = OptimizationActivity.ZERO;
                // The approval is set in memory and also persisted, so it survives the recreate
                // below.
                optimizationActivity.approved = true;
                optimizationActivity.getSharedPreferences("Settings", 0).edit().putBoolean("isApproved", true).apply();
                ((CheckBox) item.autostartDoneBox).setChecked(false);
                optimizationActivity.recreate();
                return;
            default:
                int i5 = OptimizationActivity.ZERO;
                optimizationActivity.loadVendorHelp(item);
                return;
        }
    }
}
