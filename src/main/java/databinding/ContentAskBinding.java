package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

import com.google.android.material.button.MaterialButton;

/** View binding for content_ask.xml (written by hand; no Gradle here). */
public final class ContentAskBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton button16;
    public final MaterialButton button17;
    public final MaterialButton button18;
    public final MaterialButton button19;
    public final MaterialButton button20;
    public final TextView textViewQuestionText;

    /**
     * Private: instances come only from bind.
     */
    private ContentAskBinding(LinearLayout rootView, MaterialButton button16, MaterialButton button17,
            MaterialButton button18, MaterialButton button19, MaterialButton button20, TextView textViewQuestionText) {
        this.rootView = rootView;
        this.button16 = button16;
        this.button17 = button17;
        this.button18 = button18;
        this.button19 = button19;
        this.button20 = button20;
        this.textViewQuestionText = textViewQuestionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentAskBinding bind(View rootView) {
        // The root must be a LinearLayout. A missing id leaves its field null, so listeners set on
        // button16 through button20 need all five in the layout. A view of another class at an id
        // throws ClassCastException, because the type comes from the parameter.
        return new ContentAskBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.button16),
                ViewBindings.findChildViewById(rootView, R.id.button17),
                ViewBindings.findChildViewById(rootView, R.id.button18),
                ViewBindings.findChildViewById(rootView, R.id.button19),
                ViewBindings.findChildViewById(rootView, R.id.button20),
                ViewBindings.findChildViewById(rootView, R.id.textViewQuestionText));
    }
}
