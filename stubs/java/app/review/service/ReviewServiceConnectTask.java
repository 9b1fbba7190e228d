// Stand-in for Play Core's review service tasks (Play Core not served here).
package app.review.service;

import app.review.ReviewManagerImpl;
import app.review.exception.ReviewException;
import tasks.ReviewTaskSource;

/**
 * Action 0: connect the service (owner) and then run the request (next). Action 2: the review
 * request of the manager (owner). This stand-in has no interface to the Play Store's review
 * service, so the request fails its task with ReviewException.
 */
public class ReviewServiceConnectTask implements Runnable {
    public final Object owner;
    public final ReviewTaskSource source;
    public final Object next;
    public final int action;

    public ReviewServiceConnectTask(Object owner, ReviewTaskSource source, Object next, int action) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                ((ReviewService) owner).connect((Runnable) next);
                return;
            default:
                ReviewManagerImpl.logger.log("requestInAppReview (%s): no review service interface", ((ReviewManagerImpl) owner).packageName);
                if (!source.task.isComplete()) {
                    source.task.setException(new ReviewException());
                }
        }
    }
}
