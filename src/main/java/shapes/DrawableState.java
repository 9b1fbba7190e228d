/*
 * Holds the shared state of a shape drawable: shape appearance, an optional elevation overlay
 * provider, stroke width and style, tint lists and mode, alpha, scale, translation, rotation, size
 * and insets. newDrawable builds a StateDrawable from this instance and flags it as mutated. The
 * copy constructor copies every field into a separate state.
 */
package shapes;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import elevation.ElevationOverlayProvider;

public class DrawableState extends Drawable.ConstantState {
    @NonNull public ShapeAppearance shapeAppearance;
    @Nullable public ElevationOverlayProvider elevationOverlayProvider;
    public float strokeWidth;

    @Nullable public ColorStateList backgroundTint = null;
    @Nullable public ColorStateList strokeTint = null;
    @Nullable public ColorStateList rippleTint = null;
    @Nullable public ColorStateList iconTint = null;
    
    @NonNull
    @Override
    public Drawable newDrawable() {
        StateDrawable drawable = new StateDrawable(this);
        // The flag is set on the new drawable after it is built, so this state's own mutated field
        // stays unchanged.
        drawable.mutated = true;
        return drawable;
    }

    public float scaleX = 1.0f;

    public float scaleY = 1.0f;

    /**
     * Drawable alpha runs from 0 to 255, so the default of 255 is fully opaque.
     */
    public int alpha = 255;

    public float translateX = 0.0f;

    public float translateY = 0.0f;

    public float rotation = 0.0f;

    public int width = 0;

    public int height = 0;

    public int insetLeft = 0;

    public int insetTop = 0;

    @NonNull 
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    @Nullable 
    public Rect insets = null;

    public boolean mutated = false;

    @NonNull 
    public Paint.Style style = Paint.Style.FILL_AND_STROKE;

    public DrawableState(@NonNull ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // The provider starts as null until a caller sets one, and the remaining fields keep their
        // declared defaults.
        this.elevationOverlayProvider = null;
    }

    /**
     * Only insets is deep-copied, so changing this copy's Rect leaves the source untouched. Tint
     * lists, shapeAppearance and elevationOverlayProvider stay shared by reference.
     */
    public DrawableState(@NonNull DrawableState other) {
        this.shapeAppearance = other.shapeAppearance;
        this.elevationOverlayProvider = other.elevationOverlayProvider;
        this.strokeWidth = other.strokeWidth;
        this.backgroundTint = other.backgroundTint;
        this.strokeTint = other.strokeTint;
        this.tintMode = other.tintMode;
        this.iconTint = other.iconTint;
        this.alpha = other.alpha;
        this.scaleX = other.scaleX;
        this.insetLeft = other.insetLeft;
        this.width = other.width;
        // The flag carries over, so a copy of a mutated state also starts out mutated.
        this.mutated = other.mutated;
        this.scaleY = other.scaleY;
        this.translateX = other.translateX;
        this.translateY = other.translateY;
        this.rotation = other.rotation;
        this.height = other.height;
        this.insetTop = other.insetTop;
        this.rippleTint = other.rippleTint;
        this.style = other.style;
        // When the source has no insets, the copy keeps null rather than getting an empty Rect.
        if (other.insets != null) {
            this.insets = new Rect(other.insets);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // A zero mask reports that no configuration change affects this state.
        return 0;
    }
}
