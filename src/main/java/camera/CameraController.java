/*
 * Shows a live camera preview inside a layout through a TextureView, and holds the camera objects
 * that the sibling callbacks fill in. Once the view's surface exists, the surface listener opens
 * the camera with stateCallback. The device callback then builds a preview request on that surface
 * and a capture session, and the session callback starts the repeating request. cameraDevice,
 * captureSession, captureRequestBuilder and previewSize are public so those callbacks can write
 * them. previewSize must be set before the device opens, because onOpened sizes the buffer from
 * it.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

public final class CameraController {

	public static final int DEFAULT_ORIENTATION = 0;
	public final Context context;
	public final CameraDeviceCallback stateCallback = new CameraDeviceCallback(this);
	/**
	 * Type 1 selects the listener's camera2 branch, which casts the target back to this
	 * controller.
	 */
	public final CameraSurfaceListener surfaceListener = new CameraSurfaceListener(1, this);
	public final FrameLayout previewContainer;
	public final FrameLayout overlayContainer;
	public final TextureView textureView;
	public CameraDevice cameraDevice;
	public CameraCaptureSession captureSession;
	public CaptureRequest.Builder captureRequestBuilder;
	public Size previewSize;

	static {
		SparseIntArray orientations = new SparseIntArray();
		orientations.append(Surface.ROTATION_0, 0);
		orientations.append(Surface.ROTATION_90, 90);
		orientations.append(Surface.ROTATION_180, 180);
		orientations.append(Surface.ROTATION_270, 270);
	}

	public CameraController(VideoView videoView, FrameLayout previewContainer, FrameLayout overlayContainer) {
		context = videoView;
		this.previewContainer = previewContainer;
		this.overlayContainer = overlayContainer;
		// The view is attached at once, so the listener fires as soon as the layout gives it a
		// surface.
		textureView = new TextureView(videoView);
		textureView.setSurfaceTextureListener(surfaceListener);
		previewContainer.addView(textureView);
	}

	/**
	 * Resets to a fresh preview: any open device is closed, the overlay views are dropped, and the
	 * texture view is attached again with its listener so the camera can be opened on its surface.
	 */
	public void startPreview() {
		if (cameraDevice != null) {
			cameraDevice.close();
			cameraDevice = null;
		}

		overlayContainer.removeAllViews();
		textureView.setSurfaceTextureListener(surfaceListener);
		previewContainer.addView(textureView);
	}

	/**
	 * Closes the camera; the texture view stays where it is.
	 */
	public void stop() {
		if (cameraDevice != null) {
			cameraDevice.close();
			cameraDevice = null;
		}
	}

	/**
	 * Opens the camera again on the texture view's current surface, e.g. after an ad closed it;
	 * without a surface the listener opens it once one exists.
	 */
	public void resume() {
		if (cameraDevice == null && textureView.isAvailable()) {
			surfaceListener.onSurfaceTextureAvailable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
		}
	}
}
