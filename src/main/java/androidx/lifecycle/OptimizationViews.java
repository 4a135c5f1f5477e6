package androidx.lifecycle;

/**
 * The optimisation screen's views as the guide check and its listeners read them (the app's own
 * class under a library-looking name; ActivityOptimizationBinding extends it): guideButton button42,
 * confirmButton button54, autostartDoneBox checkBox2, guideText textView24, confirmText textView62.
 */
public class OptimizationViews {
    /**
     * Typed Object, so users cast, and each field must hold the view type named in the class
     * comment.
     */
    public final Object guideButton;
    public final Object confirmButton;
    public final Object autostartDoneBox;
    public final Object guideText;
    public final Object confirmText;

    public OptimizationViews(Object guideButton, Object confirmButton, Object autostartDoneBox, Object guideText, Object confirmText) {
        this.guideButton = guideButton;
        this.confirmButton = confirmButton;
        this.autostartDoneBox = autostartDoneBox;
        this.guideText = guideText;
        this.confirmText = confirmText;
    }
}
