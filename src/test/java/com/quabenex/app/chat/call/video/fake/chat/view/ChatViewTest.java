/*
 * Tests the chat screen against the rows stored in its message_data table. A send stores the
 * user's row at once, shows a typing indicator and adds a bot reply after a pause. Empty or blank
 * text is refused, and commands such as joke and clear get their own replies. Delete-all and the
 * clear command both ask for confirmation, a swipe deletes a single row, and stored messages come
 * back when the screen is reopened. setUp seeds data.json and registers the two raw sounds, and
 * tearDown resets the static Music.isOn.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.view.handler.ChatSwipeCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import sorg.hallowen.alien.video.call.chat.R;

@RunWith(RobolectricTestRunner.class)
public class ChatViewTest {
    /**
     * This text must match the bot's reply to a clear request exactly.
     */
    static final String CLEAR = "Okay! I will clear up everything for you! 🤓 🤓 🤓 🤓";

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Files.copy(new File("stubs/data/www/api/YOUR_API_KEY/app/59").toPath(),
                new File(app.getCacheDir(), "data.json").toPath());
        for (int id : new int[] {R.raw.send_message, R.raw.music}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                    Uri.parse("android.resource://" + app.getPackageName() + "/" + id)),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @After
    public void tearDown() {
        audio.Music.isOn = false;
    }

    static ChatView open() {
        return Robolectric.buildActivity(ChatView.class).setup().get();
    }

    /** Types text, taps send and lets the typing pause pass. */
    static void send(ChatView chat, String text) {
        chat.messageInput.setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        // Two seconds of virtual time covers the typing pause, so the bot's reply has been stored
        // by the time this returns.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /** "sender:message" of every stored row, newest first. */
    static List<String> rows(ChatView chat) {
        List<String> rows = new ArrayList<>();
        // Reads the table directly rather than going through the adapter, newest row first by _id.
        Cursor c = chat.dbHelper.database.rawQuery(
                "SELECT sender, message FROM message_data ORDER BY _id DESC", null);
        while (c.moveToNext()) {
            rows.add(c.getString(0) + ":" + c.getString(1));
        }
        c.close();
        return rows;
    }

    @Test
    public void chatStoresBothSidesShowsThemAndKeepsThemOnReopen() {
        ChatView chat = open();
        chat.messageInput.setText("hello");
        chat.findViewById(R.id.btn_send).performClick();
        // The user's row is stored before the pause, and the bot's reply is added only after it.
        assertEquals(Arrays.asList("user:hello"), rows(chat));
        assertEquals(View.VISIBLE, chat.botWritingView.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, chat.botWritingView.getVisibility());
        // substring(4) drops the "bot:" prefix.
        String reply = rows(chat).get(0).substring(4);
        // The reply to this greeting is drawn from the second reply group.
        assertTrue(Arrays.asList(ChatView.bot.replies[1]).contains(reply));
        RecyclerView list = chat.findViewById(R.id.chat_list);
        assertEquals(reply, ((TextView) list.getChildAt(0).findViewById(R.id.bot_message_view)).getText().toString());

        Shadows.shadowOf(chat.getApplication()).grantPermissions("android.permission.CAMERA");
        chat.findViewById(R.id.btn_video).performClick();
        assertEquals(VideoView.class.getName(), Shadows.shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        chat.findViewById(R.id.btn_call).performClick();
        assertEquals(CallView.class.getName(), Shadows.shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        chat.findViewById(R.id.btn_back).performClick();
        assertTrue(chat.isFinishing());

        // A fresh ChatView loads both stored rows from the database.
        assertEquals(2, open().chatAdapter.getItemCount());
    }

    @Test
    public void emptyOrBlankMessageIsRefused() {
        ChatView chat = open();
        for (String text : new String[] {"", "   "}) {
            send(chat, text);
            // Empty and blank text get the same error, nothing is stored and the typing indicator
            // never appears.
            assertEquals("Can't send empty message!", chat.messageInput.getError().toString());
        }
        assertTrue(rows(chat).isEmpty());
        assertEquals(View.GONE, chat.botWritingView.getVisibility());
    }

    @Test
    public void jokeClearAndUnknownTextGetTheirReplies() {
        ChatView chat = open();
        send(chat, "tell me a joke");
        // The joke is one stored row with two lines: the first carries the emoji, and the second
        // comes from the first reply group.
        String[] joke = rows(chat).get(0).split("\n");
        assertTrue(joke[0].startsWith("bot:") && joke[0].contains("😛"));
        assertTrue(Arrays.asList(ChatView.bot.replies[0]).contains(joke[1]));
        send(chat, "clear all");
        assertEquals("bot:" + CLEAR, rows(chat).get(0));
        // the clear reply asks as the delete-all button does; yes clears
        ((app.dialog2.RestartChatsDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        // Confirming removes every row, including the clear reply itself.
        assertTrue(rows(chat).isEmpty());
        send(chat, "qwerty zzz");
        // Unrecognised text gets a reply from the last group, so only this user row and its reply
        // remain.
        assertTrue(Arrays.asList(ChatView.bot.replies[ChatView.bot.replies.length - 1])
                .contains(rows(chat).get(0).substring(4)));
        assertEquals(2, rows(chat).size());
    }

    @Test
    public void deleteAllAsksFirstAndCancelKeepsTheChat() {
        ChatView chat = open();
        send(chat, "hello");
        chat.findViewById(R.id.btn_delete_all).performClick();
        app.dialog2.RestartChatsDialog dialog = (app.dialog2.RestartChatsDialog) ShadowDialog.getLatestDialog();
        // No closes the dialog and keeps both rows, while yes empties the table and the adapter.
        dialog.noButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, rows(chat).size());
        chat.findViewById(R.id.btn_delete_all).performClick();
        dialog = (app.dialog2.RestartChatsDialog) ShadowDialog.getLatestDialog();
        dialog.yesButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(rows(chat).isEmpty());
        assertEquals(0, chat.chatAdapter.getItemCount());
    }

    @Test
    public void swipingARowDeletesOnlyThatMessage() {
        ChatView chat = open();
        send(chat, "hello");
        RecyclerView list = chat.findViewById(R.id.chat_list);
        // Position 0 is the newest row, the bot reply, and it is the only row the swipe removes.
        new ChatSwipeCallback(chat).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(Arrays.asList("user:hello"), rows(chat));
        assertEquals(1, chat.chatAdapter.getItemCount());
    }

    @Test
    public void dismissedInterstitialResumesMusicOnlyWhenMusicIsOn() {
        audio.Music.isOn = true;
        ChatView chat = open();
        chat.musicPlayer.pause();
        // A count of 8 makes the next send show the interstitial, and music that was on resumes
        // once the ad is dismissed.
        chat.messageCount = 8;
        send(chat, "hello");
        assertTrue(chat.musicPlayer.isPlaying());

        audio.Music.isOn = false;
        chat = open();
        chat.messageCount = 8;
        // The interstitial is loaded before the send and used up by it, and with music off no
        // player is ever created.
        assertNotNull(chat.interstitialPresenter.slot.interstitial);
        send(chat, "hello");
        assertNull(chat.interstitialPresenter.slot.interstitial);
        assertNull(chat.musicPlayer);
    }
}
