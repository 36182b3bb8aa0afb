package unnamed;

import android.hardware.Camera;

/**
 * Empty CameraCallback: the camera's stop reaches onClosed and its opening (picture size set)
 * reaches onOpened; subclasses override what they need.
 */
public class CameraCallbackAdapter implements CameraCallback {

    public void onOpened(Camera camera, int cameraId, int displayOrientation, boolean mirror) {
    }

    public void onClosed() {
    }

    @Override
    public void onStop() {
        onClosed();
    }

    @Override
    public void onPictureSizeChanged(Camera camera, int cameraId, int displayOrientation, boolean mirror) {
        onOpened(camera, cameraId, displayOrientation, mirror);
    }

    @Override
    public void onPreviewFrame(byte[] frameData, Camera camera) {
    }

    @Override
    public void onPreviewSizeChanged(Camera camera, int width, int height, boolean isPortrait) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
