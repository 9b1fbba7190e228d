package listener;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quabenex.app.chat.call.video.fake.chat.view.SplashView;

import app.dialog2.MenuDialog;
import app.view.handler.SplashDialogClickListener;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * Listener of the splash's data download: the progress HUD while it runs, the game on success,
 * and on failure a message and the check-connection menu, whose buttons download again.
 */
public final class DownloadResultListener {
    public final SplashView splashView;

    public DownloadResultListener(SplashView splashView) {
        this.splashView = splashView;
    }

    public final void onStartOrResume() {
        if (splashView.progressDialog != null && !splashView.progressDialog.isShowing()) {
            splashView.progressDialog.show();
        }
    }

    public final void onDownloadComplete() {
        splashView.dismissProgressDialog();
        splashView.openGame();
    }

    public final void onError(Exception error) {
        splashView.dismissProgressDialog();
        Toast.makeText(splashView, splashView.getString(R.string.error_to_load), Toast.LENGTH_LONG).show();
        // The menu is the splash's alternate dialog: SplashDialogClickListener action 1 dismisses
        // it and starts the download again.
        MenuDialog menuDialog = new MenuDialog(splashView);
        menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        menuDialog.retryButton.setOnClickListener(new SplashDialogClickListener(splashView, 1));
        menuDialog.closeButton.setOnClickListener(new SplashDialogClickListener(splashView, 1));
        splashView.menuDialog = menuDialog;
        splashView.alternateDialog = menuDialog;
        menuDialog.show();
    }
}
