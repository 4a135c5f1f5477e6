package bindings;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of fragment_second5: the root and its button. */
public final class Second5Binding {
    public final ConstraintLayout root;
    public final Button buttonSecond;

    /**
     * Only holds the two views as given; no lookup or null check happens here.
     */
    public Second5Binding(ConstraintLayout root, Button buttonSecond) {
        this.root = root;
        this.buttonSecond = buttonSecond;
    }
}
