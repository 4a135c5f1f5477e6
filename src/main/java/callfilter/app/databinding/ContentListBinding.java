package callfilter.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/** View binding for content_list.xml (written by hand; no Gradle here). */
public final class ContentListBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final TextView textEmptyBList;
    public final RecyclerView viewBW;

    private ContentListBinding(SwipeRefreshLayout rootView, TextView textEmptyBList, RecyclerView viewBW) {
        this.rootView = rootView;
        this.textEmptyBList = textEmptyBList;
        this.viewBW = viewBW;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a SwipeRefreshLayout. Both children are looked up by id beneath it and
     * passed in constructor order.
     */
    public static ContentListBinding bind(View rootView) {
        return new ContentListBinding((SwipeRefreshLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.textEmptyBList),
                ViewBindings.findChildViewById(rootView, R.id.viewBW));
    }
}
