// Stand-in for Play Core's TaskCompletionSource (Play Core not served here).
package tasks;

/**
 * Owns a task; whoever holds the source completes it.
 */
public class ReviewTaskSource {
    /**
     * Public field stands in for Play Core's getTask(); no setResult or setException here.
     */
    public final ReviewTask task = new ReviewTask();
}
