package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Asks for one runtime permission and reports the answer as an ActivityResult (RESULT_OK, with
 * the grant results in the data when the system was asked), so the wall screen's result callback
 * takes it. An already granted permission answers at once.
 */
public final class RequestPermissionContract extends ActivityResultContract<String, ActivityResult> {

    @Override
    public Intent createIntent(Context context, String permission) {
        // The multiple-permissions action with a one-element array, so the system's grant results
        // come back in the intent data.
        return new Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, new String[]{permission});
    }

    @Override
    public SynchronousResult<ActivityResult> getSynchronousResult(Context context, String permission) {
        // An already granted permission skips the system dialog; the result then has null data,
        // which the callback must accept.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return new SynchronousResult<>(new ActivityResult(Activity.RESULT_OK, null));
        }
        return null;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // Nothing is decoded here; the callback reads the grant results from the intent.
        return new ActivityResult(resultCode, intent);
    }
}
