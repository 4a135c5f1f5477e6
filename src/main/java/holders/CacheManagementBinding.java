package holders;

import com.google.android.material.button.MaterialButton;

/** The two answer buttons of addReview_question's content (kind 5); not bindings.CacheManagementBinding. */
public final class CacheManagementBinding {
    /**
     * Both are typed Object, so callers must cast to MaterialButton to use button methods.
     */
    public final Object negativeButton;
    public final Object positiveButton;

    public CacheManagementBinding(MaterialButton negativeButton, int kind, MaterialButton positiveButton) {
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
