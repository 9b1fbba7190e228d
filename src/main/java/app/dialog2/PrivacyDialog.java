/*
 * Privacy consent dialog wired through DialogLinkClickListener codes 0, 1 and 2. The close icon
 * finishes the activity and exits the process, and the policy and terms buttons open their pages.
 * The agree button gets no listener here, so callers must attach one.
 */
package app.dialog2;

import android.content.Context;
import android.widget.ImageView;

import com.quabenex.app.chat.call.video.fake.chat.widget.Button;

import app.base.BaseDialog;

import sorg.hallowen.alien.video.call.chat.R;

public final class PrivacyDialog extends BaseDialog {
    public final Button agreeButton;

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.privacy_dialog);
        ImageView closeIcon = (ImageView) findViewById(R.id.close_privacy);
        this.agreeButton = (Button) findViewById(R.id.privacy_agree);
        Button button = (Button) findViewById(R.id.privacy_policy);
        Button button2 = (Button) findViewById(R.id.term_and_condition);
        closeIcon.setOnClickListener(new DialogLinkClickListener(context, 0));
        button.setOnClickListener(new DialogLinkClickListener(context, 1));
        button2.setOnClickListener(new DialogLinkClickListener(context, 2));
        // Touching outside does not cancel it, and back presses are ignored while it shows, so it
        // closes only through its controls or a dismiss call.
        setCanceledOnTouchOutside(false);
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
