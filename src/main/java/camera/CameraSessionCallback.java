/*
 * Starts the preview once a capture session is configured: it stores the session on the
 * controller, switches the request to automatic control mode and repeats it, so frames stream to
 * the texture view.
 */
package camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {

	public final CameraController controller;

	public CameraSessionCallback(CameraController cameraController) {
		controller = cameraController;
	}

	@Override
	public void onConfigured(CameraCaptureSession cameraCaptureSession) {
		CameraController controller = this.controller;
		// If stop() cleared the device before configuration finished, the session is not stored
		// and nothing is repeated.
		if (controller.cameraDevice == null) return;

		controller.captureSession = cameraCaptureSession;
		controller.captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

		try {
			controller.captureSession.setRepeatingRequest(controller.captureRequestBuilder.build(), null, null);
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
	}
}
