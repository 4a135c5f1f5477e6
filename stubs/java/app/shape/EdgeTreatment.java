// Stand-in for material's ShapeAppearanceModel.CornerSizeUnaryOperator as EdgeWrapper names it.
package app.shape;

public interface EdgeTreatment {
    Edge wrap(Edge edge);
}
