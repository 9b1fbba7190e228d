package listener;

import android.app.Dialog;
import android.view.View;

import app.dialog2.ReloadDialog;

/**
 * Close buttons of the app's dialogs: 3 quits the "more apps" list, 4 cancels the restart-chats
 * confirmation, 5 closes the call list; 6 (the reload dialog's OK) also leaves its screen.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogButtonListener(int action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 6:
                ReloadDialog reloadDialog = (ReloadDialog) dialog;
                reloadDialog.dismiss();
                reloadDialog.activity.finish();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
