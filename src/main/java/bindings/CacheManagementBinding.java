package bindings;

import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A screen's view holder: root and content, read back with a cast. IntBlockActivity keeps its
 * help button as root and its radio group as content; HelpDefaultApp79 (kind 0) and
 * PassiveModeActivity (kind 2) keep the layout root and their content holder.
 */
public final class CacheManagementBinding {
    public final Object root;
    public final Object content;

    /**
     * The scroll view is not kept: root is the help button and content the radio group, so readers
     * must cast them back to those types.
     */
    public CacheManagementBinding(ScrollView scrollView, AppCompatImageButton helpButton, RadioGroup radioGroup) {
        this.root = helpButton;
        this.content = radioGroup;
    }

    /**
     * kind is not stored, so each kind keeps the same two fields.
     */
    public CacheManagementBinding(CoordinatorLayout root, int kind, Object content) {
        this.root = root;
        this.content = content;
    }
}
