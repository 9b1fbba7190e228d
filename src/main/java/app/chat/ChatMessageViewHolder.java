/*
 * Holds both halves of one chat row, a bot bubble and a user bubble, each with its own text view.
 * ContentAdapter shows one side and hides the other for each message.
 */
package app.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import sorg.hallowen.alien.video.call.chat.R;

public final class ChatMessageViewHolder extends ViewHolder {
	public final RelativeLayout botLayout, userLayout;
	public final TextView botMessage, userMessage;
    public ChatMessageViewHolder(View view) {
        super(view);
        // Both layouts live in the same inflated row, so binding toggles their visibility instead
        // of using separate view types.
        botLayout = view.findViewById(R.id.bot_layout);
        userLayout = view.findViewById(R.id.user_layout);
        botMessage = view.findViewById(R.id.bot_message_view);
        userMessage = view.findViewById(R.id.user_message_view);
    }
}
