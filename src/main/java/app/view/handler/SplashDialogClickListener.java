/*
 * Handles the buttons of the splash activity's privacy dialogs. Action 0 closes the privacy dialog
 * and records acceptance in preferences, while any other action closes the alternate dialog. Both
 * paths then call startDownload.
 */
package app.view.handler;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.quabenex.app.chat.call.video.fake.chat.view.SplashView;

/**
 *  Dialog click listener for privacy dialogs
 */
public final class SplashDialogClickListener implements View.OnClickListener {

    public final int action;
    public final SplashView splashView;

    public SplashDialogClickListener(SplashView splashView, int action) {
        this.action = action;
        this.splashView = splashView;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Dialog privacyDialog = splashView.privacyDialog;
                // A dialog that is null or already hidden is skipped, so only a showing dialog is
                // dismissed.
                if (privacyDialog != null && privacyDialog.isShowing()) {
                    splashView.privacyDialog.dismiss();
                }
                // Save privacy dialog acceptance status
                SharedPreferences prefs = splashView.getSharedPreferences("PREF_APP", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // SHOW_PRIVACY_PREF set to true in PREF_APP records the acceptance; apply updates
                // memory at once and writes to disk in the background.
                editor.putBoolean("SHOW_PRIVACY_PREF", true);
                editor.apply();
                splashView.startDownload();
                break;
            default:
                Dialog alternateDialog = splashView.alternateDialog;
                if (alternateDialog != null && alternateDialog.isShowing()) {
                    splashView.alternateDialog.dismiss();
                }
                splashView.startDownload();
                break;

        }
    }
}
