/*
 * Feeds a RecyclerView in one of two modes, fixed by which constructor is used. The list
 * constructor (mode 0) shuffles a list of AppInfo and binds app cards whose icons are loaded from
 * a fixed image host. The context constructor (mode 1) starts empty and binds chat messages from a
 * Cursor supplied later through swapCursor. Both modes share the untyped data field, so every read
 * casts it according to the mode.
 */
package app.chat;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.AppInfo;

import images.ImageLoader;
import images.ImageRequest;

import java.util.Collections;
import java.util.List;

import sorg.hallowen.alien.video.call.chat.R;

import base.BaseActivity;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds a List of AppInfo in mode 0 or a Cursor in mode 1, and each read casts it by mode.
     */
    public Object data;
    public final Context context;
    /**
     * 0 means app cards and 1 means chat messages; the value is set once by the constructor.
     */
    public final int mode;
    public ContentAdapter(BaseActivity activity, List list) {
        this.mode = 0;
        this.data = list;
        this.context = activity;
        // Shuffles the caller's list in place, so the caller sees the new order too. An
        // unmodifiable list makes this throw UnsupportedOperationException.
        Collections.shuffle(list);
    }

    /**
     * Starts in cursor mode with no data, so getItemCount reports 0 until swapCursor supplies a
     * cursor.
     */
    public ContentAdapter(Context context) {
        this.mode = 1;
        this.context = context;
    }

    /** Cursor mode: shows cursor in place of the previous one, which is closed. */
    public final void swapCursor(Cursor cursor) {
        // Closes the previous cursor before replacing it, so passing the cursor already held
        // leaves a closed one in place. No change notification is sent here.
        if (data != null) {
            ((Cursor) data).close();
        }
        data = cursor;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {}

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((List) this.data).size();
            default:
                Cursor cursor = (Cursor) this.data;
                // A null cursor counts as zero rows.
                return cursor != null ? cursor.getCount() : 0;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        switch (this.mode) {
            case 0:
                return new AppCardViewHolder(LayoutInflater.from(
                        recyclerView.getContext()).inflate(R.layout.app_card_view, recyclerView, false));
            default:
                return new ChatMessageViewHolder(LayoutInflater.from(
                        recyclerView.getContext()).inflate(R.layout.chat_bot_item, recyclerView, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                AppCardViewHolder cardHolder = (AppCardViewHolder) holder;
                // Uses the holder's adapter position rather than the position argument, both for
                // the icon lookup and for the listeners.
                int adapterPosition = cardHolder.getAdapterPosition();
                ImageRequest request = ImageLoader.get().load(
                        "https://play-lh.googleusercontent.com/" + ((AppInfo) ((List) this.data).get(adapterPosition)).iconPath);
                request.placeholderId = R.drawable.splh;
                request.into(cardHolder.icon);
                // Both listeners get the same position. The last argument, 0 for the icon and 1
                // for the install button, tells the two clicks apart.
                View.OnClickListener clickListener = new AppCardClickListener(this, adapterPosition, 0);
                cardHolder.icon.setOnClickListener(clickListener);
                // Set up the OnClickListener for the install button
                clickListener = new AppCardClickListener(this, adapterPosition, 1);
                cardHolder.installButton.setOnClickListener(clickListener);
                return;

            default:
                ChatMessageViewHolder messageHolder = (ChatMessageViewHolder) holder;
                // If the cursor cannot move to the row, the method returns without binding, so a
                // recycled row keeps its earlier contents.
                if (((Cursor) this.data).moveToPosition(position)) {
                    String sender = ((Cursor) this.data).getString(((Cursor) this.data).getColumnIndexOrThrow(
                            "sender"));
                    String message = ((Cursor) this.data).getString(((Cursor) this.data).getColumnIndexOrThrow(
                            "message"));
                    long id = ((Cursor) this.data).getLong(((Cursor) this.data).getColumnIndexOrThrow(
                            "_id"));
                    TextView textView;
                    // Any sender other than "bot", including null, is shown as a user message.
                    if ("bot".equals(sender)) {
                        // Bot message: show only the bot layout
                        messageHolder.userLayout.setVisibility(View.GONE);
                        messageHolder.botLayout.setVisibility(View.VISIBLE);
                        textView = messageHolder.botMessage;
                    } else {
                        // User message: show only the user layout
                        messageHolder.botLayout.setVisibility(View.GONE);
                        messageHolder.userLayout.setVisibility(View.VISIBLE);
                        textView = messageHolder.userMessage;
                    }
                    textView.setText(message);
                    // Stores the message's _id on the row view as a Long, so the row can be
                    // matched back to its database record.
                    holder.itemView.setTag(Long.valueOf(id));
                    return;
                }
        }
    }
}
