package callfilter.app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/** View binding for cache_management.xml (written by hand; no Gradle here). */
public final class CacheManagementBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final RecyclerView viewHistory;

    private CacheManagementBinding(SwipeRefreshLayout rootView, RecyclerView viewHistory) {
        this.rootView = rootView;
        this.viewHistory = viewHistory;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a SwipeRefreshLayout. ActivityNumberHistoryBinding passes its
     * content_history child here, and viewHistory is looked up beneath that.
     */
    public static CacheManagementBinding bind(View rootView) {
        return new CacheManagementBinding((SwipeRefreshLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.viewHistory));
    }
}
