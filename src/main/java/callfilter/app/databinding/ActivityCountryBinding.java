package callfilter.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/** View binding for activity_country.xml (written by hand; no Gradle here). */
public final class ActivityCountryBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AutoCompleteTextView themeDropdown;
    public final TextView textView36;
    public final TextView textView51;
    public final EditText editTextText;

    private ActivityCountryBinding(LinearLayout rootView, AutoCompleteTextView themeDropdown, TextView textView36,
            TextView textView51, EditText editTextText) {
        this.rootView = rootView;
        this.themeDropdown = themeDropdown;
        this.textView36 = textView36;
        this.textView51 = textView51;
        this.editTextText = editTextText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the root comes back. It is added to the parent by
        // hand when asked.
        View root = inflater.inflate(R.layout.activity_country, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each view is searched for below the root, never the root itself, and is null if its id is
     * absent.
     */
    public static ActivityCountryBinding bind(View rootView) {
        // Arguments follow the constructor's order. Swapping the two TextView ids would still
        // compile but bind the wrong views.
        return new ActivityCountryBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.themeDropdown),
                ViewBindings.findChildViewById(rootView, R.id.textView36),
                ViewBindings.findChildViewById(rootView, R.id.textView51),
                ViewBindings.findChildViewById(rootView, R.id.editTextText));
    }
}
