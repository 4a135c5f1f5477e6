package bindings;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/** Content of the default-app help screens: the privacy button and the agreement text. */
public final class HelpContentBinding {
    public final MaterialButton button;
    public final TextView textView;

    /**
     * Only holds the two views as passed in; nothing here looks them up or checks them for null.
     */
    public HelpContentBinding(MaterialButton button, TextView textView) {
        this.button = button;
        this.textView = textView;
    }
}
