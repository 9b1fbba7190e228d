package handler;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;
import com.quabenex.app.chat.call.video.fake.chat.view.WallActivity;

import java.io.IOException;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * Buttons of the wallpaper screen: 0 sets the shown image as the wallpaper, 1 shares the app's
 * store link, 2 goes back to the wallpaper grid, 3 opens the chat.
 */
public final class WallClickListener implements View.OnClickListener {

    public final WallActivity activity;
    public final int action;

    public WallClickListener(WallActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        WallActivity activity = this.activity;
        switch (action) {
            case 0:
                // Without the permission it is asked for first; the launcher's callback then shows
                // the interstitial and the user taps again.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED) {
                    activity.permissionLauncher.launch(Manifest.permission.SET_WALLPAPER);
                    break;
                }
                try {
                    WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeFile(activity.cachedImageFile.getPath()));
                    Toast.makeText(activity, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(activity, R.string.wallpaper_not_set, Toast.LENGTH_SHORT).show();
                }
                if (activity.interstitialPresenter != null) {
                    activity.interstitialPresenter.showAndLoadNext();
                }
                break;
            case 1: {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.enjoy) + " Scary Alien");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share)));
                break;
            }
            case 2:
                activity.finish();
                break;
            default:
                activity.startActivity(new Intent(activity, ChatView.class));
                break;
        }
    }
}
