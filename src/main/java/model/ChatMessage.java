package model;

/**
 * One chat record as stored in message_data: who sent it ("user" or "bot"), its text and the
 * formatted time.
 */
public final class ChatMessage {
    public final String sender;
    public final String text;
    public final String timestamp;

    public ChatMessage(String sender, String text, String timestamp) {
        this.sender = sender;
        this.text = text;
        this.timestamp = timestamp;
    }
}
