// Stand-in for Play Core's com.google.android.play.core.review.ReviewInfo (Play Core not served here).
package app.review;

/**
 * The token needed to launch the review flow; see review.ReviewInfoImpl.
 */
public abstract class ReviewInfo {
}
