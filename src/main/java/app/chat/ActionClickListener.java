/*
 * Routes a click by an integer action code on an untyped target and payload. Code 0 treats them as
 * a wallpaper adapter and a file name, and opens the wallpaper screen with that name. Any other
 * code treats them as a chat screen and a restart dialog, and posts a UI task to that screen.
 */
package app.chat;

import android.content.Intent;
import android.view.View;

import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;
import com.quabenex.app.chat.call.video.fake.chat.view.WallActivity;

import app.dialog2.RestartChatsDialog;
import ui.UiTask;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target, payload;
    public ActionClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                WallpaperAdapter adapter = (WallpaperAdapter) target;
                String fileName = (String) payload;
                Intent intent = new Intent(adapter.context, WallActivity.class);
                // The file name from WallpaperAdapter is the row position plus ".jpg", so row 3
                // arrives here as "3.jpg" under the "image_key" extra.
                intent.putExtra("image_key", fileName);
                adapter.context.startActivity(intent);
                break;

            default:
                ChatView chatScreen = (ChatView) target;
                RestartChatsDialog dialog = (RestartChatsDialog) payload;
                chatScreen.runOnUiThread(new UiTask(
                        chatScreen, 4, dialog));
                break;
        }
    }
}
