// Stand-in for Play Core's OnCompleteListener (Play Core not served here).
package tasks;

public interface CompletionListener {
    void onComplete(ReviewTask task);
}
