package bindings;

import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** addReview_final's content (kind 16): send button, review text and the "is human" switch. */
public final class AddBwBinding {
    public final Object first;
    public final Object second;
    public final SwitchMaterial third;

    public AddBwBinding(MaterialButton first, EditText second, SwitchMaterial third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
