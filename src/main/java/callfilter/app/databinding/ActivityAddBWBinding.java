package callfilter.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/** View binding for activity_add_b_w.xml (written by hand; no Gradle here). */
public final class ActivityAddBWBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AddBwBinding contentW;

    private ActivityAddBWBinding(CoordinatorLayout rootView, AddBwBinding contentW) {
        this.rootView = rootView;
        this.contentW = contentW;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityAddBWBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes have nothing to apply them, so they
        // are dropped.
        return inflate(inflater, null, false);
    }

    public static ActivityAddBWBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the root, not the parent, comes back. It is added to
        // the parent by hand when asked.
        View root = inflater.inflate(R.layout.activity_add_b_w, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddBWBinding bind(View rootView) {
        // The cast fails unless the layout root is a CoordinatorLayout. content_w is looked up
        // below the root, never the root itself.
        return new ActivityAddBWBinding((CoordinatorLayout) rootView,
                AddBwBinding.bind(ViewBindings.findChildViewById(rootView, R.id.content_w)));
    }
}
