package legacy;

import android.hardware.Camera;

/**
 * Target of CameraSurfaceListener's legacy (type 0) branch: holds the android.hardware.Camera it
 * opens on the front camera.
 */
public final class CameraHolder {

    public Camera camera;
}
