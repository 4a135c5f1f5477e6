/*
 * Inflates fragment_first7, whose root must be a NestedScrollView, and returns it unchanged. No
 * listeners are set up, and the later callbacks only check their argument or defer to the
 * superclass.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import checks.Checks;

public final class First7Fragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_first7, container, false);
        // A null result from inflate is reported as a NullPointerException naming rootView.
        // Otherwise the cast requires the root to be a NestedScrollView, or a ClassCastException
        // is thrown.
        if (inflate != null) {
            Checks.checkNotNullExpressionValue("inflate(...)", (NestedScrollView) inflate);
            return inflate;
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter("view", view);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
