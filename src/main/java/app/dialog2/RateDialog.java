/*
 * Five-star rating dialog that also prepares an in-app review. The constructor requests review
 * data at once and hands the resulting task to a ReviewCompleteListener. onCreate wires the stars
 * to submitRating with ratings 1 to 5 and starts a pointing-finger hint. submitRating closes the
 * dialog, stores the rating, and opens the review flow only when reviewInfo is non-null by then.
 */
package app.dialog2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.quabenex.app.chat.call.video.fake.chat.view.GameView;

import base.BaseActivity;
import app.base.BaseDialog;

import app.listener.ReviewFlowListener;

import app.format.FormatterBuilder;

import app.review.ReviewInfo;
import app.review.ReviewManagerImpl;

import tasks.ReviewTask;
import tasks.ReviewTaskSource;
import tasks.Tasks;

import app.review.service.ReviewServiceConnectTask;
import app.review.service.ReviewService;

import app.review.listener.ReviewCompleteListener;

import app.review.log.ReviewLogger;

import app.review.exception.ReviewException;

import sorg.hallowen.alien.video.call.chat.R;

public final class RateDialog extends BaseDialog {
    public static final int DEFAULT_STATE;
    public final Context context;
    public ImageView firstStar;
    public ImageView fourthStar;
    public final FormatterBuilder reviewManager;
    public ReviewInfo reviewInfo;
    public ImageView secondStar;
    public ImageView thirdStar;
    public ImageView fifthStar;

    static {
        DEFAULT_STATE = 0;
    }

    public RateDialog(GameView context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context and falls back to the passed one when
        // getApplicationContext returns null.
        Context reviewContext = applicationContext != null ? applicationContext : context;
        this.reviewManager = new FormatterBuilder(new ReviewManagerImpl(reviewContext));
        // Request the in-app review flow up front so it can be launched once a rating is chosen.
        ReviewManagerImpl reviewManagerImpl = (ReviewManagerImpl) this.reviewManager.firstValue;
        ReviewLogger reviewLogger = ReviewManagerImpl.logger;
        reviewLogger.log("requestInAppReview (%s)", reviewManagerImpl.packageName);
        ReviewTask reviewTask = null;
        // Without a service, the request fails at once with a ReviewException, logged at error
        // level (6) under the PlayCore tag. The listener added at the end still receives this
        // failed task.
        if (reviewManagerImpl.service == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", ReviewLogger.format(reviewLogger.tag, "Play Store app is either not installed or not the official version", args));
            }
            reviewTask = Tasks.forException(new ReviewException());
        } else {
            ReviewTaskSource taskSource = new ReviewTaskSource();
            ReviewService reviewService = reviewManagerImpl.service;
            ReviewServiceConnectTask requestTask = new ReviewServiceConnectTask(reviewManagerImpl, taskSource, taskSource, 2);
            // Registering the task source as pending and attaching its listener happen in one lock
            // section, so other code holding the lock sees both or neither.
            synchronized (reviewService.lock) {
                reviewService.pendingTasks.add(taskSource);
                taskSource.task.addListener(new FormatterBuilder(reviewService, 17, taskSource));
            }
            synchronized (reviewService.lock) {
                // A count above zero before this increment means an earlier request already passed
                // here; that case is only logged at debug level (3).
                if (reviewService.connectionCount.getAndIncrement() > 0) {
                    reviewService.logger.getClass();
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", ReviewLogger.format(reviewService.logger.tag, "Already connected to the service.", new Object[0]));
                    }
                }
            }
            ReviewServiceConnectTask connectTask = new ReviewServiceConnectTask(reviewService, taskSource, requestTask, 0);
            // The connect task runs on the service's handler, so the request completes
            // asynchronously while the caller gets taskSource.task straight away.
            reviewService.handler().post(connectTask);
            reviewTask = taskSource.task;
        }
        reviewTask.addListener(new ReviewCompleteListener(this));
    }

    public final void submitRating(int rating) {
        Context context = this.context;
        try {
            dismiss();
            // Stores the rating (1 to 5) in the private preferences file RATE_DIALOG_VALUE under
            // the same key; apply writes it to disk asynchronously.
            SharedPreferences.Editor editor = context.getSharedPreferences("RATE_DIALOG_VALUE", 0).edit();
            editor.putInt("RATE_DIALOG_VALUE", rating);
            editor.apply();
            // If reviewInfo is still null, no flow opens and only the rating is kept. Otherwise
            // the cast requires context to be a BaseActivity.
            if (this.reviewInfo != null) {
                this.reviewManager.launchReviewFlow((BaseActivity) context, this.reviewInfo).addListener(new ReviewFlowListener());
            }
        } catch (ActivityNotFoundException exception) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_dialog);
        this.firstStar = (ImageView) findViewById(R.id.star1);
        this.secondStar = (ImageView) findViewById(R.id.star2);
        this.thirdStar = (ImageView) findViewById(R.id.star3);
        this.fourthStar = (ImageView) findViewById(R.id.star4);
        this.fifthStar = (ImageView) findViewById(R.id.star5);
        // Star listeners carry indices 0 to 4, which RatingStarClickListener turns into ratings 1
        // to 5.
        this.firstStar.setOnClickListener(new RatingStarClickListener(this, 0));
        this.secondStar.setOnClickListener(new RatingStarClickListener(this, 1));
        this.thirdStar.setOnClickListener(new RatingStarClickListener(this, 2));
        this.fourthStar.setOnClickListener(new RatingStarClickListener(this, 3));
        this.fifthStar.setOnClickListener(new RatingStarClickListener(this, 4));
        Handler handler = new Handler();
        // A FingerHint is posted to run after 350 ms and is given the same handler.
        handler.postDelayed(new FingerHint(this, handler), 350);
        ImageView fingerView = (ImageView) findViewById(R.id.finger);
        fingerView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
        fingerView.setAnimation(alphaAnimation);
        fingerView.setAnimation(alphaAnimation2);
        alphaAnimation.setDuration(250);
        alphaAnimation2.setDuration(600);
        // The fade-out starts 1400 ms in (start offset 0 plus 800 plus 600) and lasts 600 ms,
        // after the 250 ms fade-in. Both repeat without end, since -1 is Animation.INFINITE.
        alphaAnimation2.setStartOffset(alphaAnimation.getStartOffset() + 800 + 600);
        alphaAnimation.setRepeatCount(-1);
        alphaAnimation2.setRepeatCount(-1);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
