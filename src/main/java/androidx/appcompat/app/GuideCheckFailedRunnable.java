package androidx.appcompat.app;

import android.app.Activity;

import alerts.ShowAlertRunnable;

import androidx.lifecycle.OptimizationViews;

import callfilter.app.OptimizationActivity;

/**
 * The guide check's answer when the English page could not be checked either (the app's own class
 * under a library-looking name, kind 7): the failed-request state of {@link ShowAlertRunnable}.
 */
public final class GuideCheckFailedRunnable implements Runnable {
    private final OptimizationViews views;
    private final Activity activity;

    public GuideCheckFailedRunnable(OptimizationViews views, int kind, Activity activity) {
        this.views = views;
        this.activity = activity;
    }

    @Override
    public void run() {
        // -1 never equals 404, so the error-and-retry branch always runs. The activity must be an
        // OptimizationActivity or the cast throws.
        new ShowAlertRunnable(-1, views, (OptimizationActivity) activity, "").run();
    }
}
