// Stand-in for Play Core's in-app ReviewManager implementation (Play Core not served here).
package app.review;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.review.log.ReviewLogger;
import app.review.service.ReviewService;

/**
 * There is a review service to bind to only when the Play Store app is installed and enabled;
 * otherwise service stays null and every review request fails at once.
 */
public class ReviewManagerImpl {
    public static final ReviewLogger logger = new ReviewLogger("ReviewService");
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";
    public static final String BIND_ACTION = "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE";

    public final String packageName;
    public final ReviewService service;

    public ReviewManagerImpl(Context context) {
        this.packageName = context.getPackageName();
        if (isPlayStoreInstalled(context)) {
            Intent intent = new Intent(BIND_ACTION).setPackage(PLAY_STORE_PACKAGE);
            this.service = new ReviewService(context, logger, intent);
        } else {
            this.service = null;
        }
    }

    private static boolean isPlayStoreInstalled(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(PLAY_STORE_PACKAGE, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
