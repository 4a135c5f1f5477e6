package app.compat;

import alerts.ShowAlertRunnable;

import callfilter.app.OptimizationActivity;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Background check for an optimization guide, run off the UI thread because it makes network
 * calls. All view changes are posted back with runOnUiThread.
 */
public final class GuideCheckTask implements Runnable {

    public final OptimizationActivity activity;
    public final String language;
    public final String guideUrl;
    public final String primaryUrl;
    public final androidx.lifecycle.OptimizationViews guideViews;
    public final String fallbackUrl;

    public GuideCheckTask(OptimizationActivity activity, String language, String guideUrl,
                          String primaryUrl, androidx.lifecycle.OptimizationViews guideViews, String fallbackUrl) {
        this.activity = activity;
        this.language = language;
        this.guideUrl = guideUrl;
        this.primaryUrl = primaryUrl;
        this.guideViews = guideViews;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public final void run() {
        // The local names do not match their roles. remoteCookie holds primaryUrl, and the local
        // guideUrl holds fallbackUrl. The field this.guideUrl is used further down.
        final String remoteCookie = primaryUrl;
        final String guideUrl = fallbackUrl;
        final int emptyIndicator = OptimizationActivity.ZERO;
        Object tokenResult;
        try {
            tokenResult = OptimizationActivity.fetchResponseCode(remoteCookie);
        } catch (Throwable t) {
            tokenResult = ResultKt.createFailure(t);
        }
        // Any thrown failure becomes -1. That falls to the final else branch, which shows an alert
        // with -1.
        int responseToken = ((Number) (tokenResult instanceof Result.Failure ? -1 : tokenResult)).intValue();
        final OptimizationActivity activity = this.activity;
        final androidx.lifecycle.OptimizationViews sharedKey = guideViews;
        // Primary answered 200, so the view links to the primary URL.
        if (responseToken == 200) {
            activity.runOnUiThread(new GuideButtonUpdater(0, sharedKey, activity, remoteCookie));
        } else if (responseToken == 404 && !language.equals("en")) {
            Object secondaryResult;
            try {
                secondaryResult = OptimizationActivity.fetchResponseCode(guideUrl);
            } catch (Throwable t) {
                secondaryResult = ResultKt.createFailure(t);
            }
            int newToken = ((Number) (secondaryResult instanceof Result.Failure ? -1 : secondaryResult)).intValue();
            if (newToken == 200) {
                activity.runOnUiThread(new GuideButtonUpdater(1, sharedKey, activity, guideUrl));
            } else if (newToken == 404) {
                // Both lookups missed, so the view links to an address built from this.guideUrl
                // instead.
                final String remoteParcelableData = activity.buildDontKillMyAppUrl(this.guideUrl);
                activity.runOnUiThread(new GuideButtonUpdater(2, sharedKey, activity, remoteParcelableData));
            } else {
                activity.runOnUiThread(new androidx.appcompat.app.GuideCheckFailedRunnable(sharedKey, 7, activity));
            }
        } else {
            activity.runOnUiThread(new ShowAlertRunnable(responseToken, sharedKey, activity, this.guideUrl));
        }
    }
}
