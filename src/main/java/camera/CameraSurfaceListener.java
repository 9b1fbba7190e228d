/*
 * Opens a camera once a TextureView's surface is ready, choosing one of two paths by type. Type 0
 * uses the older Camera API on a CameraHolder target: it opens the first front-facing camera,
 * rotates its display by 90 degrees and streams into the surface. Any other type treats the target
 * as a CameraController. In that case it picks a camera2 id, records a preview size and opens the
 * camera through the controller's state callback, which carries the setup on. The other surface
 * events do nothing.
 */
package camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.view.TextureView;

import base.BaseActivity;

import legacy.CameraHolder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

public final class CameraSurfaceListener implements TextureView.SurfaceTextureListener {

	public final int type;
	/**
	 * Cast to CameraHolder or CameraController according to type, so the two must match.
	 */
	public final Object target;

	public CameraSurfaceListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
		switch (type) {

			case 0:
				CameraHolder cameraHolder = (CameraHolder) target;
				int frontCameraId = -1;
				int numberOfCameras = Camera.getNumberOfCameras();
				// Stops at the first front-facing id; with none, frontCameraId stays -1 and no
				// camera is opened here.
				for (int cameraId = 0; cameraId < numberOfCameras; cameraId++) {
					Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
					Camera.getCameraInfo(cameraId, cameraInfo);
					if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
						frontCameraId = cameraId;
						break;
					}
				}
				if (frontCameraId >= 0) {
					cameraHolder.camera = Camera.open(frontCameraId);
					cameraHolder.camera.setDisplayOrientation(90);
				}

				try {
					// Guards the case where no front camera was found and the holder had no camera
					// before.
					if (cameraHolder.camera != null) {
						cameraHolder.camera.setPreviewTexture(surfaceTexture);
						cameraHolder.camera.startPreview();
					}
				} catch (IOException ignored) {
				}
				break;

			default:
				CameraController cameraController = (CameraController) target;
				CameraManager cameraManager = (CameraManager) cameraController.context.getSystemService(Context.CAMERA_SERVICE);
				try {
					// Takes the second id in the manager's list rather than searching by facing.
					String cameraId = cameraManager.getCameraIdList()[1];
					CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
					StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
					// The first size the stream map lists for SurfaceTexture output becomes the
					// preview size that onOpened later applies to the buffer.
					cameraController.previewSize = map.getOutputSizes(SurfaceTexture.class)[0];
					if (ContextCompat.checkSelfPermission(cameraController.context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
						// Without permission, camera and storage access are requested with code
						// 200 and the camera is not opened; a later resume() or surface callback
						// must call in again.
						ActivityCompat.requestPermissions((BaseActivity) cameraController.context, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
						return;
					}
					cameraManager.openCamera(cameraId, cameraController.stateCallback, null);
				} catch (CameraAccessException e) {
					e.printStackTrace();
				}
				break;
		}
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		// Returning false tells TextureView not to release the SurfaceTexture itself.
		return false;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
	}
}
