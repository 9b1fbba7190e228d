package app.view.handler;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;

import list.ListCallback;

/**
 * A list callback that holds the ChatView it belongs to.
 */
public final class ChatSwipeCallback extends ListCallback {

  public final ChatView chatView;

  public ChatSwipeCallback(final ChatView chatView) {
    super();
    this.chatView = chatView;
  }

  /**
   * Either swipe direction deletes the row. runOnUiThread runs the task at once when already on
   * the main thread.
   */
  @Override
  public final void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
    // The row's _id is the Long tag that ContentAdapter put on the item view.
    chatView.runOnUiThread(new DeleteMessageTask(chatView, (Long) viewHolder.itemView.getTag()));
  }
}
