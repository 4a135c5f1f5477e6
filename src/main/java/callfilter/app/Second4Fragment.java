/*
 * Inflates fragment_second4 without attaching it to the container, leaving that to the fragment
 * manager. Once the view exists, it gives button_second a ScreenClickListener with code 11 and
 * this fragment.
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

public final class Second4Fragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        Checks.checkParameterNotNull("inflater", inflater);
        return inflater.inflate(R.layout.fragment_second4, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterNotNull("view", view);
        // button_second must be in the layout, or the setOnClickListener call throws
        // NullPointerException.
        Button button = view.findViewById(R.id.button_second);
        button.setOnClickListener(new ScreenClickListener(11, this));
    }
}
