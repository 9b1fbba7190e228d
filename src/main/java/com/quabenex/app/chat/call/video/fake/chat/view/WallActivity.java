/*
 * Shows a wallpaper image with set-wallpaper and share buttons. onCreate registers a permission
 * launcher whose results go to a WallResultCallback, reads the image_key extra and wires four
 * click targets to WallClickListener instances numbered 0 to 3. It then shows a progress HUD and
 * runs a LoadTask on a single background thread. parseAdConfig fills the network list, the
 * interstitial id and the app list from a config object.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import base.BaseActivity;
import ads.InterstitialPresenter;

import contract.RequestPermissionContract;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.MobileAds;
import com.quabenex.app.chat.call.video.fake.chat.widget.TouchImageView;

import handler.AdInitListener;
import handler.WallClickListener;
import app.view.handler.WallResultCallback;

import task.LoadTask;

import loading.ProgressHud;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import model.AppInfo;

import sorg.hallowen.alien.video.call.chat.R;

public class WallActivity extends BaseActivity {

    public ArrayList appAdList;
    public ArrayList networkList;
    public ActivityResultLauncher permissionLauncher;
    public File cachedImageFile;
    public FloatingActionButton setWallpaperButton;
    public FloatingActionButton shareAppButton;
    public String admobInterstitialId;
    public InterstitialPresenter interstitialPresenter;
    public String imageKey;
    public ProgressHud progressDialog;
    public TouchImageView wallpaperImage;

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void parseAdConfig(JSONObject appConfig) {
        try {
            if (appConfig.has("network")) {
                // The parsed names stay in networkList rather than a local, and they are matched
                // exactly, whitespace included.
                networkList = new ArrayList(Arrays.asList(appConfig.getString("network").split(",")));
                if (networkList.contains("admob")
                    && appConfig.has("admob_intersial")) {
                    admobInterstitialId = appConfig.getString("admob_intersial");
                }
                if (networkList.contains("apps")
                    && appConfig.has("json_apps_ads")) {
                    // The format matches VideoView: ",," between apps and "name,target" within
                    // one, with whitespace stripped. A piece without a comma throws, and the catch
                    // keeps the apps added so far.
                    String[] appsArr =
                        appConfig.getString("json_apps_ads").split(",,");

                    appAdList = new ArrayList();
                    for (String anAppsArr : appsArr) {
                        if (!anAppsArr.isEmpty()) {
                            String[] appInfoArr = anAppsArr.split(",");
                            appAdList.add(
                                new AppInfo(appInfoArr[1].replaceAll("\\s+", ""),
                                    appInfoArr[0].replaceAll("\\s+", "")));
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // registerForActivityResult is called before super.onCreate. It must run before the
        // activity reaches STARTED, or Android throws.
        permissionLauncher = registerForActivityResult(new RequestPermissionContract(),
            new WallResultCallback(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.walppapers_activity);
        MobileAds.initialize(this, new AdInitListener(5));

        // imageKey is null when the launching Intent carries no image_key extra.
        this.imageKey = getIntent().getStringExtra("image_key");

        this.setWallpaperButton = this.findViewById(R.id.btn_set_wallpapers);
        this.shareAppButton = findViewById(R.id.btn_share_app);
        // Each button shows and hides its word with itself (the fab library's label tag).
        setWallpaperButton.setTag(com.github.clans.fab.R.id.fab_label, findViewById(R.id.label_set_wallpapers));
        shareAppButton.setTag(com.github.clans.fab.R.id.fab_label, findViewById(R.id.label_share_app));

        // Both floating buttons start GONE, and nothing in this class shows them again.
        this.setWallpaperButton.setVisibility(View.GONE);
        this.shareAppButton.setVisibility(View.GONE);
        wallpaperImage = this.findViewById(R.id.image);
        if (progressDialog == null) {
            ProgressHud progressHud = new ProgressHud(this);
            progressHud.init();
            progressHud.setTitle(this.getString(R.string.please_wait));
            progressHud.setMessage("DOWNLOAD IMAGE");
            progressHud.setCancelable();
            progressHud.setStyle(2);
            progressHud.setAlpha(0.5F);
            progressDialog = progressHud;
        }

        // Add onClickListener
        setWallpaperButton.setOnClickListener(new WallClickListener(this, 0));
        shareAppButton.setOnClickListener(new WallClickListener(this, 1));
        // The back and call-chat views share the listener class and are told apart by the values 2
        // and 3.
        findViewById(R.id.back_home).setOnClickListener(new WallClickListener(this, 2));
        findViewById(R.id.btn_call_chat).setOnClickListener(new WallClickListener(this, 3));

        // Load image
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // The HUD is shown before the task is queued, and onDestroy dismisses it if it is still
        // showing.
        if (progressDialog != null) {
            progressDialog.show();
        }
        executor.execute(new LoadTask(WallActivity.this, 8, handler));
        // shutdown only blocks new work; the queued LoadTask still runs to completion.
        executor.shutdown();
    }

    @Override
    public final void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
