// Stand-in for Play Core's in-app review ReviewInfo implementation (Play Core not served here).
package review;

import android.app.PendingIntent;

import app.review.ReviewInfo;

/**
 * What the Play Store's review service answers: the intent that shows the review card, or a no-op
 * info when no card is to be shown.
 */
public class ReviewInfoImpl extends ReviewInfo {
    public final PendingIntent confirmationIntent;
    public final boolean isNoOp;

    public ReviewInfoImpl(PendingIntent confirmationIntent, boolean isNoOp) {
        this.confirmationIntent = confirmationIntent;
        this.isNoOp = isNoOp;
    }
}
