package binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import layouts.ContentUnsafeBinding;

/** UnsafeSettings' view holder (kind 4): the layout root and its content holder. */
public final class CacheManagementBinding {
    public final Object root;
    public final Object content;

    /**
     * kind is dropped. root and content are kept as Object, so readers cast them.
     */
    public CacheManagementBinding(CoordinatorLayout root, int kind, ContentUnsafeBinding content) {
        this.root = root;
        this.content = content;
    }
}
