/*
 * Click handler for the retry and close buttons of the MenuDialog that DialogTimer builds, which
 * passes callback 0 and 1 respectively.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final GameAdHolder holder;
    public final int callback;

    public ClickListener(GameAdHolder holder, int callback) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Both callback values dismiss the holder's MenuDialog, then show the game view's own
        // dialog if it exists; with a null dialog the menu simply closes.
        switch (this.callback) {
            case 0:
                GameAdHolder gameAdHolder = this.holder;
                gameAdHolder.dialog.dismiss();
                Dialog dialog = gameAdHolder.gameView.dialog;
                if (dialog == null) {
                    return;
                }
                dialog.show();
                break;
            default:
                GameAdHolder gameAdHolder2 = this.holder;
                gameAdHolder2.dialog.dismiss();
                Dialog dialog2 = gameAdHolder2.gameView.dialog;
                if (dialog2 == null) {
                    return;
                }
                dialog2.show();
                break;
        }
    }
}
