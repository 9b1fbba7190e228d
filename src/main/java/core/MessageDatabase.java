package core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat's SQLite helper. The writable database is opened once in the constructor and kept in
 * database; the table message_data holds one row per chat message.
 */
public final class MessageDatabase extends SQLiteOpenHelper {
    public final SQLiteDatabase database;

    public MessageDatabase(Context context) {
        // Version 1. Raising it runs onUpgrade, which deletes all stored messages.
        super(context, "chat_messages.db", null, 1);
        // Opening here runs onCreate or onUpgrade at once, on the constructing thread.
        this.database = getWritableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message_data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " sender TEXT, message TEXT, timestamp TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Old chats are not migrated: the table is made again.
        db.execSQL("DROP TABLE IF EXISTS message_data");
        onCreate(db);
    }
}
