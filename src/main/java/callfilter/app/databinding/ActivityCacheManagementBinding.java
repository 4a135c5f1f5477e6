package callfilter.app.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import callfilter.app.R;

/** View binding for activity_cache_management.xml (written by hand; no Gradle here). */
public final class ActivityCacheManagementBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button buttonClear;
    public final TextView phoneList;

    private ActivityCacheManagementBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Looked up once, here; either field is null if its id is not in the layout.
        buttonClear = rootView.findViewById(R.id.buttonClear);
        phoneList = rootView.findViewById(R.id.phoneList);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCacheManagementBinding inflate(LayoutInflater inflater) {
        // activity_cache_management's root must be a LinearLayout or the cast fails.
        return new ActivityCacheManagementBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_cache_management, null, false));
    }
}
