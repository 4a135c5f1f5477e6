/*
 * Contract a view implements for a circular reveal: cache build and teardown, drawing and opacity
 * passthroughs, scrim color, overlay drawable and current RevealInfo.
 */
package reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {
    void buildCircularRevealCache();

    void destroyCircularRevealCache();

    void superDraw(Canvas canvas);

    int getCircularRevealScrimColor();

    RevealInfo getRevealInfo();

    boolean superIsOpaque();

    void setCircularRevealOverlayDrawable(Drawable drawable);

    void setCircularRevealScrimColor(int i);

    void setRevealInfo(RevealInfo revealInfo);
}
