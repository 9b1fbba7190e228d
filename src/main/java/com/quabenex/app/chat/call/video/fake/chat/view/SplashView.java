/*
 * Runs the launch screen. onCreate clears a stored ad flag, resets the CallPrefs position to 0 and
 * asks the consent library for an update, passing two SplashConsentListener instances that each
 * receive this activity. checkPrivacy either shows the privacy dialog, whose agree button gets a
 * SplashDialogClickListener, or calls startDownload directly once SHOW_PRIVACY_PREF is true.
 * startDownload configures the shared downloader and fetches data.json into the cache directory,
 * with the result going to a DownloadResultListener. openGame applies stored settings and replaces
 * this screen with GameView, and onDestroy closes whichever tracked dialog is still showing.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import base.BaseActivity;

import com.google.android.gms.internal.ads.CallPrefs;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import downloader.Downloader;
import downloader.DownloaderConfig;

import app.view.handler.SplashConsentListener;
import app.view.handler.SplashDialogClickListener;

import download.DownloadTask;

import listener.DownloadResultListener;

import consent.ConsentInformation;
import consent.UserMessagingPlatform;

import app.dialog2.MenuDialog;
import app.dialog2.PrivacyDialog;

import loading.ProgressHud;

import params.ConsentParams;

import http.HttpClientFactory;

import sorg.hallowen.alien.video.call.chat.R;

import request.DownloadRequest;

import interceptor.DownloadInterceptor;

public class SplashView extends BaseActivity {
    public ConsentInformation consentInformation;
    public ProgressHud progressDialog;
    public PrivacyDialog privacyDialog;
    public MenuDialog menuDialog;
    public Dialog alternateDialog;

    /**
     * Closes the HUD only when it exists and is showing. It can therefore be called before
     * startDownload has built one, or after the HUD was already dismissed.
     */
    public final void dismissProgressDialog() {
        ProgressHud progressHud = this.progressDialog;
        if (progressHud != null && progressHud.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public final void startDownload() {
        // The HUD is built and animated only on the first call; later calls reuse the instance
        // kept in progressDialog.
        if (this.progressDialog == null) {
            ProgressHud progressHud = new ProgressHud(this);
            progressHud.init();
            progressHud.setTitle(getString(R.string.please_wait));
            progressHud.setMessage(getString(R.string.download_data));
            progressHud.setCancelable();
            progressHud.setStyle(2);
            progressHud.setAlpha(0.5F);
            this.progressDialog = progressHud;
            // The rubber-band animation lasts 1000 ms after a 100 ms delay. It is skipped when the
            // HUD has no content view to play on.
            if (this.progressDialog.holder.contentView != null) {
                YoYo.with(Techniques.RubberBand).duration(1000L).delay(100L).playOn(this.progressDialog.holder.contentView);
            }
        }
        // Shared downloader settings used by the data request below
        DownloadInterceptor interceptor = new DownloadInterceptor();
        DownloaderConfig config = DownloaderConfig.instance;
        // Both timeouts are 15000 ms, i.e. 15 seconds, and are written into the shared config
        // instance before Downloader.init runs.
        config.readTimeout = 15000;
        config.connectTimeout = 15000;
        config.userAgent = "PRDownloader";
        config.interceptor = interceptor;
        config.httpClientFactory = new HttpClientFactory(29);
        Downloader.init();

        // A failure while closing the HUD only shows a long toast, and the request below is still
        // made.
        try {
            dismissProgressDialog();
        } catch (Exception ex){
            Toast.makeText(SplashView.this, getString(R.string.error_to_load), Toast.LENGTH_LONG).show();
        }

        // The response is stored as data.json directly in the app's cache directory.
        String dirPath = this.getCacheDir().getPath();
        DownloadRequest request = new DownloadRequest("https://203.0.113.10/api/YOUR_API_KEY/app/59", dirPath, "data.json");
        new DownloadTask(request).start(new DownloadResultListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws. The
        // fullscreen flag hides the status bar for the splash layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.splash_layout);

        final SharedPreferences pref =
                this.getSharedPreferences("PREF_APP", Context.MODE_PRIVATE);
        // Every launch starts without a stored FILE_WATCH_AD value.
        pref.edit().remove("FILE_WATCH_AD").apply();

        CallPrefs.setPosition(this, 0);

        // The builder marks the user as not under the age of consent, and the copy constructor
        // turns it into the params passed to the update request.
        ConsentParams builder = new ConsentParams();
        builder.underAgeOfConsent = false;
        ConsentParams params = new ConsentParams(builder);

        consentInformation = UserMessagingPlatform.getInstance(this).formProvider.load();
        // Two separate SplashConsentListener instances serve as the success and the failure
        // callback, so both outcomes reach the same listener type holding this activity.
        consentInformation.requestConsentInfoUpdate(this, params, new SplashConsentListener(this), new SplashConsentListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // The dialogs are closed before super.onDestroy so that none stays attached to the window
        // of a destroyed activity, which Android reports as a leaked window.
        this.dismissProgressDialog();
        if (this.privacyDialog != null && this.privacyDialog.isShowing()) {
            this.privacyDialog.dismiss();
        }
        if (this.menuDialog != null && this.menuDialog.isShowing()) {
            this.menuDialog.dismiss();
        }
        super.onDestroy();
    }

    public final void openGame() {
        final SharedPreferences pref =
                this.getSharedPreferences("PREF_APP", Context.MODE_PRIVATE);
        // Music defaults to on when isMusicOn has never been stored.
        audio.Music.isOn = pref.getBoolean("isMusicOn", true);

        int rateValue = this.getSharedPreferences("RATE_DIALOG_VALUE", Context.MODE_PRIVATE)
                .getInt("RATE_DIALOG_VALUE", 0);
        // A stored value below 4, including the default 0 when none exists, resets
        // RATE_DIALOG_IS_SHOWING to false. For example, 3 resets it, while 4 or more leaves it as
        // it was.
        if (rateValue < 4) {
            final SharedPreferences.Editor edit =
                    this.getSharedPreferences("RATE_DIALOG_IS_SHOWING", Context.MODE_PRIVATE).edit();
            edit.putBoolean("RATE_DIALOG_IS_SHOWING", false);
            edit.apply();
        }

        final Intent intent = new Intent(this, GameView.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        // finish() removes the splash screen, so going back from GameView does not return here.
        this.finish();
    }

    public final void checkPrivacy() {
        SharedPreferences pref =
                getSharedPreferences("PREF_APP",
                        Context.MODE_PRIVATE);
        // The flag defaults to false, so the dialog appears until true is stored under
        // SHOW_PRIVACY_PREF.
        boolean isShowPrivacy = pref.getBoolean("SHOW_PRIVACY_PREF", false);
        if (!isShowPrivacy) {
            privacyDialog = new PrivacyDialog(this);
            // A transparent window background and a match-parent layout let the dialog's own
            // layout fill the whole screen.
            privacyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            privacyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The agree button gets a SplashDialogClickListener built with this activity and the
            // value 0. This branch does not start the download itself.
            privacyDialog.agreeButton.setOnClickListener(new SplashDialogClickListener(this, 0));
            privacyDialog.show();
        } else {
            startDownload();
        }
    }
}
