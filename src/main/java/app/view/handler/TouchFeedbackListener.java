/*
 * Gives buttons visual touch feedback without handling the touch itself: action 0 tints the
 * background while pressed, and every other action plays a short pulse on press.
 */
package app.view.handler;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class TouchFeedbackListener implements View.OnTouchListener {
    public final int action;

    public TouchFeedbackListener(int action) {
        this.action = action;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (action) {
            case 0:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The tint is cleared on ACTION_UP and when the gesture is cancelled.
                        v.getBackground().setColorFilter(Color.rgb(203, 255, 120), PorterDuff.Mode.SRC_ATOP);
                        // invalidate() makes the view redraw so the tint appears at once. SRC_ATOP
                        // draws the color only over the background's own pixels, so its shape is
                        // kept.
                        v.invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                }
                break;
            case 1: // AUDIO
            case 2: // VIDEO
            case 3: // CHAT
            case 4: // WALLPAPER
            case 5:
            case 6:
            case 7:
            default:
                // Only ACTION_DOWN starts the 300 ms pulse; move and up events pass through
                // untouched.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    YoYo.with(Techniques.Pulse)
                            .duration(300)
                            .playOn(v);
                }
        }
        // Returning false leaves the event unconsumed, so the view still handles the press and its
        // click listener still fires.
        return false;
    }


}
