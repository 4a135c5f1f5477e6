package app.compat;

import android.view.View;



import androidx.core.graphics.Insets;


import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * One dispatcher class serves several callback interfaces, and the constructor's kind picks which
 * branch each callback runs. The valid kind values differ per interface: insets use 1 to 20,
 * components use 23 and up.
 */
public final class InsetsDispatcher
        implements OnApplyWindowInsetsListener {

    /**
     * Fixed at construction. Every callback switches on it, so one instance always behaves the
     * same way.
     */
    public final int kind;

    public InsetsDispatcher(int kind) { this.kind = kind; }

    /**
     * Pads the view by the current system insets and returns the same insets object, so children
     * still see them unconsumed. Kinds 15 to 18 and any unknown kind fall to the default branch,
     * which pads all four sides.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (kind) {
            case 1: {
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
                // Same mask as the other branches. Only the top value of the result is used here.
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                // The current padding is read back on each call. Whatever value is present when
                // the listener fires is what gets kept for left, right and bottom.
                v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
            case 3: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                // All four sides are replaced. Any padding set in the layout for this view is lost
                // once insets arrive.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 4: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 5: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 6: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 7: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 8: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 9: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 10: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 11: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 12: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 13: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 14: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 19: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            case 20: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
            // Catch-all branch. A new kind that is not given its own case lands here and gets full
            // four-side padding.
            default: {
                int insetTypeMask = 519;
                Insets systemBars = insets.getInsets(insetTypeMask);
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            }
        }
    }
}
