package callfilter.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding for activity_black_list.xml (written by hand; no Gradle here). */
public final class ActivityBlackListBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final ContentListBinding contentList;
    public final FloatingActionButton fab;

    private ActivityBlackListBinding(CoordinatorLayout rootView, ContentListBinding contentList, FloatingActionButton fab) {
        this.rootView = rootView;
        this.contentList = contentList;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityBlackListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBlackListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the root comes back. It is added to the parent by
        // hand when asked.
        View root = inflater.inflate(R.layout.activity_black_list, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBlackListBinding bind(View rootView) {
        // The cast fails unless the root is a CoordinatorLayout. fab gets whatever view has
        // R.id.fab below the root, typed by the generic return, so a different view type fails
        // only here.
        return new ActivityBlackListBinding((CoordinatorLayout) rootView,
                ContentListBinding.bind(ViewBindings.findChildViewById(rootView, R.id.content_list)),
                ViewBindings.findChildViewById(rootView, R.id.fab));
    }
}
