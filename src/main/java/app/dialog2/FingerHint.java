package app.dialog2;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * The rate dialog's finger hint: every 350 ms the finger moves under the next star, from the
 * first to the fifth, and stays there.
 */
public final class FingerHint implements Runnable {
    public final RateDialog dialog;
    public final Handler handler;
    public int step;

    public FingerHint(RateDialog dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public final void run() {
        View finger = dialog.findViewById(R.id.finger);
        // Stops once the dialog is dismissed, so a pending post never moves a hidden finger.
        if (!dialog.isShowing() || finger == null) {
            return;
        }
        ImageView[] stars = {dialog.firstStar, dialog.secondStar, dialog.thirdStar, dialog.fourthStar, dialog.fifthStar};
        // step runs 0 to 4; the check below stops reposting before it reaches 5.
        ImageView star = stars[step];
        // Centres the finger under the star: a star at x 100 with width 48 and a finger of width
        // 24 gives 112.
        finger.setX(star.getX() + (star.getWidth() - finger.getWidth()) / 2f);
        step++;
        // No repost after the fifth star, so the finger stays there.
        if (step < stars.length) {
            handler.postDelayed(this, 350);
        }
    }
}
