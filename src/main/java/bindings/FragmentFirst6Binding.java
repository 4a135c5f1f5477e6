package bindings;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of fragment_first6: the root and its button. */
public final class FragmentFirst6Binding {
    public final ConstraintLayout root;
    public final Button button;

    /**
     * Only holds the two views as given; nothing here looks them up or checks them for null.
     */
    public FragmentFirst6Binding(ConstraintLayout root, Button button) {
        this.root = root;
        this.button = button;
    }
}
