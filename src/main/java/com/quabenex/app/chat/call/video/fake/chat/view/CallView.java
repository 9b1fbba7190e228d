/*
 * Runs a full-screen call screen. onCreate saves the music stream volume and raises it to maximum,
 * shows a loading dialog and hands a LoadTask to a background executor; onDestroy restores the
 * volume and dismisses the dialog. cacheAudio and parseAdConfig turn a JSON object into audioFile,
 * ad unit IDs and the appAds list. Ringing combines a looping vibration, the ringtone and a
 * one-second RingTask timer. onPause and onResume stop or restart either ringing or playback,
 * depending on callMode, and act only when audioFile exists.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.InterstitialPresenter;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.CallPrefs;
import com.google.android.gms.internal.ads.VibrationEffects;
import com.quabenex.app.chat.call.video.fake.chat.widget.CircleButton;

import audio.AudioHolder;

import call.CallTimer;
import handler.RingTask;
import handler.AdInitListener;

import base.BaseActivity;
import task.LoadTask;

import loading.ProgressHud;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import state.CallStateHelper;

import model.AppInfo;

import sorg.hallowen.alien.video.call.chat.R;

public class CallView extends BaseActivity {
	public File audioFile;
	public FrameLayout dimOverlay;
	public CallTimer callTimer;
	public TextView statusText;
	public int savedVolume;
	public CircleButton closeCallButton;
	public CircleButton callAgainButton;
	public CircleButton answerButton;
	public CircleButton declineButton;
	public CircleButton endCallButton;
	public ProgressHud loadingDialog;
	/**
	 * Vibration pattern: wait 0 ms, vibrate 100 ms, pause 1000 ms; repeat index 0 loops the
	 * pattern from its start.
	 */
	public final long[] vibratePattern = new long[]{0, 100, 1000};

	// Audio components
	public AudioManager audioManager;
	public AudioHolder audioHolder;
	public Ringtone ringtone;
	public Timer ringTimer;
	/**
	 * While callMode equals this value, onPause and onResume leave ringing and playback untouched.
	 */
	public static final int STATE_IDLE = 0;

	/**
	 * vibrator and ringtone are not assigned in this class, so both must be set before
	 * startRinging runs.
	 */
	public Vibrator vibrator;
	public boolean backDisabled;
	/**
	 * removeCallbacksAndMessages(null) in onDestroy clears every pending runnable and message on
	 * this handler.
	 */
	public final Handler uiHandler = new Handler(Looper.myLooper());
	public int callMode = STATE_IDLE;
	public LoadTask dataLoader;
	/**
	 * Holds the playback position in milliseconds, captured in onPause; onResume seeks to it only
	 * when it is above zero.
	 */
	public int savedPosition;
	public InterstitialPresenter interstitialPresenter;
	public ArrayList appAds;
	public String admobBannerId;
	public String admobInterstitialId;

	/**
	 * Download only starts when the selected file index is 0 and the file is missing; any failure is
	 * swallowed, leaving audioFile pointing at a missing file.
	 */
	public final void cacheAudio(JSONObject json) {
		// For file index 0 the path is the cache directory followed by /alien/audio/0.
		File cacheDir = new File(getCacheDir() + "/alien/audio");
		audioFile = new File(cacheDir.getPath(), String.valueOf(CallPrefs.getFileIndex(this)));
		if (CallPrefs.getFileIndex(this) == 0 && !audioFile.exists()) {
			try {
				// mkdirs also creates the missing parent directory "alien".
				if (!cacheDir.exists()) cacheDir.mkdirs();
				if (json.has("crypto_key")) {
					String url = json.getString("crypto_key");
					if (!url.isEmpty()) {
						content.ContentFiles.download(this, audioFile, url);
					}
				}
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Reads a comma-separated "network" list whose entries must match exactly, so " apps" with a
	 * leading space enables nothing. Ad IDs already set stay set if a later step throws.
	 */
	public final void parseAdConfig(JSONObject jsonObject) {
		try {
			if (jsonObject.has("network")) {
				String[] network = jsonObject.getString("network").split(",");
				ArrayList<String> networks = new ArrayList<>(Arrays.asList(network));
				if (networks.contains("admob")) {
					if (jsonObject.has("admob_banner")) {
						admobBannerId = jsonObject.getString("admob_banner");
					}
					if (jsonObject.has("admob_intersial")) {
						admobInterstitialId = jsonObject.getString("admob_intersial");
					}
				}
				if (networks.contains("apps")) {
					if (jsonObject.has("json_apps_ads")) {
						// Entries are separated by ",," and each has the form name,package. For
						// example, "My App, com.a.b,,X,org.c" yields names "MyApp" and "X" with
						// packages "com.a.b" and "org.c", because all whitespace is stripped.
						String[] jsonApps = jsonObject.getString("json_apps_ads").split(",,");
						appAds = new ArrayList<>();
						for (String jsonApp : jsonApps) {
							// A leading ",," produces an empty first entry, which is skipped here.
							if (!jsonApp.isEmpty()) {
								String[] jsonObj = jsonApp.split(",");
								// An entry with no comma throws here; the outer catch then stops
								// parsing and appAds keeps only the entries added so far.
								String app_package = jsonObj[1].replaceAll("\\s+", "");
								String app_name = jsonObj[0].replaceAll("\\s+", "");
								appAds.add(new AppInfo(app_package, app_name));
							}
						}
					}
				}
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The music volume is saved before being forced to maximum; onDestroy restores it.
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Volume changes happen before super.onCreate, so the stream is already at maximum when
		// the layout loads.
		savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.audio_call_layout);
		MobileAds.initialize(this, new AdInitListener(0));
		// Builds and styles the dialog only when this instance has none yet.
		if (loadingDialog == null) {
			loadingDialog = new ProgressHud(this);
			loadingDialog.init();
			loadingDialog.setTitle(getString(R.string.please_wait));
			loadingDialog.setMessage(getString(R.string.load_data));
			loadingDialog.setCancelable();
			loadingDialog.setStyle(2);
			loadingDialog.setAlpha(0.5f);
		}
		// The loading dialog is shown before the load task is queued on a new single-thread
		// executor, which ends its thread once the task is done.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		// This handler is bound to the main looper, so anything posted through it runs on the UI
		// thread.
		Handler handler = new Handler(Looper.getMainLooper());
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		executor.execute(new LoadTask(this, 3, handler));
		// shutdown neither waits for nor cancels the queued LoadTask; it only refuses new tasks.
		executor.shutdown();
		// GameView keeps a static reference to this activity until it is destroyed.
		GameView.currentActivity = CallView.this;
	}

	@Override
	public final void onDestroy() {
		// Dismisses the dialog before the window goes away, which avoids a leaked-window error for
		// a dialog still showing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
		// Clears the static reference only while it still points at this instance, so a newer
		// CallView that registered itself keeps its entry.
		if (GameView.currentActivity == this) {
			GameView.currentActivity = null;
		}
		// Player stop and callback removal happen only when the audio file exists.
		if (audioFile != null && audioFile.exists()) {
			if (audioHolder != null) {
				if (audioHolder.player != null && audioHolder.player.isPlaying()) {
					audioHolder.player.stop();
				}
				audioHolder.player.release();
				audioHolder = null;
			}

			if (uiHandler != null) {
				uiHandler.removeCallbacksAndMessages(null);
			}

			if (callTimer != null) {
				callTimer = null;
			}
		}
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		if (audioFile != null && audioFile.exists()) {
			// Pause and resume both branch on CallStateHelper.toState(callMode): 0 means ringing, 1
			// means audio playback.
			if (callMode != STATE_IDLE) {
				switch (CallStateHelper.toState(callMode)) {
					case 0:
						stopRinging();
						break;
					case 1:
						if (audioHolder != null && audioHolder.player != null && audioHolder.player.isPlaying()) {
							audioHolder.player.pause();
							// The position is read after pausing, so onResume restarts from
							// exactly where audio stopped.
							savedPosition = audioHolder.player.getCurrentPosition();
						}
						break;
				}
			}
		}
		super.onPause();
	}

	@Override
	public final void onResume() {
		if (audioFile != null && audioFile.exists()) {
			if (callMode != STATE_IDLE) {
				switch (CallStateHelper.toState(callMode)) {
					case 0:
						startRinging();
						break;
					case 1:
						// A player paused at position 0 is not restarted on resume.
						if (audioHolder != null && audioHolder.player != null && savedPosition > 0) {
							audioHolder.player.seekTo(savedPosition);
							audioHolder.player.start();
						}
						break;
				}
			}
		}
		super.onResume();
	}

	public final void hideView(View view) {
		// Only VISIBLE views change; INVISIBLE views stay INVISIBLE rather than becoming GONE.
		if (view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.GONE);
		}
	}

	public final void startRinging() {
		// Stopping first keeps repeated calls, such as one per onResume, from stacking vibrations,
		// ringtones or timers.
		stopRinging();
		// API 26 and above take the VibrationEffects path; older versions use vibrate(long[],
		// int), where 0 repeats the pattern.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vibrator.vibrate(VibrationEffects.repeatingWaveform(vibratePattern));
		} else {
			vibrator.vibrate(vibratePattern, 0);
		}
		ringtone.play();
		ringTimer = new Timer();
		// A cancelled Timer cannot be rescheduled, hence the new one. RingTask runs on that
		// timer's own background thread, first after one second and then every second.
		ringTimer.scheduleAtFixedRate(new RingTask(CallView.this, 0), 1000L, 1000L);
	}

	public final void stopRinging() {
		// The null checks let this run before ringing ever started, as startRinging's first call
		// and onPause do.
		if (vibrator != null && vibrator.hasVibrator()) {
			vibrator.cancel();
		}
		if (ringTimer != null) {
			ringTimer.cancel();
		}
		if (ringtone != null && ringtone.isPlaying()) {
			ringtone.stop();
		}
	}

	@Override
	public final void onBackPressed() {
		// While backDisabled is true, the back press is consumed and the activity stays open.
		if (!backDisabled) {
			super.onBackPressed();
		}
	}
}
