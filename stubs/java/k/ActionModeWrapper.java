// Stand-in for appcompat's SupportActionModeWrapper (its wrapped mode).
package k;

public class ActionModeWrapper extends androidx.appcompat.view.SupportActionModeWrapper {
    public final androidx.appcompat.view.ActionMode delegate;

    public ActionModeWrapper(android.content.Context context, androidx.appcompat.view.ActionMode mode) {
        super(context, mode);
        this.delegate = mode;
    }
}
