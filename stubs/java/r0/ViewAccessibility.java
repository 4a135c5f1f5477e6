// Stand-in for androidx ViewCompat's accessibility-action helpers.
package r0;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * All three do nothing here; ViewCompat changes the actions and sends accessibility events.
 */
public class ViewAccessibility {
    public static void removeAction(android.view.View view, int actionId) {
    }

    public static void notifyStateChanged(android.view.View view, int changeType) {
    }

    public static void replaceAction(android.view.View view, AccessibilityNodeInfoCompat.AccessibilityActionCompat action, CharSequence label,
            androidx.viewpager2.widget.k_2 command) {
    }
}
