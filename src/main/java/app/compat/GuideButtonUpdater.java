/*
 * Runnable that fills the optimization screen's guide text and button once a guide address is
 * known; GuideCheckTask posts it through runOnUiThread. The variant picks which text resource is
 * shown and which variant the GuideOpenClickListener gets. In every case the button label is
 * opt_open_guide and a click opens guideUrl.
 */
package app.compat;

import android.widget.TextView;

import callfilter.app.OptimizationActivity;
import callfilter.app.R;

import com.google.android.material.button.MaterialButton;

public final class GuideButtonUpdater implements Runnable {

    /**
     * GuideCheckTask passes 0 for the primary address, 1 for the fallback address and 2 for the
     * vendor-built address; any value besides 0 and 1 takes the default branch.
     */
    public final int variant;
    public final androidx.lifecycle.OptimizationViews guideViews;
    public final OptimizationActivity activity;
    public final String guideUrl;

    public GuideButtonUpdater(int variant, androidx.lifecycle.OptimizationViews guideViews, OptimizationActivity activity,
                              String guideUrl) {
        this.variant = variant;
        this.guideViews = guideViews;
        this.activity = activity;
        this.guideUrl = guideUrl;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                androidx.lifecycle.OptimizationViews guideViews = this.guideViews;
                final OptimizationActivity activity = this.activity;
                final String guideUrl = this.guideUrl;
                ((TextView) guideViews.guideText).setText(activity.getString(R.string.opt_guide_available));
                MaterialButton button = (MaterialButton) guideViews.guideButton;
                button.setText(activity.getString(R.string.opt_open_guide));
                // Setting a new listener replaces any earlier one, so if the updater runs twice
                // only the last URL stays attached.
                button.setOnClickListener(new GuideOpenClickListener(activity, guideUrl, 0));
                break;
            }
            case 1: {
                androidx.lifecycle.OptimizationViews guideViews = this.guideViews;
                final OptimizationActivity activity = this.activity;
                final String guideUrl = this.guideUrl;
                ((TextView) guideViews.guideText).setText(activity.getString(R.string.opt_guide_available_eng));
                MaterialButton button = (MaterialButton) guideViews.guideButton;
                button.setText(activity.getString(R.string.opt_open_guide));
                button.setOnClickListener(new GuideOpenClickListener(activity, guideUrl, 2));
                break;
            }
            default: {
                androidx.lifecycle.OptimizationViews guideViews = this.guideViews;
                final OptimizationActivity activity = this.activity;
                final String guideUrl = this.guideUrl;
                ((TextView) guideViews.guideText).setText(activity.getString(R.string.opt_guide_dkma));
                MaterialButton button = (MaterialButton) guideViews.guideButton;
                button.setText(activity.getString(R.string.opt_open_guide));
                button.setOnClickListener(new GuideOpenClickListener(activity, guideUrl, 3));
                break;
            }
        }
    }
}
