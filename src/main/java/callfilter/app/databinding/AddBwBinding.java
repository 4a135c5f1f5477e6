package callfilter.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

import com.google.android.material.button.MaterialButton;

/** View binding for add_bw.xml (written by hand; no Gradle here). */
public final class AddBwBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton buttonAdd;
    public final EditText editTextName;
    public final EditText editTextPhone;

    private AddBwBinding(LinearLayout rootView, MaterialButton buttonAdd, EditText editTextName, EditText editTextPhone) {
        this.rootView = rootView;
        this.buttonAdd = buttonAdd;
        this.editTextName = editTextName;
        this.editTextPhone = editTextPhone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind is offered, so the caller supplies a root already inflated from add_bw. That root
     * must be a LinearLayout. The three children are looked up by id beneath it.
     */
    public static AddBwBinding bind(View rootView) {
        return new AddBwBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.buttonAdd),
                ViewBindings.findChildViewById(rootView, R.id.editTextName),
                ViewBindings.findChildViewById(rootView, R.id.editTextPhone));
    }
}
