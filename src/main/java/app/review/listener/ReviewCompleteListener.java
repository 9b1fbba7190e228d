package app.review.listener;

import android.util.Log;

import app.dialog2.RateDialog;
import app.review.ReviewInfo;

import tasks.CompletionListener;
import tasks.ReviewTask;

/**
 * Result of the up-front review request: on success the dialog keeps the ReviewInfo, so a rating
 * launches the review flow; on failure only the rating is kept later.
 */
public final class ReviewCompleteListener implements CompletionListener {
    public final RateDialog rateDialog;

    public ReviewCompleteListener(RateDialog rateDialog) {
        this.rateDialog = rateDialog;
    }

    @Override
    public final void onComplete(ReviewTask task) {
        if (task.isSuccessful()) {
            // Kept on the dialog so the flow can launch on rating without waiting for this
            // request.
            rateDialog.reviewInfo = (ReviewInfo) task.getResult();
        } else {
            // Nothing is retried; reviewInfo keeps whatever it held before.
            Log.w("RateDialog", "review request failed", task.getException());
        }
    }
}
