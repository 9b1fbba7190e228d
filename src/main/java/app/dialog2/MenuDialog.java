/*
 * Connection-check dialog that sets its layout in the constructor, so retryButton and closeButton
 * can take listeners as soon as it is built. Back presses are ignored while it shows.
 */
package app.dialog2;

import android.widget.ImageButton;

import com.quabenex.app.chat.call.video.fake.chat.widget.Button;

import base.BaseActivity;
import app.base.BaseDialog;

import sorg.hallowen.alien.video.call.chat.R;

public final class MenuDialog extends BaseDialog {
    /**
     * Shared by all instances and read once in each constructor, so changing it affects only
     * dialogs built afterward.
     */
    public static boolean cancelableOnTouchOutside = false;
    public final ImageButton closeButton;
    public final Button retryButton;

    public MenuDialog(BaseActivity activity) {
        super(activity, R.style.CustomDialog);
        setContentView(R.layout.check_connexion_dialog);
        this.retryButton = (Button) findViewById(R.id.retry);
        this.closeButton = (ImageButton) findViewById(R.id.close_dialog);
        setCanceledOnTouchOutside(cancelableOnTouchOutside);
    }

    @Override
    public final void onBackPressed() {
        if (!isShowing()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
