/*
 * Routes taps on the optimization screen's recovery controls by action code. Codes 0, 1 and every
 * other value except 2 reload vendor help into the shared view holder. Code 2 marks approval in
 * memory and in the Settings preferences, clears the autostart-done checkbox and recreates the
 * activity.
 */
package app.compat;

import android.view.View;
import android.widget.CheckBox;

import callfilter.app.OptimizationActivity;

public final /* synthetic */ class OptimizationRecoveryClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ OptimizationActivity activity;
    public final /* synthetic */ androidx.lifecycle.OptimizationViews views;

    public /* synthetic */ OptimizationRecoveryClickListener(OptimizationActivity optimizationActivity, androidx.lifecycle.OptimizationViews views, int action) {
        this.action = action;
        this.activity = optimizationActivity;
        this.views = views;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        androidx.lifecycle.OptimizationViews views = this.views;
        OptimizationActivity optimizationActivity = this.activity;
        switch (action) {
            case 0:
                optimizationActivity.loadVendorHelp(views);
                return;
            case 1:
                optimizationActivity.loadVendorHelp(views);
                return;
            case 2:
                // Both the field and the stored isApproved flag are set before recreate(), so the
                // rebuilt activity instance can read approval back from preferences.
                optimizationActivity.approved = true;
                optimizationActivity.getSharedPreferences("Settings", 0).edit().putBoolean("isApproved", true).apply();
                ((CheckBox) views.autostartDoneBox).setChecked(false);
                optimizationActivity.recreate();
                return;
            default:
                optimizationActivity.loadVendorHelp(views);
                return;
        }
    }
}
