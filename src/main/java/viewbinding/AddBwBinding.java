package viewbinding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/** HelpPrivacy's content (kind 18): the continue button and the privacy and rules links. */
public final class AddBwBinding {
    /**
     * The three views are kept as they are given; this binding does no lookup or null check of its
     * own.
     */
    public final MaterialButton button;
    public final TextView textView3;
    public final TextView textView5;

    public AddBwBinding(MaterialButton button, TextView textView3, TextView textView5, int kind) {
        this.button = button;
        this.textView3 = textView3;
        this.textView5 = textView5;
    }
}
