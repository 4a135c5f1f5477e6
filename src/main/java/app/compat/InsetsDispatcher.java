package app.compat;

import android.util.Log;
import android.view.View;

import callfilter.app.HelpUsActivity;
//CUT: import callfilter.app.IntBlockActivity;
import callfilter.app.MainActivity;
//CUT: import callfilter.app.MainActivity2;
import callfilter.app.OptimizationActivity;
//CUT: import callfilter.app.PassiveModeActivity;
import callfilter.app.PblActivity;
import callfilter.app.RuleOrderActivity;
import callfilter.app.SubscriptionInfoActivity;
import callfilter.app.SubscriptionManagerActivity;
//CUT: import callfilter.app.UnsafeSettings;
import callfilter.app.addReview_final;
import callfilter.app.addReview_negative;
import callfilter.app.addReview_positive;
import callfilter.app.addReview_question;
import callfilter.app.ui.CacheManagement;
import callfilter.app.ui.bwlist.addBWActivity;
import callfilter.app.ui.recent.NumberHistory;

//CUT: import com.google.firebase.concurrent.ExecutorsRegistrar;
//CUT: import com.google.firebase.concurrent.UiExecutor;
//CUT: import com.google.firebase.installations.FirebaseInstallationsRegistrar;

//CUT: import components.InstanceFactory;
//CUT: import components.LazyInstance;
//CUT: import deferred.DeferredCallback;
//CUT: import deferred.ValueProvider;
import androidx.core.graphics.Insets;

import java.util.concurrent.ScheduledExecutorService;

//CUT: import tasks.FailureCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * One dispatcher class serves several callback interfaces, and the constructor's kind picks which
 * branch each callback runs. The valid kind values differ per interface: insets use 1 to 20,
 * components use 23 and up.
 */
public final class InsetsDispatcher
//CUT:         implements FailureCallback, OnApplyWindowInsetsListener, DeferredCallback, InstanceFactory {
        implements OnApplyWindowInsetsListener {

    /**
     * Fixed at construction. Every callback switches on it, so one instance always behaves the
     * same way.
     */
    public final int kind;

    public InsetsDispatcher(int kind) { this.kind = kind; }

    /**
     * Only logs the failure. Nothing is retried or shown to the user, so a failed review request
     * stays silent.
     */
//CUT:     @Override
//CUT:     public void onReviewFailed(Exception reason) {
//CUT:         int i_HelpUsActivity = HelpUsActivity.DEFAULT_CODE;
//CUT:         Log.d("Callfilter", "In-app review request failed, reason=" + reason);
//CUT:     }

    /**
     * Pads the view by the current system insets and returns the same insets object, so children
     * still see them unconsumed. Kinds 15 to 18 and any unknown kind fall to the default branch,
     * which pads all four sides.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (kind) {
            case 1: {
//CUT:                 int i_IntBlockActivity = IntBlockActivity.INITIAL_STATE;

                // Every branch uses the same mask, 519. Changing it in one branch alone makes that
                // screen pad differently from the rest.
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            // Unlike every other branch, this one applies only the top inset. The view's own left,
            // right and bottom padding are kept, so content can run under side and bottom bars.
            case 2: {
                int i_MainActivity = MainActivity.ZERO;

                // Same mask as the other branches. Only the top value of the result is used here.
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                // The current padding is read back on each call. Whatever value is present when
                // the listener fires is what gets kept for left, right and bottom.
                v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
            case 3: {
//CUT:                 int i_MainActivity2 = MainActivity2.DEFAULT_MODE;

                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                // All four sides are replaced. Any padding set in the layout for this view is lost
                // once insets arrive.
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
//CUT:                 int i_PassiveModeActivity = PassiveModeActivity.DEFAULT_CODE;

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
//CUT:                 int i_UnsafeSettings = UnsafeSettings.DEFAULT_CODE;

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
            // Catch-all branch. A new kind that is not given its own case lands here and gets full
            // four-side padding.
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
     * Returns the instance for the registered component selected by kind. Kinds 24 to 26 return
     * the value held in the matching executor holder, and any other kind returns the shared UI
     * executor.
     */
//CUT:     @Override
//CUT:     public Object onCreateComponent(androidx.appcompat.widget.x_2 container) {
//CUT:         switch (kind) {
//CUT:             case 23:
//CUT:                 return FirebaseInstallationsRegistrar.a(container);
//CUT:             case 24:
//CUT:                 return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
//CUT:             case 25:
//CUT:                 return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
//CUT:             case 26:
//CUT:                 return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
//CUT:             // Reached for kind 27 and any other kind not listed above. The holder read here is not
//CUT:             // used. The returned executor does not depend on it.
//CUT:             default: {
//CUT:                 LazyInstance i_UiExecutor = ExecutorsRegistrar.a;
//CUT:                 return UiExecutor.INSTANCE;
//CUT:             }
//CUT:         }
//CUT:     }

    /**
     * Left empty on purpose. This kind of dispatcher has no work to do after registration.
     */
//CUT:     @Override
//CUT:     public void onComponentsRegistered(ValueProvider container) {
//CUT:         // no-op
//CUT:     }
}
