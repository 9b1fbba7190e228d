package app.listener;

import android.util.Log;

import tasks.CompletionListener;
import tasks.ReviewTask;

/**
 * End of the in-app review flow. Play does not tell whether the user reviewed, so the app only
 * notes that the flow is over.
 */
public final class ReviewFlowListener implements CompletionListener {
    @Override
    public final void onComplete(ReviewTask task) {
        // isSuccessful only reports that the flow ran, not that a review was left.
        Log.d("RateDialog", "review flow finished, successful: " + task.isSuccessful());
    }
}
