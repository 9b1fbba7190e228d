package app.view.handler;

import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;

import list.ListCallback;

/**
 * A list callback that holds the ChatView it belongs to.
 */
public final class ChatViewHolder extends ListCallback {

  public final ChatView chatView;

  public ChatViewHolder(final ChatView chatView) {
    super();
    this.chatView = chatView;
  }
}
