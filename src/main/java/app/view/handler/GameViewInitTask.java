/*
 * Sets up the game screen in two steps, chosen by action. Action 0 starts the ad SDK when a
 * rewarded unit id exists, hides the splash image and schedules action 1 for 700 ms later. It then
 * binds the buttons to a GameViewClickListener and a TouchFeedbackListener, matches the music
 * button and playback to Music.isOn, and shows the loading dialog if it is loaded. Any other
 * action reveals the splash image with a bounce, so it relies on action 0 having found splashImage
 * first.
 */
package app.view.handler;

import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.MobileAds;
import handler.AdInitListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.quabenex.app.chat.call.video.fake.chat.view.GameView;

import app.dialog.GameAdHolder;

import audio.Music;

import androidx.core.content.ContextCompat;

import sorg.hallowen.alien.video.call.chat.R;

public final class GameViewInitTask implements Runnable {

  public final int action;

  public final GameView gameView;

  public GameViewInitTask(final GameView gameView, final int action) {
    this.action = action;
    this.gameView = gameView;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        // MobileAds is initialised at most once per process, since adsStarted is set before the
        // call and blocks any later call.
        if (gameView.rewardedAdUnitId != null
            && !gameView.rewardedAdUnitId.isEmpty()
            && !GameAdHolder.adsStarted) {
          GameAdHolder.adsStarted = true;
          MobileAds.initialize(
              gameView,
              new AdInitListener(3));
        }
        gameView.splashImage = gameView.findViewById(R.id.splash_img);
        // The image is hidden here and shown 700 ms later by the action 1 task. revealPosted stops
        // that task from being scheduled more than once.
        gameView.splashImage.setVisibility(View.INVISIBLE);
        if (!gameView.revealPosted) {
          // The no-argument Handler uses the current thread's looper, so the reveal runs on this
          // thread after the delay.
          new Handler().postDelayed(new GameViewInitTask(gameView, 1), 700L);
          gameView.revealPosted = true;
        }
        gameView.musicButton = gameView.findViewById(R.id.btn_music);
        gameView.musicButton.setOnClickListener(
            new GameViewClickListener(gameView, 5));
        // Each button's click action is the GameViewClickListener code it triggers. The touch
        // action only picks the feedback style, and every value used here (1 to 8) gives the same
        // pulse.
        gameView.musicButton.setOnTouchListener(new TouchFeedbackListener(5));

        final ImageButton settingButton = gameView.findViewById(R.id.setting_btn);
        settingButton.setOnClickListener(
            new GameViewClickListener(gameView, 6));
        settingButton.setOnTouchListener(new TouchFeedbackListener(6));

        final ImageButton likeButton = gameView.findViewById(R.id.btn_like);
        likeButton.setOnClickListener(
            new GameViewClickListener(
                gameView, 7));
        likeButton.setOnTouchListener(new TouchFeedbackListener(7));

        final ImageButton shareButton =
            gameView.findViewById(R.id.btn_share);
        shareButton.setOnClickListener(
            new GameViewClickListener(gameView, 8));
        shareButton.setOnTouchListener(new TouchFeedbackListener(8));

        final ImageButton audioButton =
            gameView.findViewById(R.id.audio_btn);
        // Action 9 has no case of its own and falls to the click listener's default branch, which
        // prepares an audio call; its touch code 1 differs but gives the same pulse.
        audioButton.setOnClickListener(
            new GameViewClickListener(gameView, 9));
        audioButton.setOnTouchListener(new TouchFeedbackListener(1));

        final ImageButton videoButton =
            gameView.findViewById(R.id.video_btn);
        videoButton.setOnClickListener(
            new GameViewClickListener(gameView, 2));
        videoButton.setOnTouchListener(new TouchFeedbackListener(2));

        final ImageButton chatButton = gameView.findViewById(R.id.chat_btn);
        chatButton.setOnClickListener(
            new GameViewClickListener(gameView, 3));
        chatButton.setOnTouchListener(new TouchFeedbackListener(3));

        final ImageButton wallpaperButton =
            gameView.findViewById(R.id.wallpaper_btn);

        // When noWallpapers is set, the wallpaper button is hidden and gets no listeners.
        if (!gameView.noWallpapers) {
          wallpaperButton.setOnClickListener(
              new GameViewClickListener(gameView, 4));
          wallpaperButton.setOnTouchListener(new TouchFeedbackListener(4));
        } else {
          wallpaperButton.setVisibility(View.INVISIBLE);
        }

        // Music.isOn holds whether music is on; the icon and the playback state are set to match it.
        if (Music.isOn) {
          // Unlike the click toggle, nothing here writes the isMusicOn preference; only the
          // current Music.isOn is applied.
          gameView.musicButton.setBackground(ContextCompat.getDrawable(
                      gameView, R.drawable.music));
          gameView.playMusic();
        } else {
          gameView.musicButton.setBackground(ContextCompat.getDrawable(
                      gameView, R.drawable.music_off));
          gameView.stopMusic();
        }

        // The loading dialog is shown only once it reports loaded; a null or unloaded dialog is
        // skipped and setup ends here.
        if (gameView.loadingDialog != null && gameView.loadingDialog.isLoaded()) {
          gameView.loadingDialog.show();
          break;
        }
        break;

      default:
        gameView.splashImage.setVisibility(View.VISIBLE);
        // The image is made visible before the animation starts, since action 0 hid it; the bounce
        // lasts 600 ms.
        YoYo.with(Techniques.BounceInUp).duration(600).playOn(gameView.splashImage);
        break;
    }
  }
}
