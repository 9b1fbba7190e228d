/*
 * Handles the chat screen's buttons, chosen by action: 0 sends the typed message, 1 closes the
 * screen, 2 opens the video screen behind a camera permission check, 3 opens the call screen, and
 * any other value opens the clear-chat confirm dialog. Sending posts the user's message as an
 * action 1 ChatMessageTask, so it is stored and listed at once, then builds a bot reply and hands
 * it to showTypingIndicator. The clear reply text built here is the exact string ChatMessageTask
 * compares against to open the dialog, so the two have to stay equal.
 */
package app.view.handler;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.chat.ActionClickListener;

import com.quabenex.app.chat.call.video.fake.chat.view.CallView;
import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;
import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import listener.DialogButtonListener;
import model.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public final class ChatViewClickListener implements View.OnClickListener {

  public final int action;
  public final ChatView chatView;

  public ChatViewClickListener(final ChatView chatView, final int action) {
    this.action = action;
    this.chatView = chatView;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        {
          String message = chatView.messageInput.getText().toString().trim();

          if (message.isEmpty()) {
            chatView.messageInput.setError("Can't send empty message!");
            chatView.messageInput.requestFocus();

          } else {
            // hh is the 12-hour field and no am/pm marker is written, so a message sent at 15:45
            // is stamped 03:45 followed by the date.
            final String currentTimeStamp =
                new SimpleDateFormat("hh:mm dd/MM/yyyy").format(new Date());
            final ChatMessage chatMessage = new ChatMessage("user", message, currentTimeStamp);
            // The message is posted before the pattern strip below, so the stored and shown text
            // keeps every character the user typed; only the bot query uses the stripped text.
            chatView.runOnUiThread(new ChatMessageTask(chatView, chatMessage, 1));
            message = message.replaceAll(chatView.invalidCharPattern, "");

            // The prefix checks run on the stripped, upper-cased text, so "clear all" and "Delete
            // this joke" both take the clear path, which is tested before the joke check.
            if (!message.toUpperCase().startsWith("DELETE")
                && !message.toUpperCase().startsWith("CLEAR")) {
              if (message.toUpperCase().contains("JOKE")) {
                final String[] jokes = {
                  "Jokes coming right up 😛 😛 😛...",
                  "Processing a hot'n'fresh joke, right for you 😛 😛 😛 !",
                  "There you go 😛 😛 😛 ...",
                  "This might make you laugh 😛 😛 😛 ...",
                  "My jokes are still in alpha, Hopefully soon they'll get beta, till then 😛 😛 😛 ...",
                  "Jokes are my another speciality, there you go 😛 😛 😛 ...",
                  "Jokes, you ask? This might make you laugh 😛 😛 😛 ...",
                  "Trying to make you laugh 😛 😛 😛 ...",
                  "You might find this funny 😛 😛 😛 ...",
                  "Enjoy your joke 😛 😛 😛 ..."
                };
                // nextInt(10) returns 0 to 9, one index for each of the ten intros; an intro added
                // without raising the bound would never be picked.
                final int number = new Random().nextInt(10);
                chatView.showTypingIndicator(
                    new ChatMessage(
                        "bot",
                        jokes[number] + "\n" + ChatView.getBotReply(message),
                        currentTimeStamp));
              } else {
                String reply = ChatView.getBotReply(message);

                if (reply.trim().isEmpty()) {
                  // When the lookup gives only whitespace, the reply stored under the key UDC is
                  // used instead.
                  reply = ChatView.getBotReply("UDC");
                }

                chatView.showTypingIndicator(new ChatMessage("bot", reply, currentTimeStamp));
              }
            } else {
              chatView.showTypingIndicator(
                  new ChatMessage(
                      "bot",
                      "Okay! I will clear up everything for you! 🤓 🤓 🤓 🤓",
                      currentTimeStamp));
            }

            // The input is cleared only after a message was sent; an empty attempt keeps its focus
            // and error.
            chatView.messageInput.setText("");
          }
          break;
        }
      case 1:
        {
          chatView.finish();
          break;
        }
      case 2:
        {
          // The request uses code 100, and
          // the video screen opens only when the permission is already granted.
          if (ContextCompat.checkSelfPermission(chatView, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(
                chatView, new String[] {"android.permission.CAMERA"}, 100);
          } else {
            chatView.startActivity(new Intent(chatView, VideoView.class));
          }
          break;
        }
      case 3:
        {
          chatView.startActivity(new Intent(chatView, CallView.class));
          break;
        }
      default:
        {
          showDialog();
          break;
        }
    }
  }

  /**
   * The confirm dialog fills the screen on a transparent background,
   * and its confirm button is handed to ActionClickListener with action 1.
   */
  private void showDialog() {
    final app.dialog2.RestartChatsDialog dialog = new app.dialog2.RestartChatsDialog(this.chatView);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    dialog.show();
    // The no button gets DialogButtonListener action 4 with the dialog, while the yes button works
    // on chatView; both listeners are set after show().
    dialog.noButton.setOnClickListener(new DialogButtonListener(4, dialog));
    dialog.yesButton.setOnClickListener(new ActionClickListener(this.chatView, 1, dialog));
  }
}
