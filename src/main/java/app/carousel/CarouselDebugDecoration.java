package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import recycler.LayoutManagerBase;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * Decoration that draws a vertical line over the carousel for each keyline in the list.
 */
public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    /**
     * Starts empty, so nothing is drawn until a list is assigned.
     */
    public List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0f);
        // -65281 is opaque magenta, 0xFFFF00FF.
        this.paint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // The line width comes from a dimension resource on every draw, replacing the 5-pixel
        // width set in the constructor.
        this.paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        Iterator it = this.keylines.iterator();
        while (it.hasNext()) {
            Keyline keyline = (Keyline) it.next();
            Paint paint = this.paint;
            keyline.getClass();
            // Blend the two debug colors; the blend factor is fixed at zero.
            // With a blend factor of 0, the weight is 1, so the color stays magenta and the blue
            // term contributes nothing.
            float weight = 1.0f - 0.0f;
            float alpha = (Color.alpha(-65281) * weight) + (Color.alpha(-16776961) * 0.0f);
            float red = (Color.red(-65281) * weight) + (Color.red(-16776961) * 0.0f);
            float green = (Color.green(-65281) * weight) + (Color.green(-16776961) * 0.0f);
            float blue = (weight * Color.blue(-65281)) + (0.0f * Color.blue(-16776961));
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // Draw a vertical line to indicate the keyline.
            keyline.getClass();
            float top = recyclerView.getLayoutManager().getPaddingTop();
            LayoutManagerBase layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // The line runs at the keyline's location, from the top padding down to the height
            // minus the bottom padding.
            canvas.drawLine(keyline.location, top, keyline.location, layoutManager.height - layoutManager.getPaddingBottom(), paint);
        }
    }
}
