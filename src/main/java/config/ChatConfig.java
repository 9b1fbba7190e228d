package config;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * The chat bot. Its entries come from res/raw/chatbot.json, each a list of patterns (upper-case
 * words or phrases) with a list of replies; the entry with the pattern "UDC" is the default reply.
 */
public final class ChatConfig {
    public final String[][] patterns;
    public final String[][] replies;
    public final Random random = new Random();

    public ChatConfig(Context context) {
        try {
            InputStream in = context.getResources().openRawResource(R.raw.chatbot);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            JSONArray entries = new JSONArray(out.toString("UTF-8"));
            // patterns[i] and replies[i] come from the same entry. File order is kept, and the
            // first matching entry wins.
            patterns = new String[entries.length()][];
            replies = new String[entries.length()][];
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                patterns[i] = toArray(entry.getJSONArray("patterns"));
                replies[i] = toArray(entry.getJSONArray("replies"));
            }
        } catch (Exception e) {
            // The file ships with the app, so failing to read it is a packaging error.
            throw new IllegalStateException("chatbot.json", e);
        }
    }

    private static String[] toArray(JSONArray array) throws Exception {
        String[] strings = new String[array.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = array.getString(i);
        }
        return strings;
    }

    /**
     * A random reply of the first entry with a pattern found as whole words in the message (any
     * case), or "" when no entry matches.
     */
    public final String reply(String message) {
        // Padding with spaces and collapsing whitespace makes the contains test match whole words
        // only: "hi  there" becomes " HI THERE ", which matches "HI" or "HI THERE" but not "HIT".
        // Punctuation stays attached, so "hi!" does not match "HI".
        String words = " " + message.toUpperCase().trim().replaceAll("\\s+", " ") + " ";
        for (int i = 0; i < patterns.length; i++) {
            for (String pattern : patterns[i]) {
                if (words.contains(" " + pattern + " ")) {
                    // Each entry needs at least one reply, because nextInt(0) throws.
                    return replies[i][random.nextInt(replies[i].length)];
                }
            }
        }
        // The "UDC" entry is not used as a fallback here; it matches only like any other pattern.
        return "";
    }
}
