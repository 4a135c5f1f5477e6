/*
 * Click listener that opens guideUrl through OptimizationActivity.openUrl when the guide button is
 * tapped.
 */
package app.compat;

import android.view.View;

import callfilter.app.OptimizationActivity;

public final class GuideOpenClickListener implements View.OnClickListener {

    public final int variant;
    public final OptimizationActivity activity;
    public final String guideUrl;

    public GuideOpenClickListener(OptimizationActivity activity, String guideUrl, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.guideUrl = guideUrl;
    }

    @Override
    public final void onClick(View view) {
        // Every branch makes the same call, so the variant only marks which updater path built
        // this listener and does not change what opens.
        switch (variant) {
            case 0: {
                activity.openUrl(guideUrl);
                break;
            }
            case 1: {
                activity.openUrl(guideUrl);
                break;
            }
            case 2: {
                activity.openUrl(guideUrl);
                break;
            }
            default: {
                activity.openUrl(guideUrl);
                break;
            }
        }
    }
}
