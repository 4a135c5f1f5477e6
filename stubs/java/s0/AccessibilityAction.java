// Stand-in for AccessibilityNodeInfoCompat.AccessibilityActionCompat.
package s0;

public class AccessibilityAction {
    public AccessibilityAction(int id, String label) {
    }
}
