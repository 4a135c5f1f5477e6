/*
 * Checks which optimization guide address answers and then posts the matching UI update through
 * runOnUiThread. The primary address is tried first. Only a 404 for a language other than "en"
 * triggers a second check of the fallback address, and a 404 there switches to an address built
 * from the vendor. Fetch errors are caught and turned into a -1 code, so run() does not throw from
 * them.
 */
package app.compat;

import alerts.ShowAlertRunnable;

import callfilter.app.OptimizationActivity;

import kotlin.Result;
import kotlin.ResultKt;

public final class GuideCheckTask implements Runnable {

    public final OptimizationActivity activity;
    public final String language;
    public final String vendor;
    public final String primaryUrl;
    public final androidx.lifecycle.OptimizationViews guideViews;
    public final String fallbackUrl;

    public GuideCheckTask(OptimizationActivity activity, String language, String vendor,
                          String primaryUrl, androidx.lifecycle.OptimizationViews guideViews, String fallbackUrl) {
        this.activity = activity;
        this.language = language;
        this.vendor = vendor;
        this.primaryUrl = primaryUrl;
        this.guideViews = guideViews;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public final void run() {
        Object primaryResult;
        try {
            primaryResult = OptimizationActivity.fetchResponseCode(primaryUrl);
        } catch (Throwable t) {
            primaryResult = ResultKt.createFailure(t);
        }
        // A failed fetch becomes -1: a thrown exception gives Result.Failure, that becomes -1, and
        // -1 leads to the alert branch at the bottom.
        int responseCode = ((Number) (primaryResult instanceof Result.Failure ? -1 : primaryResult)).intValue();
        final OptimizationActivity activity = this.activity;
        if (responseCode == 200) {
            activity.runOnUiThread(new GuideButtonUpdater(0, guideViews, activity, primaryUrl));
        } else if (responseCode == 404 && !language.equals("en")) {
            Object fallbackResult;
            try {
                fallbackResult = OptimizationActivity.fetchResponseCode(fallbackUrl);
            } catch (Throwable t) {
                fallbackResult = ResultKt.createFailure(t);
            }
            int fallbackCode = ((Number) (fallbackResult instanceof Result.Failure ? -1 : fallbackResult)).intValue();
            if (fallbackCode == 200) {
                activity.runOnUiThread(new GuideButtonUpdater(1, guideViews, activity, fallbackUrl));
            } else if (fallbackCode == 404) {
                // Both lookups missed, so the view links to an address built from this.vendor
                // instead.
                final String dontKillMyAppUrl = activity.buildDontKillMyAppUrl(this.vendor);
                activity.runOnUiThread(new GuideButtonUpdater(2, guideViews, activity, dontKillMyAppUrl));
            } else {
                // Any other fallback code, including -1 from a failed fetch, shows the failure
                // runnable instead of a link.
                activity.runOnUiThread(new androidx.appcompat.app.GuideCheckFailedRunnable(guideViews, 7, activity));
            }
        } else {
            // Any primary code other than 200, or a 404 when the language is "en", reaches here
            // and is passed along unchanged.
            activity.runOnUiThread(new ShowAlertRunnable(responseCode, guideViews, activity, this.vendor));
        }
    }
}
