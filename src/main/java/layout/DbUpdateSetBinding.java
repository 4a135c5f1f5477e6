package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import callfilter.app.R;

/** View binding for db_update_set.xml (written by hand; no Gradle here). */
public final class DbUpdateSetBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Spinner updateSpinner;
    public final TextView updateLabel;
    public final TextView updateTitle;
    public final View buttonOptimization;

    private DbUpdateSetBinding(SwipeRefreshLayout rootView) {
        this.rootView = rootView;
        // swipeRefresh is the root itself, not a child. Both fields name one view.
        swipeRefresh = rootView;
        // findViewById returns null for an id the layout lacks, and nothing checks it, so these
        // four fields may be null.
        updateSpinner = rootView.findViewById(R.id.updateSpinner);
        updateLabel = rootView.findViewById(R.id.updateLabel);
        updateTitle = rootView.findViewById(R.id.updateTitle);
        buttonOptimization = rootView.findViewById(R.id.buttonOptimization);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static DbUpdateSetBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes produce no LayoutParams until
        // it is added somewhere.
        return new DbUpdateSetBinding((SwipeRefreshLayout) inflater.inflate(R.layout.db_update_set, null, false));
    }
}
