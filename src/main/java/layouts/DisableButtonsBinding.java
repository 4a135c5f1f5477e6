package layouts;

import com.google.android.material.button.MaterialButton;

/** The five pause buttons of DisableSecurityActivity (1, 3, 8, 24 and 48 hours). */
public final class DisableButtonsBinding {
    public final MaterialButton button27;
    public final MaterialButton button28;
    public final MaterialButton button29;
    public final MaterialButton button30;
    public final MaterialButton button31;

    /**
     * All five are MaterialButtons, so argument order alone decides which field gets which button.
     */
    public DisableButtonsBinding(MaterialButton button27, MaterialButton button28, MaterialButton button29,
            MaterialButton button30, MaterialButton button31) {
        this.button27 = button27;
        this.button28 = button28;
        this.button29 = button29;
        this.button30 = button30;
        this.button31 = button31;
    }
}
