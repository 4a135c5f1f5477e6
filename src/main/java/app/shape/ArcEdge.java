/*
 * Draws a pointed edge instead of a straight line: two segments rise from either side of the
 * center point to a peak, all sized from a radius stored 0.001 smaller than the one given.
 */
package app.shape;

import com.google.android.material.shape.ShapePath;

public final class ArcEdge extends ConfigSource {

    public final float radius;

    public ArcEdge(float radius) {
        super(0);
        this.radius = radius - 0.001f;
    }

    @Override
    public final void addEdge(float length, float center, float angleToCenter, ShapePath path) {
        double r = radius;
        // offsetY works out equal to offsetX. For r = 10 both are about 7.07, the peak sits at y ≈
        // -4.14 and both ends sit at y ≈ 2.93.
        float offsetX = (float) ((Math.sqrt(2.0d) * r) / 2.0d);
        float offsetY = (float) Math.sqrt(Math.pow(r, 2.0d) - Math.pow(offsetX, 2.0d));
        float sideY = (float) (-((Math.sqrt(2.0d) * r) - r)) + offsetY;
        path.reset(center - offsetX, sideY, 270.0F, 0.0F);
        path.lineTo(center, (float) (-((Math.sqrt(2.0d) * r) - r)));
        path.lineTo(center + offsetX, sideY);
    }
}
