// Stand-in for Play Core's review-flow result receiver (Play Core not served here).
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.ReviewTaskSource;

/**
 * Handed to PlayCoreDialogWrapperActivity; any result ends the review flow's task with null.
 */
public class ReviewResultReceiver extends ResultReceiver {
    public final ReviewTaskSource source;

    public ReviewResultReceiver(Handler handler, ReviewTaskSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (!source.task.isComplete()) {
            source.task.setResult(null);
        }
    }
}
