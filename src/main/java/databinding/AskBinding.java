package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/** View binding for activity_ask.xml (written by hand; no Gradle here). */
public final class AskBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final ContentAskBinding content;

    private AskBinding(CoordinatorLayout rootView, ContentAskBinding content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static AskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AskBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so parent only supplies the root's LayoutParams. Attaching is
        // done below only when asked.
        View root = inflater.inflate(R.layout.activity_ask, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AskBinding bind(View rootView) {
        // The root must be a CoordinatorLayout or the cast throws. The child with id content is
        // bound as content_ask.
        return new AskBinding((CoordinatorLayout) rootView,
                ContentAskBinding.bind(ViewBindings.findChildViewById(rootView, R.id.content)));
    }
}
