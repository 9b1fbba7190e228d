/*
 * The main menu screen. onCreate reads the cached data file for the rewarded ad key, the audio,
 * video and wallpaper counts, builds the loading HUD, hands the rest of the setup to
 * GameViewInitTask, and starts a 30-second rate timer unless the rate dialog was already shown.
 * downloadFile fetches one media file on a background thread and, back on the main thread, either
 * reopens the call list through showDialog or shows the menu dialog. Music stops in onPause and
 * restarts in onResume while Music.isOn is set. The static currentActivity points at this instance
 * after each onCreate and onResume.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import audio.Music;
import content.ContentFiles;
import com.google.android.gms.internal.ads.CallPrefs;

import app.dialog.AppDialog;
import app.dialog.DialogTimer;
import app.dialog.GameAdHolder;
import app.dialog2.MenuDialog;
import app.view.handler.GameViewCallbacks;
import app.view.handler.GameViewInitTask;

import base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Executors;

import loading.ProgressHud;

import org.json.JSONObject;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * The main menu. Its buttons, music and dialogs are wired by GameViewInitTask and handled by
 * GameViewClickListener; the counts and the ad key come from the data file the splash downloaded.
 */
public class GameView extends BaseActivity {
    public static BaseActivity currentActivity;
    public static VideoView videoView;

    public ProgressHud loadingDialog;
    public AppDialog dialog;
    public ImageButton musicButton;
    public ImageView splashImage;
    public MenuDialog menuDialog;
    public String rewardedAdUnitId;
    public boolean revealPosted;
    /** Set when the data file lists no wallpapers: the wallpaper button is then hidden. */
    public boolean noWallpapers;
    public GameAdHolder rewardedAdHolder;
    public DialogTimer rateTimer;
    public int audioCount;
    public int videoCount;

    /** The data file the splash downloaded (cacheDir/data.json); empty when it can't be read. */
    public static JSONObject readData(Context context) {
        // Any failure, such as a missing file or bad JSON, returns an empty object. Callers'
        // optString and optInt then fall back to "" and 0.
        try {
            File file = new File(context.getCacheDir(), "data.json");
            // The buffer is sized from the file length. A missing file has length 0, and the empty
            // text then fails to parse as JSON, so the catch returns the empty object.
            byte[] bytes = new byte[(int) file.length()];
            try (FileInputStream in = new FileInputStream(file)) {
                in.read(bytes);
            }
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception ex) {
            return new JSONObject();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_layout);
        currentActivity = this;
        JSONObject json = readData(this);
        // network is a comma-separated list. For example, "unity,admob" splits into [unity, admob]
        // and the key is read. A missing network gives "", which splits into [""], so
        // rewardedAdUnitId stays null.
        if (Arrays.asList(json.optString("network").split(",")).contains("admob")) {
            // The null fallback keeps rewardedAdUnitId null when admob is listed but the key is
            // missing.
            rewardedAdUnitId = json.optString("admob_rewarded", null);
        }
        // Both counts include the header row.
        audioCount = json.optInt("audio_count");
        videoCount = json.optInt("video_count");
        // A missing wallpapers_count reads as 0, so it also counts as no wallpapers.
        noWallpapers = json.optInt("wallpapers_count") == 0;
        ProgressHud progressHud = new ProgressHud(this);
        progressHud.init();
        progressHud.setTitle(getString(R.string.please_wait));
        progressHud.setCancelable();
        progressHud.setStyle(2);
        progressHud.setAlpha(0.5F);
        // downloadFile shows and hides this HUD, so it has to be set before any download can
        // start.
        loadingDialog = progressHud;
        new GameViewInitTask(this, 0).run();
        // The rate-us dialog comes up once the timer runs out, until it has been shown.
        if (!getSharedPreferences("RATE_DIALOG_IS_SHOWING", Context.MODE_PRIVATE).getBoolean("RATE_DIALOG_IS_SHOWING", false)) {
            (rateTimer = new DialogTimer(this, 30000L, 1000L, 1)).start();
        }
    }

    /** Opens a fresh call list, since FileAdapter reads the chosen type only once. */
    public final void showDialog() {
        // Dismissing the open dialog first keeps only one list on screen, because the field is
        // replaced by the new dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AppDialog(this);
        // A transparent, full-screen window lets the dialog's own layout fill the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Downloads the selected row's media file into dir (cache/alien/type), then reopens the list;
     * when the download fails the check-connection menu comes up.
     */
    public final void downloadFile(final File dir) {
        final String type = CallPrefs.getType(this);
        // The file name is the row index as decimal text. For example, index 3 gives dir/3, and
        // the URL ends in type/3.
        final File target = new File(dir, String.valueOf(CallPrefs.getFileIndex(this)));
        final String url = "https://203.0.113.10/static/alien/" + type + "/" + target.getName();
        // Any open list is closed before the HUD appears over the screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        loadingDialog.setMessage("DOWNLOADING FILE");
        loadingDialog.show();
        // The result is posted to the main looper because the HUD and dialogs must be touched on
        // the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Errors are swallowed here and the outcome is judged by target.exists().
                // ContentFiles.download renames the part file to target only after the whole body
                // is written.
                try {
                    ContentFiles.download(GameView.this, target, url);
                } catch (Exception ignored) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.hide();
                        if (target.exists()) {
                            showDialog();
                        } else {
                            // On the failure path showMenu runs first, then menuDialog is shown.
                            new GameViewCallbacks(GameView.this).showMenu();
                            menuDialog.show();
                        }
                    }
                });
            }
        });
    }

    public final void stopMusic() {
        // A second call finds musicPlayer null and does nothing.
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        currentActivity = this;
        // This pairs with stopMusic in onPause, so music plays only while the menu is in front and
        // switched on.
        if (Music.isOn) {
            playMusic();
        }
    }

    @Override
    public void onPause() {
        stopMusic();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // rateTimer stays null when the rate dialog was already shown. Cancelling stops the timer
        // from firing after the activity is gone.
        if (rateTimer != null) {
            rateTimer.cancel();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
