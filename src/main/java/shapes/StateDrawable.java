package shapes;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws its bounds filled with the background tint and outlined with the stroke tint of its
 * DrawableState, for the drawable's current state. Drawables from one state share it until
 * mutate() gives one its own copy.
 */
public class StateDrawable extends Drawable {
    public DrawableState state;
    public boolean mutated;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StateDrawable(DrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (state.backgroundTint != null && state.style != Paint.Style.STROKE) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(state.backgroundTint.getColorForState(getState(), state.backgroundTint.getDefaultColor()));
            drawBounds(canvas);
        }
        if (state.strokeTint != null && state.strokeWidth > 0 && state.style != Paint.Style.FILL) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(state.strokeWidth);
            paint.setColor(state.strokeTint.getColorForState(getState(), state.strokeTint.getDefaultColor()));
            drawBounds(canvas);
        }
    }

    private void drawBounds(Canvas canvas) {
        // The state's alpha scales the tint's own alpha.
        paint.setAlpha(paint.getAlpha() * state.alpha / 255);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public Drawable mutate() {
        if (!mutated) {
            state = new DrawableState(state);
            mutated = true;
        }
        return this;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
