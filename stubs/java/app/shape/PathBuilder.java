// Stand-in for material's ShapePath as the edge code names it: ShapePath itself, arcTo being its reset(x, y, startAngle, sweepAngle).
package app.shape;

import com.google.android.material.shape.ShapePath;

public class PathBuilder extends ShapePath {
    public void arcTo(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        reset(startX, startY, shadowStartAngle, shadowSweepAngle);
    }
}
