/*
 * Inflates fragment_first as the fragment view and, after the view is created, attaches an
 * IndexedClickListener built with index 0 to its button_first.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.compat.IndexedClickListener;

import checks.Checks;

public final class FirstFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_first, container, false);
        Checks.checkNotNullExpressionValue("inflate(...)", inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The button lookup that follows searches the created view, so button_first must be
        // present in fragment_first or the listener call fails with a NullPointerException.
        Checks.checkNotNullParameter("view", view);
        ((Button) view.findViewById(R.id.button_first)).setOnClickListener(new IndexedClickListener(0));
    }
}
