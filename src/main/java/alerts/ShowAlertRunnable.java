package alerts;

import android.widget.TextView;

import androidx.lifecycle.OptimizationViews;

import app.compat.GuideButtonUpdater;
import app.compat.OptimizationRecoveryClickListener;

import callfilter.app.OptimizationActivity;
import callfilter.app.R;

import com.google.android.material.button.MaterialButton;

/**
 * The guide check's last answer on the UI thread: with no page for the vendor (404) the general
 * dontkillmyapp page is offered, as when a translated page and the English one are both missing;
 * any other answer (-1 when the request failed) shows the code and turns the guide button into a
 * retry.
 */
public final class ShowAlertRunnable implements Runnable {
    private final int code;
    private final OptimizationViews views;
    private final OptimizationActivity activity;
    private final String vendor;

    public ShowAlertRunnable(int code, OptimizationViews views, OptimizationActivity activity, String vendor) {
        this.code = code;
        this.views = views;
        this.activity = activity;
        this.vendor = vendor;
    }

    @Override
    public void run() {
        // 404 means no guide page exists for this vendor. That is an answer, not a failure, so the
        // general page is offered instead of a retry.
        if (code == 404) {
            new GuideButtonUpdater(2, views, activity, activity.buildDontKillMyAppUrl(vendor)).run();
            return;
        }
        ((TextView) views.guideText).setText(activity.getString(R.string.opt_guide_error, code));
        // Any other code, -1 included, is shown in the text. The guide button's earlier listener
        // is replaced, so a tap now retries the check.
        MaterialButton button = (MaterialButton) views.guideButton;
        button.setText(activity.getString(R.string.opt_retry));
        button.setOnClickListener(new OptimizationRecoveryClickListener(activity, views, 0));
    }
}
