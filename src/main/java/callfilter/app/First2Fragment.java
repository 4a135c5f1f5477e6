/*
 * Inflates the fragment_first2 layout as this fragment's view and does nothing more once the view
 * exists. Both lifecycle callbacks first hand their non-null argument and its name to Checks.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import checks.Checks;

public final class First2Fragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter("inflater", inflater);
        // Passing container with attachToRoot false lets the layout take its parameters from the
        // parent while leaving the attach step to the fragment system.
        View inflate = inflater.inflate(R.layout.fragment_first2, container, false);
        Checks.checkNotNullExpressionValue("inflate(...)", inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter("view", view);
    }
}
