// Stand-in for material's MaterialShapeDrawable as DrawableState names it: a drawable on that state that draws nothing here.
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable {
    public final DrawableState state;
    public boolean mutated;

    public MaterialShapeDrawable(DrawableState state) {
        this.state = state;
    }

    /**
     * Draws nothing, unlike material's drawable, which paints the shape.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
