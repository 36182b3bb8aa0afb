/*
 * Callbacks for a camera session: raw preview frames, preview and picture size changes with their
 * orientation, errors, and stop.
 */
package unnamed;

import android.hardware.Camera;

public interface CameraCallback {
    void onStop();

    void onPreviewFrame(byte[] frameData, Camera camera);

    void onPreviewSizeChanged(Camera camera, int width, int height, boolean isPortrait);

    void onError(Exception ex);

    void onPictureSizeChanged(Camera camera, int maxWidth, int maxHeight, boolean isPortrait);
}
