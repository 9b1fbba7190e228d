/*
 * Handles the home screen's four buttons, chosen by action: 0 closes the screen, 1 opens the video
 * screen, 2 opens the call screen, and any other value opens the chat screen.
 */
package app.view.handler;

import android.content.Intent;
import android.view.View;

import com.quabenex.app.chat.call.video.fake.chat.view.CallView;
import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;
import com.quabenex.app.chat.call.video.fake.chat.view.HomeActivity;
import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class HomeClickListener implements View.OnClickListener {

  public final int action;
  public final HomeActivity homeActivity;

  public HomeClickListener(final HomeActivity homeActivity, final int action) {
    this.action = action;
    this.homeActivity = homeActivity;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        {
          homeActivity.finish();
        }
        break;

      case 1:
        {
          // -1 is PackageManager.PERMISSION_DENIED. When camera access is denied, the request uses
          // code 100 and the video screen does not open, so it opens only on a later tap once
          // access is granted.
          if (ContextCompat.checkSelfPermission(homeActivity, "android.permission.CAMERA") == -1) {
            ActivityCompat.requestPermissions(
                homeActivity, new String[] {"android.permission.CAMERA"}, 100);
          } else {
            homeActivity.startActivity(new Intent(homeActivity, VideoView.class));
          }
        }
        break;

      case 2:
        {
          homeActivity.startActivity(new Intent(homeActivity, CallView.class));
        }
        break;

      default:
        {
          homeActivity.startActivity(new Intent(homeActivity, ChatView.class));

          break;
        }
    }
  }
}
