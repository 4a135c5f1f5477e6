package callfilter.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/** View binding for activity_number_history.xml (written by hand; no Gradle here). */
public final class ActivityNumberHistoryBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final CacheManagementBinding contentHistory;

    private ActivityNumberHistoryBinding(CoordinatorLayout rootView, CacheManagementBinding contentHistory) {
        this.rootView = rootView;
        this.contentHistory = contentHistory;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityNumberHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and added afterwards, so bind always gets the layout's own
     * root, not the parent. When attachToParent is true, parent must not be null.
     */
    public static ActivityNumberHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_number_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's CoordinatorLayout, or the cast throws. content_history is
     * bound as a nested CacheManagementBinding, so that child must be the root of
     * cache_management.
     */
    public static ActivityNumberHistoryBinding bind(View rootView) {
        return new ActivityNumberHistoryBinding((CoordinatorLayout) rootView,
                CacheManagementBinding.bind(ViewBindings.findChildViewById(rootView, R.id.content_history)));
    }
}
