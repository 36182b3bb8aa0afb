package com.welbenia.common.video;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.CameraCallback;
import unnamed.EmptySurfaceCallback;
import unnamed.VideoUtils;

/**
 * Drives the legacy Camera API with a single reused preview buffer and forwards frames and state
 * changes to the listener.
 */
public class CameraHelper implements Camera.PreviewCallback {

    public FrameLayout container;

    public int rotation = 0;
    public boolean convertFrame = false;

    public Integer preferredCameraId = null;
    public CameraCallback listener;
    public CameraConfig.CAMERA_QUALITY quality;
    public Point previewSize;
    public int cameraId;
    public final CameraConfig.CAMERA_LOCATION location;
    public Camera camera;
    public TextureView textureView;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    public Activity activity;

    /**
     * The builder must supply a quality, because its preview size is read here. Location is later
     * read by findCameraId.
     */
    public CameraHelper(Builder builder) {
        preferredCameraId = Builder.getCameraId(builder);
        listener = Builder.getListener(builder);
        quality = Builder.getQuality(builder);
        previewSize = new Point(quality.previewSize.width, quality.previewSize.height);
        convertFrame = Builder.isConvertFrame(builder);
        location = Builder.getLocation(builder);
    }

    /**
     * Returns the first camera whose facing matches, or -1 when none does. UNKNOWN (facing -1)
     * matches no camera.
     */
    public final int findCameraId(CameraConfig.CAMERA_LOCATION location) {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int id = 0; id < numberOfCameras; id++) {
            Camera.getCameraInfo(id, cameraInfo);
            if (cameraInfo.facing == location.facing) {
                return id;
            }
        }

