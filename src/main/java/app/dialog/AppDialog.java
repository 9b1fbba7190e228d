/*
 * Builds one of two dialogs, told apart by kind. Kind 1 is a file list inside a GameView: a
 * single-column RecyclerView fed by FileAdapter, with a close button. Kind 0 is a full-screen list
 * over a BaseActivity, fed by ContentAdapter, with a quit button. It also has a DismissListener
 * that resumes the activity's camera preview or music when it closes. CallbackHolder builds the
 * kind-0 dialog when a full-screen ad fails to load.
 */
package app.dialog;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ContentAdapter;
import app.chat.FileAdapter;

import base.BaseActivity;

import com.quabenex.app.chat.call.video.fake.chat.view.GameView;

import java.util.List;

import listener.DialogButtonListener;

import sorg.hallowen.alien.video.call.chat.R;

public final class AppDialog extends Dialog {
    public static final int DEFAULT_MODE = 0;
    public final int kind;
    /**
     * Holds the CardView for kind 1 and the owning activity for kind 0, so anything reading it
     * must cast according to kind.
     */
    public final Object content;

    @Override
    public final void onBackPressed() {
        // Kind 0 passes Back to the default handling only when the dialog is not showing, so while
        // it is on screen Back is ignored; every other kind closes normally.
        switch (this.kind) {
            case 0:
                if (!isShowing()) {
                    super.onBackPressed();
                    break;
                } else {
                    return;
                }
            default:
                super.onBackPressed();
                break;
        }
    }

    public AppDialog(GameView gameView) {
        super(gameView, R.style.CustomDialog);
        this.kind = 1;
        setContentView(R.layout.file_list_dialog);
        this.content = (CardView) findViewById(R.id.cardview_conditions);
        ((ImageView) findViewById(R.id.close_files))
                .setOnClickListener(new DialogButtonListener(5, this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(gameView, 1);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(new FileAdapter(gameView));
        setCanceledOnTouchOutside(false);
    }

    public AppDialog(BaseActivity activity, List list) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.kind = 0;
        setContentView(R.layout.app_dialog);
        getWindow().getDecorView().setSystemUiVisibility(5894);
        this.content = activity;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(false);
        ContentAdapter contentAdapter = new ContentAdapter(activity, list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(contentAdapter);
        findViewById(R.id.quit_button)
                .setOnClickListener(new DialogButtonListener(3, this));
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new DismissListener(activity));
    }
}
