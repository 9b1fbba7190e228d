package ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.chat.ContentAdapter;
import app.dialog2.RestartChatsDialog;

import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;

/**
 * A Runnable for ChatView. Action 4 is the confirm of the restart-chats dialog: it empties
 * message_data, reloads the list the same way ChatMessageTask does and closes the dialog.
 */
public final class UiTask implements Runnable {

    public final int action;
    public final ChatView chatView;
    public final RestartChatsDialog dialog;

    public UiTask(ChatView chatView, int action, RestartChatsDialog dialog) {
        this.action = action;
        this.chatView = chatView;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (action) {
            case 4:
                SQLiteDatabase database = chatView.dbHelper.database;
                database.delete("message_data", null, null);
                ContentAdapter adapter = chatView.chatAdapter;
                Cursor cursor = database.query("message_data", null, null, null, null, null, "_id DESC");
                adapter.swapCursor(cursor);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
        }
    }
}
