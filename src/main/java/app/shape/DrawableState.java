/*
 * Holds the copyable drawing state behind a MaterialShapeDrawable: fill and stroke colors, tint,
 * padding, scale, alpha, translation, insets, paint style, shape appearance, an
 * ElevationOverlayProvider and a border width. One constructor starts from defaults around a given
 * shape appearance. The copy constructor resets the same defaults and then overwrites them from
 * the source. newDrawable hands this state to a new drawable.
 */
package app.shape;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.ShapeAppearanceModel;

public class DrawableState extends Drawable.ConstantState {
    public ColorStateList fillColor = null;
    public ColorStateList strokeColor = null;
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;
    public float scaleX;
    public float scaleY;
    public int alpha;
    public float translationX;
    public float translationY;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public Paint.Style style;
    public ShapeAppearanceModel shapeAppearance;
    public ElevationOverlayProvider shapeModel;
    public float borderWidth;

    /**
     * Starts at scale 1, full alpha 255, no translation or insets, FILL_AND_STROKE style and no
     * overlay provider. Colors and padding stay null and borderWidth stays 0.
     */
    public DrawableState(ShapeAppearanceModel shapeAppearanceModel) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeAppearanceModel;
        this.shapeModel = null;
    }

    /**
     * Color lists, shape appearance and overlay provider are shared with the source by reference.
     * Only padding gets its own Rect, and a null source padding stays null.
     */
    public DrawableState(DrawableState drawableState) {
        this.fillColor = null;
        this.strokeColor = null;
        this.tint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = drawableState.shapeAppearance;
        this.shapeModel = drawableState.shapeModel;
        this.borderWidth = drawableState.borderWidth;
        this.fillColor = drawableState.fillColor;
        this.strokeColor = drawableState.strokeColor;
        this.tintMode = drawableState.tintMode;
        this.tint = drawableState.tint;
        this.alpha = drawableState.alpha;
        this.scaleX = drawableState.scaleX;
        this.insetRight = drawableState.insetRight;
        this.insetLeft = drawableState.insetLeft;
        this.scaleY = drawableState.scaleY;
        this.translationX = drawableState.translationX;
        this.translationY = drawableState.translationY;
        this.insetTop = drawableState.insetTop;
        this.insetBottom = drawableState.insetBottom;
        this.style = drawableState.style;
        if (drawableState.padding != null) {
            this.padding = new Rect(drawableState.padding);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable() {
        // Passes this state object itself to the new drawable and marks that drawable mutated at
        // once.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this);
        materialShapeDrawable.mutated = true;
        return materialShapeDrawable;
    }
}
