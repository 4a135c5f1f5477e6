// Stand-in for appcompat's SupportActionModeWrapper (its wrapped mode).
package k;

public class ActionModeWrapper extends androidx.appcompat.view.SupportActionModeWrapper {
    public final ActionModeBase delegate;

    public ActionModeWrapper(android.content.Context context, ActionModeBase mode) {
        super(context, mode);
        this.delegate = mode;
    }
}
