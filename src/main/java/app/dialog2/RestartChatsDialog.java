package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;
import com.quabenex.app.chat.call.video.fake.chat.widget.Button;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * Yes/no confirmation dialog for restarting chats that exposes its two buttons for callers to wire
 * up. It cannot be cancelled by touching outside, and back presses are ignored while it shows.
 */
public final class RestartChatsDialog extends Dialog {
    /**
     * Both buttons stay null until onCreate runs, which Dialog does on the first show, so attach
     * listeners only after show.
     */
    public Button noButton;
    public Button yesButton;

    public RestartChatsDialog(ChatView chatView) {
        super(chatView, R.style.CustomDialog);
    }

    @Override
    public final void onBackPressed() {
        if (!isShowing()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restart_chats_dialog);
        ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.cardview_conditions);
        this.noButton = (Button) findViewById(R.id.btn_no);
        this.yesButton = (Button) findViewById(R.id.btn_yes);
        setCanceledOnTouchOutside(false);
    }
}
