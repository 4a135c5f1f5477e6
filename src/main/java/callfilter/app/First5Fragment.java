/*
 * onCreateView inflates fragment_first5, and onViewCreated then looks up button_first inside that
 * same view to attach the listener, so the layout and this ID must stay in step.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.ScreenClickListener;

import checks.Checks;

/**
 * Fragment whose only button forwards clicks to a ScreenClickListener built with tag 5 and this
 * fragment.
 */
public final class First5Fragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_first5, container, false);
        Checks.checkNotNullExpressionValue("inflate(...)", inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // After the view check, button_first is fetched and cast to Button; a layout without that
        // ID makes the setOnClickListener call fail with a NullPointerException.
        Checks.checkNotNullParameter("view", view);
        ((Button) view.findViewById(R.id.button_first)).setOnClickListener(new ScreenClickListener(5, this));
    }
}
