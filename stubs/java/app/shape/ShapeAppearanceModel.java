// Stand-in for material's ShapeAppearanceModel as DrawableState names it; a type only.
package app.shape;

public abstract class ShapeAppearanceModel {
}
