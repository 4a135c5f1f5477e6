package holders;

import com.google.android.material.button.MaterialButton;

/** The two answer buttons of addReview_question's content (kind 5); not bindings.CacheManagementBinding. */
public final class CacheManagementBinding {
    public final Object first;
    public final Object second;

    public CacheManagementBinding(MaterialButton first, int kind, MaterialButton second) {
        this.first = first;
        this.second = second;
    }
}
