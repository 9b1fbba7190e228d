/*
 * Reload prompt that builds its layout in onCreate and hands its OK button to a
 * DialogButtonListener created with code 6 and this dialog. It cannot be cancelled by touching
 * outside, and back presses are ignored while it shows.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.quabenex.app.chat.call.video.fake.chat.widget.Button;

import base.BaseActivity;

import listener.DialogButtonListener;

import sorg.hallowen.alien.video.call.chat.R;

public final class ReloadDialog extends Dialog {
    public final Activity activity;

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public ReloadDialog(BaseActivity baseActivity) {
        super(baseActivity, R.style.CustomDialog);
        this.activity = baseActivity;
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
        setContentView(R.layout.reload_dialog);
        ((Button) findViewById(R.id.btn_ok)).setOnClickListener(new DialogButtonListener(6, this));
        setCanceledOnTouchOutside(false);
    }
}
