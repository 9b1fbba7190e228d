/*
 * Handles the game screen's buttons, chosen by action: 0 and 1 close the menu dialog and show the
 * screen's other dialog if one exists, 2 and any action above 8 prepare a video or audio call, 3,
 * 4 and 6 open other screens, 5 toggles music, 7 opens the store page and 8 shares a store link.
 * The call actions keep three CallPrefs values in step (the requested type, the active type and
 * the active position) before calling showDialog.
 */
package app.view.handler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.google.android.gms.internal.ads.CallPrefs;
import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;
import com.quabenex.app.chat.call.video.fake.chat.view.GameView;
import com.quabenex.app.chat.call.video.fake.chat.view.HomeActivity;
import com.quabenex.app.chat.call.video.fake.chat.view.SettingView;

import audio.Music;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import sorg.hallowen.alien.video.call.chat.R;

public final class GameViewClickListener implements View.OnClickListener {

  public final int action;
  public final GameView gameView;

  public GameViewClickListener(final GameView gameView, final int action) {
    this.action = action;
    this.gameView = gameView;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        // Cases 0 and 1 do the same thing. The menu dialog has to exist already, as showMenu
        // creates it before binding these listeners.
        gameView.menuDialog.dismiss();
        if (gameView.dialog != null) {
          gameView.dialog.show();
          break;
        }
        break;

      case 1:
        gameView.menuDialog.dismiss();
        if (gameView.dialog != null) {
          gameView.dialog.show();
        }
        break;

      case 2:
        {
          // From API 23 camera access is checked first. When it is denied, the request uses code
          // 100 and nothing else runs, so the user has to tap again after granting it. Below 23
          // the same steps run without a check.
          if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(gameView, "android.permission.CAMERA")
                == PackageManager.PERMISSION_DENIED) {
              ActivityCompat.requestPermissions(
                  gameView, new String[] {"android.permission.CAMERA"}, 100);
              break;
            }
            final String mode = CallPrefs.getType(gameView);
            final String savedMode = CallPrefs.getActiveType(gameView);
            // When no position is saved (-1) the mode is set to "video"; otherwise the current mode
            // is kept and the position is reset to -1 when the two stored modes differ.
            if (CallPrefs.getActivePosition(gameView) == -1) {
              CallPrefs.setActiveType(gameView, "video");
            } else {
              // For example, with a saved position of 2, a stored type of audio and an active type
              // of video, the position is set to -1, the active type becomes audio, and then the
              // type becomes video.
              if (!mode.equals(savedMode)) {
                CallPrefs.setPosition(gameView, -1);
              }
              CallPrefs.setActiveType(gameView, mode);
            }
            CallPrefs.setType(gameView, "video");
            gameView.showDialog();
            break;
          } else {
            final String mode = CallPrefs.getType(gameView);
            final String savedMode = CallPrefs.getActiveType(gameView);
            if (CallPrefs.getActivePosition(gameView) == -1) {
              CallPrefs.setActiveType(gameView, "video");
            } else {
              if (!mode.equals(savedMode)) {
                CallPrefs.setPosition(gameView, -1);
              }
              CallPrefs.setActiveType(gameView, mode);
            }
            CallPrefs.setType(gameView, "video");
            gameView.showDialog();
            break;
          }
        }
      case 3:
        {
          gameView.startActivity(new Intent(gameView, ChatView.class));
          break;
        }

      case 4:
        {
          gameView.startActivity(new Intent(gameView, HomeActivity.class));
          break;
        }

      case 5:
        // Toggles music. The icon, the "isMusicOn" preference and Music.isOn are all changed together,
        // so they agree the next time the screen is set up.
        if (Music.isOn) {
          gameView.musicButton.setBackground(ContextCompat.getDrawable(
                      gameView, R.drawable.music_off));
          final SharedPreferences.Editor edit = gameView.getSharedPreferences("PREF_APP", Context.MODE_PRIVATE).edit();
          edit.putBoolean("isMusicOn", false);
          edit.apply();
          Music.isOn = false;
          gameView.stopMusic();
          break;
        }
        gameView.musicButton.setBackground(ContextCompat.getDrawable(
                    gameView, R.drawable.music));
        SharedPreferences.Editor edit = gameView.getSharedPreferences("PREF_APP", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isMusicOn", true);
        edit.apply();
        Music.isOn = true;
        gameView.playMusic();
        break;

      case 6:
        {
          gameView.startActivity(new Intent(gameView, SettingView.class));
          break;
        }

      case 7:
        {
          final Uri uri = Uri.parse("market://details?id=" + gameView.getPackageName());
          final Intent intent = new Intent("android.intent.action.VIEW", uri);
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
          // The market: scheme needs an app that handles it; when none does, the catch below opens
          // the same page over http.
          try {
            gameView.startActivity(intent);
            break;
          } catch (ActivityNotFoundException ex) {
            gameView.startActivity(
                new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(
                        "http://play.google.com/store/apps/details?id="
                            + gameView.getPackageName())));
            break;
          }
        }
      case 8:
        {
          // The subject joins the localized enjoy string with a fixed title, and the text is the
          // store link; createChooser makes the user pick the target app each time.
          final Intent shareIntent = new Intent("android.intent.action.SEND");
          shareIntent.setType("text/plain");
          final String msg =
              "http://play.google.com/store/apps/details?id=" + gameView.getPackageName();
          shareIntent.putExtra(
              "android.intent.extra.SUBJECT",
              gameView.getString(R.string.enjoy) + " Scary Alien");
          shareIntent.putExtra("android.intent.extra.TEXT", msg);
          gameView.startActivity(Intent.createChooser(shareIntent, gameView.getString(R.string.share)));
          break;
        }

      default:
        {
          // Reached by action 9, the audio button, and by any other unlisted value. It mirrors the
          // video steps with audio as the requested type and has no permission check.
          if (CallPrefs.getActivePosition(gameView) == -1) {
            CallPrefs.setActiveType(gameView, "audio");
          } else {
            final String mode = CallPrefs.getType(gameView);
            if (!mode.equals(CallPrefs.getActiveType(gameView))) {
              CallPrefs.setPosition(gameView, -1);
            }
            CallPrefs.setActiveType(gameView, mode);
          }
          CallPrefs.setType(gameView, "audio");
          gameView.showDialog();
          break;
        }
    }
  }
}
