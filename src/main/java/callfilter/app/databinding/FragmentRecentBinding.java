package callfilter.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import callfilter.app.R;

import views.ViewFinder;

/** View binding of fragment_recent.xml (the recent-calls screen), written by hand. */
public final class FragmentRecentBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final Button button48;
    public final ConstraintLayout emptyList;
    public final RecyclerView recentList;
    public final TextView textEmptyHelp2;

    private FragmentRecentBinding(SwipeRefreshLayout rootView, Button button48, ConstraintLayout emptyList,
            RecyclerView recentList, TextView textEmptyHelp2) {
        this.rootView = rootView;
        this.button48 = button48;
        this.emptyList = emptyList;
        this.recentList = recentList;
        this.textEmptyHelp2 = textEmptyHelp2;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static FragmentRecentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRecentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child goes through find. A layout lacking any of the four ids therefore fails here with
     * a named exception, rather than later at first use.
     */
    public static FragmentRecentBinding bind(View rootView) {
        return new FragmentRecentBinding((SwipeRefreshLayout) rootView, find(rootView, R.id.button48),
                find(rootView, R.id.emptyList), find(rootView, R.id.recentList), find(rootView, R.id.textEmptyHelp2));
    }

    /**
     * T is inferred from the constructor parameter. A view of another type fails with
     * ClassCastException in bind, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewFinder.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full name, such as "callfilter.app:id/button48", so the
            // message says which view is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
