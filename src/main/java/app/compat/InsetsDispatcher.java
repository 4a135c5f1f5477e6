/*
 * One class serves several unrelated callback roles, and each instance chooses its behaviour by
 * the kind passed to its constructor. As a window-insets listener it pads a screen's root view by
 * the system insets. As a component factory it hands out the Firebase installations instance or an
 * executor. As a failure callback it logs a failed in-app review request. The kind is fixed at
 * construction and must match the role the instance is registered for, since each switch sends any
 * kind it does not list to its default branch.
 */
package app.compat;

import android.util.Log;
import android.view.View;

import callfilter.app.HelpUsActivity;
import callfilter.app.IntBlockActivity;
import callfilter.app.MainActivity;
import callfilter.app.MainActivity2;
import callfilter.app.OptimizationActivity;
import callfilter.app.PassiveModeActivity;
import callfilter.app.PblActivity;
import callfilter.app.RuleOrderActivity;
import callfilter.app.SubscriptionInfoActivity;
import callfilter.app.SubscriptionManagerActivity;
import callfilter.app.UnsafeSettings;
import callfilter.app.addReview_final;
import callfilter.app.addReview_negative;
import callfilter.app.addReview_positive;
import callfilter.app.addReview_question;
import callfilter.app.ui.CacheManagement;
import callfilter.app.ui.bwlist.addBWActivity;
import callfilter.app.ui.recent.NumberHistory;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.installations.FirebaseInstallations;

import components.InstanceFactory;
import components.LazyInstance;
import deferred.DeferredCallback;
import deferred.ValueProvider;
import androidx.core.graphics.Insets;

import java.util.concurrent.ScheduledExecutorService;

import tasks.FailureCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsDispatcher
        implements FailureCallback, OnApplyWindowInsetsListener, DeferredCallback, InstanceFactory {

    /**
     * Kinds 1 to 14, 19 and 20 name inset cases, and 23 to 26 name components. Any other value
     * reaches the default branch of whichever method is called, and onReviewFailed ignores the
     * kind.
     */
    public final int kind;

    public InsetsDispatcher(int kind) { this.kind = kind; }

    /**
     * Only logs the reason under the Callfilter tag; the failure is not retried or shown to the
     * user.
     */
    @Override
    public void onReviewFailed(Exception reason) {
        int i_HelpUsActivity = HelpUsActivity.DEFAULT_CODE;
        Log.d("Callfilter", "In-app review request failed, reason=" + reason);
    }

    /**
     * Each case reads the same inset mask, writes it into the view's padding and returns the
     * insets object unchanged, so the same values keep being dispatched. Kinds with no case of
     * their own, such as 0, 15 to 18, or 21 and above, use the default branch, which pads all four
     * sides like most other cases.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (kind) {
            case 1: {
                int i_IntBlockActivity = IntBlockActivity.INITIAL_STATE;

                // The mask is the same literal in every case, so every screen reads one identical
                // inset set; changing it here alone would make this screen differ from the rest.
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                // setPadding replaces the view's padding, so any padding from the layout is lost:
                // with insets left 0, top 63, right 0, bottom 48 the view ends with padding 0, 63,
                // 0, 48 whatever it had before.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            // Unlike the other cases, only the top is taken from the insets.
            case 2: {
                int i_MainActivity = MainActivity.ZERO;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                // Left, right and bottom keep the view's current padding, so a view padded 16 on
                // each side with a top inset of 63 ends at 16, 63, 16, 16. Because the top is
                // overwritten each time rather than added to, repeated dispatches do not
                // accumulate.
                v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
            case 3: {
                int i_MainActivity2 = MainActivity2.DEFAULT_MODE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 4: {
                int i_OptimizationActivity = OptimizationActivity.ZERO;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 5: {
                int i_PassiveModeActivity = PassiveModeActivity.DEFAULT_CODE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 6: {
                int i_PblActivity = PblActivity.INITIAL_INDEX;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 7: {
                int i_RuleOrderActivity = RuleOrderActivity.INITIAL_STATE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 8: {
                int i_SubscriptionInfoActivity = SubscriptionInfoActivity.DEFAULT_CODE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 9: {
                int i_SubscriptionManagerActivity = SubscriptionManagerActivity.DEFAULT_CODE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 10: {
                int i_UnsafeSettings = UnsafeSettings.DEFAULT_CODE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 11: {
                int i_addReview_final = addReview_final.DEFAULT_CODE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 12: {
                int i_addReview_negative = addReview_negative.DEFAULT_CODE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 13: {
                int i_addReview_positive = addReview_positive.DEFAULT_CODE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 14: {
                int i_addReview_question = addReview_question.DEFAULT_CODE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 19: {
                int i_CacheManagement = CacheManagement.defaultCount;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 20: {
                int i_addBW = addBWActivity.DEFAULT_STATE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            // Also serves every kind without a case of its own, applying all four sides.
            default: {
                int i_NumberHistory = NumberHistory.DEFAULT_STATE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        }
    }

    /**
     * Ignores the container and returns a shared instance picked by kind: 23 gives the
     * FirebaseInstallations default instance, and 24 to 26 read one of ExecutorsRegistrar's lazy
     * holders.
     */
    @Override
    public Object onCreateComponent(com.google.firebase.components.ComponentContainer container) {
        switch (kind) {
            case 23:
                return FirebaseInstallations.getInstance();
            case 24:
                // The cast throws ClassCastException if the lazy holder's value is not a
                // ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 25:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 26:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            // Any other kind, including the inset kinds, gets UiExecutor.INSTANCE.
            default: {
                LazyInstance i_UiExecutor = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            }
        }
    }

    /**
     * Does nothing with the provider, whatever the kind.
     */
    @Override
    public void onComponentsRegistered(ValueProvider container) {
        // no-op
    }
}
