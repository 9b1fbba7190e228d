/*
 * Reacts to camera2 device state changes for a CameraController. When the device opens, it is
 * stored on the controller and the texture's buffer is sized to controller.previewSize. A preview
 * request and a one-surface capture session are then created, and CameraSessionCallback handles
 * the session once it is ready.
 */
package camera;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import java.util.Collections;

public final class CameraDeviceCallback extends CameraDevice.StateCallback {

	public final CameraController controller;

	public CameraDeviceCallback(CameraController cameraController) {
		controller = cameraController;
	}

	@Override
	public void onOpened(CameraDevice cameraDevice) {
		CameraController controller = this.controller;
		controller.cameraDevice = cameraDevice;

		try {
			SurfaceTexture texture = controller.textureView.getSurfaceTexture();
			// Sizing the buffer before wrapping it in a Surface makes frames arrive at
			// previewSize, which the surface listener must already have set.
			texture.setDefaultBufferSize(controller.previewSize.getWidth(), controller.previewSize.getHeight());
			Surface surface = new Surface(texture);
			controller.captureRequestBuilder = controller.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
			controller.captureRequestBuilder.addTarget(surface);
			// The same surface is both the request target and the session's only output; the null
			// handler runs the callback on the calling thread's looper.
			controller.cameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraSessionCallback(controller), null);
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(CameraDevice cameraDevice, int error) {
		cameraDevice.close();
	}

	@Override
	public void onDisconnected(CameraDevice cameraDevice) {
		CameraController controller = this.controller;
		// The device passed in is stored first, so it is the one closed and cleared even if the
		// controller held none.
		controller.cameraDevice = cameraDevice;
		if (controller.cameraDevice != null) {
			controller.cameraDevice.close();
			controller.cameraDevice = null;
		}
	}
}
