package com.quabenex.app.chat.call.video.fake.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms with a pinch (1x to 4x) and, while zoomed, pans with a drag. The view
 * itself is scaled and moved, and the move is kept within the zoomed image's edges.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to 1x–4x: scale 3.5 with a factor of 1.5 gives 5.25, stored as 4.
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                // Re-clamps the current offset, because zooming out shrinks the allowed pan range.
                moveBy(0f, 0f);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Raw coordinates, because the view itself moves under the finger.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only a one-finger drag outside a pinch pans, so a pinch does not also move the
                // image.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    moveBy(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Keeps a tap reported as a click, since this handler consumes every event.
                performClick();
                break;
        }
        // Updated on every event, including the first touch, so the first move measures from the
        // touch-down point.
        lastX = x;
        lastY = y;
        // Returns true to keep getting the rest of the gesture.
        return true;
    }

    private void moveBy(float dx, float dy) {
        // The view scales about its centre, so at scale 2 a 400 px wide view overhangs 200 px on
        // each side; that is the pan limit.
        float maxX = (scale - 1f) * getWidth() / 2f;
        float maxY = (scale - 1f) * getHeight() / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }
}
