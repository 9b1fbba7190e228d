package com.quabenex.app.chat.call.video.fake.chat.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import ads.InterstitialPresenter;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ContentAdapter;
import app.view.handler.ChatMessageTask;
import app.view.handler.ChatViewClickListener;
import app.view.handler.ChatSwipeCallback;
import app.view.handler.TouchFeedbackListener;

import base.BaseActivity;

import config.ChatConfig;
import core.MessageDatabase;
import model.AppInfo;
import model.ChatMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * The chat with the alien bot. Messages of both sides are kept in message_data and listed newest
 * first; the bot answers after a short typing pause.
 */
public class ChatView extends BaseActivity {
    // Loaded once from the app's bot file and shared by every chat screen.
    public static ChatConfig bot;

    // Characters dropped from a message before the bot looks it up.
    public final String invalidCharPattern = "[^\\p{L}\\p{N}\\s]";
    /**
     * Main-looper handler for the typing pause; onDestroy clears its posts.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public EditText messageInput;
    public View botWritingView;
    public MediaPlayer sendSound;
    public int messageCount;
    public InterstitialPresenter interstitialPresenter;
    public MessageDatabase dbHelper;
    public ContentAdapter chatAdapter;

    /**
     * bot must be loaded first; onCreate creates it when it is null.
     */
    public static String getBotReply(String message) {
        return bot.reply(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_layout);
        // Built once per process and kept in the static field; later chat screens reuse it.
        if (bot == null) {
            bot = new ChatConfig(getApplicationContext());
        }
        dbHelper = new MessageDatabase(this);
        messageInput = findViewById(R.id.message_input);
        botWritingView = findViewById(R.id.bot_writing_view);
        // Null when the sound can't be opened; onDestroy checks for that.
        sendSound = MediaPlayer.create(this, R.raw.send_message);

        RecyclerView chatList = findViewById(R.id.chat_list);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ContentAdapter(this);
        // Newest first, so the top row is the latest message.
        chatAdapter.data = dbHelper.database
                .query("message_data", null, null, null, null, null, "_id DESC");
        chatList.setAdapter(chatAdapter);
        // A row swiped away is deleted from the database.
        new ItemTouchHelper(new ChatSwipeCallback(this)).attachToRecyclerView(chatList);

        View sendButton = findViewById(R.id.btn_send);
        // Action numbers follow the buttons: 0 send, 1 back, 2 video, 3 call, 4 delete all.
        sendButton.setOnClickListener(new ChatViewClickListener(this, 0));
        sendButton.setOnTouchListener(new TouchFeedbackListener(0));
        findViewById(R.id.btn_back).setOnClickListener(new ChatViewClickListener(this, 1));
        findViewById(R.id.btn_video).setOnClickListener(new ChatViewClickListener(this, 2));
        findViewById(R.id.btn_call).setOnClickListener(new ChatViewClickListener(this, 3));
        findViewById(R.id.btn_delete_all).setOnClickListener(new ChatViewClickListener(this, 4));

        // No loading HUD on this screen, so show() skips the dismiss.
        interstitialPresenter = new InterstitialPresenter(this, null);
        // Ad unit id and "more apps" list from the data file, as on the other screens.
        JSONObject data = GameView.readData(this);
        // A comma list such as "admob,apps"; a missing key gives an empty string, which enables
        // nothing.
        List<String> network = Arrays.asList(data.optString("network").split(","));
        if (network.contains("admob")) {
            // null when the key is absent, leaving no ad unit id.
            interstitialPresenter.adUnitId = data.optString("admob_intersial", null);
        }
        if (network.contains("apps") && data.has("json_apps_ads")) {
            interstitialPresenter.appAds = new ArrayList();
            // Apps are split on ",," and fields on ",", so "a,b,,c,d" gives two apps, (a,b) and
            // (c,d).
            for (String app : data.optString("json_apps_ads").split(",,")) {
                String[] parts = app.split(",");
                // Entries with fewer than two fields are skipped; fields past the second are
                // ignored.
                if (parts.length > 1) {
                    // All whitespace is stripped, so " a b" becomes "ab".
                    interstitialPresenter.appAds.add(new AppInfo(parts[1].replaceAll("\\s+", ""), parts[0].replaceAll("\\s+", "")));
                }
            }
        }
        interstitialPresenter.load();
    }

    /** Shows the typing view, then after a pause ChatMessageTask action 0 posts the bot's reply. */
    public final void showTypingIndicator(ChatMessage message) {
        botWritingView.setVisibility(View.VISIBLE);
        // A 1500 ms typing pause before the reply task runs on the main thread.
        handler.postDelayed(new ChatMessageTask(this, message, 0), 1500);
    }

    /** Starts (or restarts) the background music; callers check the music flag Music.isOn first. */
    public final void resumeMusic() {
        // Delegates to BaseActivity, which creates the player once and reuses it.
        playMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audio.Music.isOn) {
            resumeMusic();
        }
    }

    @Override
    protected void onPause() {
        // Paused rather than released, so onResume continues from where the music stopped.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 is the camera request of the video button: once granted, the video call opens.
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A cancelled request has empty grantResults and opens nothing.
            startActivity(new Intent(this, VideoView.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending typing replies, so none runs on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        if (sendSound != null) {
            sendSound.release();
        }
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        // Closed after the handler is cleared, so no queued task runs after it.
        dbHelper.close();
        super.onDestroy();
    }
}
