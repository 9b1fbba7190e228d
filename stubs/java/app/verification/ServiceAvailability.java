// Stand-in for Play services' GoogleApiAvailability (Play services not served here).
package app.verification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * Reads the state of the Play services app from the package manager: 0 success, 1 missing,
 * 2 update required, 3 disabled.
 */
public class ServiceAvailability implements AvailabilityCheck {
    public static final ServiceAvailability INSTANCE = new ServiceAvailability();
    public static final String PACKAGE = "com.google.android.gms";
    public static final int MIN_VERSION = 12451000;
    public static final String CHANNEL_ID = "com.google.android.gms.availability";
    public static final int NOTIFICATION_ID = 39789;

    public int getStatusCode(Context context) {
        return checkAvailability(context, MIN_VERSION);
    }

    @Override
    public int checkAvailability(Context context, int minVersion) {
        PackageInfo info;
        // Unlike GoogleApiAvailability, there is no signature check: any installed package of this
        // name counts.
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return info.versionCode < minVersion ? 2 : 0;
    }

    /** Missing or outdated: the store page; disabled: the app's settings; otherwise null. */
    public Intent getResolutionIntent(int errorCode, Context context, String tag) {
        switch (errorCode) {
            case 1:
            case 2:
                Uri uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", PACKAGE)
                        .appendQueryParameter("pcampaignid", "gcore_" + tag).build();
                return new Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            case 3:
                return new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", PACKAGE, null));
            default:
                return null;
        }
    }

    /** Posts the "Play services" error notification, opening pendingIntent when tapped. */
    public void notifyError(Context context, int errorCode, PendingIntent pendingIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String text = errorCode == 3 ? "Enable Google Play services"
                : errorCode == 2 ? "Update Google Play services" : "Get Google Play services";
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Google Play services", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Google Play services")
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
