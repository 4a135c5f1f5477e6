package bindings;

import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** addReview_final's content (kind 16): send button, review text and the "is human" switch. */
public final class AddBwBinding {
    public final Object sendButton;
    public final Object reviewText;
    public final SwitchMaterial humanSwitch;

    /**
     * kind is not kept. Only humanSwitch keeps its type; the other two are Object and must be
     * cast.
     */
    public AddBwBinding(MaterialButton sendButton, EditText reviewText, SwitchMaterial humanSwitch, int kind) {
        this.sendButton = sendButton;
        this.reviewText = reviewText;
        this.humanSwitch = humanSwitch;
    }
}
