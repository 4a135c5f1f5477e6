package callfilter.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.ScreenClickListener;

import bindings.FragmentFirst6Binding;

import views.ViewFinder;

import checks.Checks;

/**
 * Fragment that keeps its views in a binding, set in onCreateView and cleared in onDestroyView, so
 * the binding is only valid in between.
 */
public final class First6Fragment extends Fragment {
    public FragmentFirst6Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkNotNullParameter("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_first6, container, false);
        // i tracks the id being checked, so the exception below can name whichever required view
        // was missing.
        int i = R.id.button_first;
        Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.button_first);
        if (button != null) {
            i = R.id.textview_first;
            // textview_first is only checked for presence; the binding keeps just the root and the
            // button.
            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.textview_first)) != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.binding = new FragmentFirst6Binding(constraintLayout, button);
                return constraintLayout;
            }
        }
        // Reached only when a required child is absent; getResourceName turns the id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkNotNullParameter("view", view);
        FragmentFirst6Binding fragmentFirst6Binding = this.binding;
        // onViewCreated runs after onCreateView has set the binding, so a null here means the call
        // order was broken.
        Checks.checkNotNull(fragmentFirst6Binding);
        fragmentFirst6Binding.button.setOnClickListener(new ScreenClickListener(6, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // is still kept.
        this.binding = null;
    }
}
