/*
 * Runs one chat step on the UI thread, chosen by action: action 0 presents a bot reply, and action
 * 1 or any other value stores a message and refreshes the list. A bot reply plays the send sound,
 * hides the typing view, then posts an action 1 task for the same message, so the reply is written
 * to message_data and the adapter gets a fresh cursor. Both paths share chatView's messageCount,
 * database helper and adapter.
 */
package app.view.handler;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;

import app.chat.ContentAdapter;

import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;

import core.MessageDatabase;
import model.ChatMessage;

public final class ChatMessageTask implements Runnable {

  public final int action;
  public final ChatView chatView;
  public final ChatMessage message;

  public ChatMessageTask(final ChatView chatView, final ChatMessage message, final int action) {
    this.action = action;
    this.chatView = chatView;
    this.message = message;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        {
          if (!chatView.sendSound.isPlaying()) {
            // The sound is skipped only at counts 3, 6, 9 and 12. For example, 6 is a multiple of
            // 3, is not 0 and is not above 14, so nothing plays, while 15 plays because it is
            // above 14.
            if (chatView.messageCount % 3 != 0
                || chatView.messageCount == 0
                || chatView.messageCount > 14) {
              chatView.sendSound.start();
            }
          }

          chatView.botWritingView.setVisibility(View.GONE);
          chatView.runOnUiThread(new ChatMessageTask(chatView, message, 1));

          // The bot's clear reply asks to clear the chat, as the delete-all button does.
          if (message
              .text
              .equals("Okay! I will clear up everything for you! 🤓 🤓 🤓 🤓")) {
            // Action 4 falls to the listener's default branch, which opens the confirm dialog;
            // that branch does not use the view, so null is passed.
            new ChatViewClickListener(chatView, 4).onClick(null);
          }

          // interstitialPresenter.showAndLoadNext() runs at counts 7, 14, 21 and 28. Otherwise show() runs
          // at 8, 16 and 24, because 0 and any count above 30 are excluded. At 56 neither runs.
          if (chatView.messageCount % 7 == 0
              && chatView.messageCount != 0
              && chatView.messageCount <= 30) {

            if (chatView.interstitialPresenter != null) {
              chatView.interstitialPresenter.showAndLoadNext();
            }
          } else if (chatView.messageCount % 8 == 0
              && chatView.messageCount != 0
              && chatView.messageCount <= 30) {
            chatView.interstitialPresenter.show();
          }

          // The count is raised only after the checks above, so each reply is tested against the
          // number of replies before it.
          ++chatView.messageCount;
          break;
        }

      default:
        final MessageDatabase dbHelper = this.chatView.dbHelper;
        final ChatMessage chatMessage = message;
        final ContentValues values = new ContentValues();
        values.put("sender", chatMessage.sender);
        values.put("message", chatMessage.text);
        values.put("timestamp", chatMessage.timestamp);

        dbHelper.database.insert("message_data", null, values);

        final ContentAdapter adapter = chatView.chatAdapter;
        // The whole table is read again, newest _id first, and replaces the adapter's cursor
        // rather than adding one item.
        final Cursor cursor =
            chatView.dbHelper.database
                .query("message_data", null, null, null, null, null, "_id DESC");
        if (cursor != null) {
          cursor.moveToFirst();
        }
        adapter.swapCursor(cursor);
        if (cursor != null) {
          adapter.notifyDataSetChanged();
        }
        break;
    }
  }
}
