/*
 * Deletes one message_data row by its _id, then gives the adapter a fresh cursor over all
 * remaining rows, newest _id first, so the list shows the deletion. An id with no row deletes
 * nothing, and the list is still reloaded.
 */
package app.view.handler;

import android.database.Cursor;

import app.chat.ContentAdapter;

import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;

public final class DeleteMessageTask implements Runnable {

  public final ChatView chatView;
  public final long messageId;

  public DeleteMessageTask(final ChatView chatView, final long messageId) {
    this.chatView = chatView;
    this.messageId = messageId;
  }

  @Override
  public final void run() {

    chatView.dbHelper.database.delete("message_data", "_id=" + messageId, null);

    final ContentAdapter adapter = chatView.chatAdapter;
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
  }
}
