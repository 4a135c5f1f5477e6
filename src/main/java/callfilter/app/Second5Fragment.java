/*
 * Inflates fragment_second5, checks that its button and text view exist, and keeps the root and
 * button in a Second5Binding. In onViewCreated the button gets a ScreenClickListener with code 12.
 * The binding is set in onCreateView, read in onViewCreated and cleared in onDestroyView, so it is
 * only valid between those calls.
 */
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

import bindings.Second5Binding;

import views.ViewFinder;

import checks.Checks;

public final class Second5Fragment extends Fragment {

    public Second5Binding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameterNotNull("inflater", inflater);
        View view = inflater.inflate(R.layout.fragment_second5, container, false);
        // missingId tracks the view being looked up, so the exception names the first absent one;
        // textview_second is only checked and not stored.
        int missingId = R.id.button_second;
        Button button = (Button) ViewFinder.findChildById(view, R.id.button_second);
        if (button != null) {
            missingId = R.id.textview_second;
            if ((TextView) ViewFinder.findChildById(view, R.id.textview_second) != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                this.binding = new Second5Binding(layout, button);
                return layout;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the references to the destroyed view tree; a later
        // onCreateView builds a new one.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterNotNull("view", view);
        Second5Binding binding = this.binding;
        // binding is non-null here because onCreateView either set it or threw.
        Checks.checkNotNull(binding);
        binding.buttonSecond.setOnClickListener(new ScreenClickListener(12, this));
    }
}
