// Stand-in for appcompat's ActionMode.
package k;

public abstract class ActionModeBase extends androidx.appcompat.view.ActionMode {
}
