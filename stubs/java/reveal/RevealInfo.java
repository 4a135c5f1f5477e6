// Stand-in for material's CircularRevealWidget.RevealInfo as the reveal package names it: that class itself, starting at 0, 0, 0.
package reveal;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class RevealInfo extends CircularRevealWidget.RevealInfo {
    public RevealInfo() {
        super(0f, 0f, 0f);
    }
}
