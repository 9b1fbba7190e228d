package androidx.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.dialog2.RateDialog;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * The rate dialog's finger hint: every 350 ms the finger moves under the next star, from the
 * first to the fifth, and stays there.
 */
public final class f_2 implements Runnable {
    public final RateDialog dialog;
    public final Handler handler;
    public int step;

    public f_2(RateDialog dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }

    @Override
    public final void run() {
        View finger = dialog.findViewById(R.id.finger);
        if (!dialog.isShowing() || finger == null) {
            return;
        }
        ImageView[] stars = {dialog.firstStar, dialog.secondStar, dialog.thirdStar, dialog.fourthStar, dialog.fifthStar};
        ImageView star = stars[step];
        finger.setX(star.getX() + (star.getWidth() - finger.getWidth()) / 2f);
        step++;
        if (step < stars.length) {
            handler.postDelayed(this, 350);
        }
    }
}
