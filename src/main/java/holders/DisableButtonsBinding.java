package holders;

import com.google.android.material.button.MaterialButton;

/** The rating buttons of addReview_positive's content (not layouts.DisableButtonsBinding). */
public final class DisableButtonsBinding {
    public final MaterialButton button9;
    public final MaterialButton button10;
    public final MaterialButton button11;
    public final MaterialButton button12;
    public final MaterialButton button13;

    /**
     * button9 is the last parameter though it is the first field. Callers must pass it fifth.
     */
    public DisableButtonsBinding(MaterialButton button10, MaterialButton button11, MaterialButton button12,
            MaterialButton button13, MaterialButton button9) {
        this.button9 = button9;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.button13 = button13;
    }
}
