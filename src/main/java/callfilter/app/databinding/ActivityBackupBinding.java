package callfilter.app.databinding;

import android.view.LayoutInflater;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import callfilter.app.R;

/** View binding for activity_backup.xml (written by hand; no Gradle here). */
public final class ActivityBackupBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final ContentBackupBinding content;

    private ActivityBackupBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the whole tree, including the root. content must be in the layout
        // for the bind to get a view.
        content = ContentBackupBinding.bind(rootView.findViewById(R.id.content));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityBackupBinding inflate(LayoutInflater inflater) {
        // The cast needs activity_backup's root to be a CoordinatorLayout.
        return new ActivityBackupBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_backup, null, false));
    }
}
