// Stand-in for material's ElevationOverlayProvider as DrawableState (MaterialShapeDrawableState) names it; a type only.
package overlay;

public abstract class OverlayModel {
}