        return -1;
    }

    /**
     * An exact match wins. Otherwise the result is the size with the closest area among those
     * sharing the preferred width or height, and null if none shares either. A null or empty list
     * falls back to the camera's current size, which needs camera to be non-null.
     */
    public final Camera.Size findBestPreviewSize(List<Camera.Size> data, Point preferredSize) {
        if (data == null || data.size() == 0) return camera.getParameters().getPreviewSize();
        Camera.Size size = null;
        Camera.Size[] result = data.toArray(new Camera.Size[0]);
        // Sorting is ascending by area. With the <= test below, equal deltas go to the later
        // entry, and height matches come after width matches.
        Arrays.sort(result, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size size1, Camera.Size size2) {
                return Integer.compare(size1.width * size1.height, size2.width * size2.height);
            }
        });

        List<Camera.Size> bestResults = Arrays.asList(result);

        List<Camera.Size> secondaryWidth = new ArrayList<>();
        List<Camera.Size> secondaryHeight = new ArrayList<>();

        for (Camera.Size element : bestResults) {
            if (preferredSize.x == element.width && preferredSize.y == element.height) {
                return element;
            }
            if (element.width == preferredSize.x) {
                secondaryWidth.add(element);
            }
            if (element.height == preferredSize.y) {
                secondaryHeight.add(element);
            }
        }

        if (size == null) {
            // 没有完全匹配时，在宽或高相同的尺寸里取面积最接近的
            List<Camera.Size> secondary = new ArrayList<>();
            secondary.addAll(secondaryWidth);
            secondary.addAll(secondaryHeight);
            // Example: preferred 1280x720 (921600). 1280x960 differs by 307200 and 960x720 by
            // 230400, so 960x720 is chosen.
            int value = preferredSize.x * preferredSize.y;
            int delta = Integer.MAX_VALUE;
            for (Camera.Size item : secondary) {
                int itemValue = item.width * item.height;
                int itemDelta = Math.abs(itemValue - value);
                if (itemDelta <= delta) {
                    delta = itemDelta;
                    size = item;
                }
            }
        }

        return size;
    }

    public void openCamera(Activity activity) {
        synchronized (this) {
            if (camera != null) return;
            this.activity = activity;
            cameraId = findCameraId(location);

            if (preferredCameraId != null) {
                // The preferred id replaces the found id only when it is not larger. Found 1 with
                // preferred 0 gives 0, and preferred 2 keeps 1. If nothing was found, id stays -1.
                if (preferredCameraId <= cameraId) {
                    cameraId = preferredCameraId;
                }
            }

            if (cameraId == -1) {
                if (listener != null) {
                    listener.onError(new Exception("camera not found"));
                }
                return;
            }
            try {
                if (camera == null) {
                    camera = Camera.open(cameraId);
                }

                Camera.Parameters parameters = camera.getParameters();

                parameters.setPreviewFormat(ImageFormat.NV21);

                Camera.Size bestPreviewSize = parameters.getPreviewSize();
                List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
                if (supportedPreviewSizes != null && supportedPreviewSizes.size() > 0) {
                    bestPreviewSize = findBestPreviewSize(supportedPreviewSizes, previewSize);
                }

                if (quality != null) {
                    List<Integer> videoFrameRates = parameters.getSupportedPreviewFrameRates();
                    // Ascending order makes the loop pick the smallest supported rate at or above
                    // the target, e.g. [15,24,30,60] with 30 gives 30. If none qualifies, the
                    // highest is used, e.g. [15,24] gives 24. An empty list throws into the catch.
                    Collections.sort(videoFrameRates);

                    int preferredFrameRate = quality.videoFrameRate;
                    int fps = 0;
                    for (Integer element : videoFrameRates) {
                        if (element >= preferredFrameRate) {
                            fps = element;
                            Log.w("CameraHelper", "init: camera preview fps = " + preferredFrameRate);
                            break;
                        }
                    }

                    if (fps == 0) {
                        fps = videoFrameRates.get(videoFrameRates.size() - 1);
                    }
                    parameters.setPreviewFrameRate(fps);
                }

                parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);

                // Preference order is continuous picture, then continuous video, then auto.
                // Otherwise the camera's default mode is kept.
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes != null && focusModes.size() > 0) {
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                }

                camera.setParameters(parameters);

                // NV21 uses 12 bits per pixel, so 1280x720 needs 1280 × 720 × 12 / 8 = 1382400
                // bytes.
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bestPreviewSize.width * bestPreviewSize.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8);
                // Only one buffer is queued, so frames keep coming only while onPreviewFrame hands
                // it back.
                camera.setPreviewCallbackWithBuffer(this);
                camera.addCallbackBuffer(byteBuffer.array());

                if (listener != null) {
                    listener.onPictureSizeChanged(camera, cameraId, rotation, convertFrame);
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }
    }

    /**
     * Stops the camera before the listener is cleared, so onStop still reaches it.
     */
    public void release() {
        synchronized (this) {
            stopCamera();
            preferredCameraId = null;
            listener = null;
            previewSize = null;
            quality = null;
            activity = null;
            if (container != null && surfaceView != null) {
                container.removeView(surfaceView);
                surfaceView = null;
            }
            if (container != null && textureView != null) {
                container.removeView(textureView);
                textureView = null;
            }
            container = null;
        }
    }

    /**
     * Needs an open camera. Failures are only logged and not sent to the listener.
     */
    public void bindPreviewDisplay() {
        Log.e("basepresenter", "previewDisplayView_surfaceView: " + surfaceView);
        if (surfaceView == null) {
            return;
        }
        try {
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(surfaceCallback);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            if (null != listener) {
                listener.onPreviewSizeChanged(camera, cameraId, rotation, convertFrame);
            }
        } catch (Exception e) {
            Log.e("CameraHelper", "setPreviewView: error = " + e);
            e.printStackTrace();
        }
    }

    /**
     * Preview needs a display surface, so a 1x1 view in the bottom-start corner serves as one. The
     * view is added in a posted task, after bindPreviewDisplay has already run, so surfaceChanged
     * restarts preview once the surface exists.
     */
    public void startPreview(FrameLayout layout) {
        if (this.camera == null) {
            return;
        }
        Log.e("basepresenter", "startPreview: ");
        if (this.surfaceView == null) {
            surfaceView = new SurfaceView(activity);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(1, 1);
            params.gravity = Gravity.START | Gravity.BOTTOM;
            layout.post(new Runnable() {
                @Override
                public void run() {
                    layout.addView(surfaceView, params);
                }
            });
        }
        bindPreviewDisplay();
    }

    public void stopCamera() {
        synchronized (this) {
            if (camera != null) {
                // The frame callback is detached before stopping, so no frame arrives for a
                // released camera.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;

                if (listener != null) {
                    listener.onStop();
                }
            }
        }
    }

    /**
     * The buffer is requeued after the listener returns, so the listener must copy data it keeps.
     * With convertFrame, it gets the result of VideoUtils.rotateFrame instead.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Log.e("CameraHelper", "onPreviewFrame: " + data.hashCode());
        if (listener != null) {
            if (convertFrame) {
                int width = camera.getParameters().getPreviewSize().width;
                int height = camera.getParameters().getPreviewSize().height;

                listener.onPreviewFrame(VideoUtils.rotateFrame(data, width, height), camera);
            } else {
                listener.onPreviewFrame(data, camera);
            }
        }
        camera.addCallbackBuffer(data);
    }

    /**
     * Rebinds and restarts preview whenever the surface changes. Failures, including a camera that
     * has already been released, are only logged.
     */
    public final EmptySurfaceCallback surfaceCallback = new EmptySurfaceCallback() {

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            super.surfaceChanged(holder, format, width, height);
            if (holder.getSurface() == null) {
                return;
            }
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                Log.d("CameraHelper", "Error starting camera preview: " + e.getMessage());
            }
        }
    };

    /**
     * cameraId and convertFrame have no setters and stay null and false unless the fields are
     * assigned directly. The listener is optional.
     */
    public static final class Builder {
        public Integer cameraId;
        public CameraCallback listener;
        public CameraConfig.CAMERA_QUALITY quality;
        public boolean convertFrame;
        public CameraConfig.CAMERA_LOCATION location;

        public static Integer getCameraId(Builder builder) {
            return builder.cameraId;
        }

        public static CameraCallback getListener(Builder builder) {
            return builder.listener;
        }

        public static CameraConfig.CAMERA_QUALITY getQuality(Builder builder) {
            return builder.quality;
        }

        public static boolean isConvertFrame(Builder builder) {
            return builder.convertFrame;
        }

        public static CameraConfig.CAMERA_LOCATION getLocation(Builder builder) {
            return builder.location;
        }

        public CameraHelper build() {
            if (listener == null) {
                Log.e("CameraHelper", "cameraListener is null, callback will not be called");
            }
            return new CameraHelper(this);
        }

        public Builder setListener(CameraCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLocation(CameraConfig.CAMERA_LOCATION location) {
            this.location = location;
            return this;
        }

        public Builder setQuality(CameraConfig.CAMERA_QUALITY quality) {
            this.quality = quality;
            return this;
        }
    }
}
