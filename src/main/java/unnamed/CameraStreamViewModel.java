/*
 * Captures camera preview frames, converts them from NV21 into the encoder's input color format
 * (rotating them 180 degrees first when the flipped flag is set), and feeds them to a video
 * encoder whose encoded chunks are handed to sendCameraEncodeStream. initCamera runs initEncoder
 * and then builds and opens a CameraHelper. Its onOpened callback publishes the stream settings
 * (size, angle and codec MIME type) and then calls startEncoder with the real preview size and
 * frame rate. Each preview frame goes through handlePreview onto the camera_capture handler
 * thread. The frame size and both byte buffers are guarded by this object's monitor, because
 * startEncoder, release and the handler thread all touch them, and a display listener toggles
 * flipped when the landscape screen turns by 180 degrees.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zennorio.xianjian.mi.bean.RemoteCameraMsg;
import com.zennorio.xianjian.mi.bean.RemoteVideoDataConfig;
import com.welbenia.common.video.CameraConfig;
import com.welbenia.common.video.CameraHelper;
import com.obrevo.game.wlcg.WLCGConfig;
import com.eldanex.encoder.WLEncoder;
import com.eldanex.encoder.base.EncoderCallback;
import com.eldanex.encoder.utils.YuvUtils;
import com.eldanex.encoder.video.VideoCodecEnum;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CameraStreamViewModel extends BaseViewModel {

    public FrameLayout previewLayout;
    public WindowManager windowManager;
    public CameraHelper cameraHelper;
    public WLEncoder encoder;
    public YuvUtils yuvUtils;
    public HandlerThread cameraThread;
    public Handler handler;
    public Activity activity;
    public BufferedOutputStream outputStream;
    /**
     * Encoder input buffer, sized frameWidth * frameHeight * 3 / 2 in startEncoder; it is null
     * before the encoder starts and after release, and handlePreview drops frames while it is
     * null.
     */
    public byte[] yuvBuffer = null;
    /**
     * Holds the 180-degree rotated NV21 frame; it has the same size as yuvBuffer and the same null
     * lifecycle.
     */
    public byte[] rotateBuffer = null;
    /**
     * One-element arrays that NV21ClockWiseRotate180 takes as out-parameters; nothing in this
     * class reads them afterwards.
     */
    public int[] rotatedWidth = new int[1],rotatedHeight = new int[1];
    /**
     * Written from the display listener callback and read on the camera_capture thread, so it is
     * atomic rather than a plain boolean.
     */
    public AtomicBoolean flipped = new AtomicBoolean(false);

    public DisplayLogger displayListener;
    /**
     * Display rotation (0 to 3) recorded when the camera opens; the display listener compares new
     * rotations against it.
     */
    public int lastRotation;
    public int frameWidth;
    public int frameHeight;
    public CameraConfig.CAMERA_QUALITY cameraQuality;
    /**
     * Guards startVideoRecord and stopRecord so that repeated calls to either one are no-ops.
     */
    public boolean recording;
    public String logTag = "camera_tag";

    public CameraStreamViewModel(){

    }

    private Application getApplication() {
        return App.INSTANCE;
    }


    /**
     * Tears down in order: camera, YUV engine, encoder, output stream, buffers, display listener.
     * It also runs from the camera's onClosed callback, and because it nulls cameraHelper, the
     * next initCamera builds a fresh camera.
     */
    public final void release(){
        if (cameraHelper != null){
            cameraHelper.release();
        }
        previewLayout = null;
        cameraHelper = null;
        flipped.set(false);
        if (yuvUtils != null){
            yuvUtils.stopYuvEngine();
        }
        if (encoder != null){
            encoder.stopVideoEncoder();
            encoder.destroyVideoEncoder();
        }
        // The stream is closed and nulled even when flush or close throws, so a second release
        // skips it.
        if (outputStream != null){
            try {
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    outputStream = null;
                }
            }
        }
        // Clearing under the monitor means a frame task already queued on the handler sees null
        // buffers and skips the frame instead of racing with this method.
        synchronized (this) {
            yuvBuffer = null;
            rotateBuffer = null;
        }

        DisplayManager dm = (DisplayManager) (getApplication().getSystemService(Context.DISPLAY_SERVICE));
        // Undoes registerDisplayListener so the listener no longer reaches this model.
        dm.unregisterDisplayListener(displayListener);
        displayListener = null;

    }

    /**
     * Starts the video encoder for frames of the given size.
     * @param frameWidth
     * @param frameHeight
     */
    public final void startEncoder(int frameWidth,int frameHeight,int videoFrameRate , int iFrameInterval){
        if (yuvUtils != null){
            yuvUtils.startYuvEngine();
        }
        // HEVC is used only when an HEVC encoder exists and CameraConfig.enabled is false.
        // onOpened uses the same test to pick the MIME type it publishes, so the two agree.
        VideoCodecEnum videoCodecEnum = VideoUtils.isHevcEncoderSupported() && !CameraConfig.enabled ? VideoCodecEnum.H265 : VideoCodecEnum.H264 ;
        encoder.setVideoCodec(videoCodecEnum );
        // cameraQuality must be non-null here; initCamera defaults it to 720P before the camera
        // can open and reach this call.
        int videoBitRate = cameraQuality.videoBitRate ;
        Log.e(logTag, "startEncoder: videoFrameRate = "+videoFrameRate +" videoBitRate = "+videoBitRate);
        synchronized (this) {
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
            // NV21, I420 and NV12 all use 12 bits per pixel: for 1280x720 that is 921600 luma
            // bytes plus 460800 chroma bytes, or 1382400 in all.
            yuvBuffer = new byte[ this.frameWidth * this.frameHeight * 3 / 2];
            rotateBuffer = new byte[ this.frameWidth * this.frameHeight * 3 / 2];
        }
        // Any encoder from an earlier start is destroyed first, so reopening the camera restarts
        // the encoder at the new size.
        encoder.destroyVideoEncoder();
        encoder.startVideoEncoder(this.frameWidth, this.frameHeight, videoFrameRate, videoBitRate, iFrameInterval, new EncoderCallback.VideoEncoderCallback() {
            @Override
            public void createEncoderFail(String data) {
                ToastHelper.showToastMessage(data);
            }

            @Override
            public void startEncoderFail(String data) {
                ToastHelper.showToastMessage(data);
            }

            @Override
            public void onEncoderByteOutput(byte[] data, boolean keyFrame) {
                Log.e(logTag, "onEncoderByteOutput:  ="+data+ " isKeyframe = "+keyFrame+" ThreadName = "+Thread.currentThread().getName());
                // Each encoded chunk, key frame or not, is forwarded as soon as the encoder emits
                // it, on the encoder's callback thread.
                WLCGConfig.sendCameraEncodeStream(data);
            }

            @Override
            public void onVideoCodecSelect(VideoCodecEnum videoCodecEnum) {
                Log.d(logTag, "选择的编码器:" + videoCodecEnum.toString());
            }


        });
    }



    /**
     * Only the first call made while not recording stores the layout and starts the preview.
     * recording becomes true even when no camera helper exists yet.
     */
    public void startVideoRecord(FrameLayout previewLayout) {

        Log.d(logTag, "startVideoRecord: "+recording );
        if (!recording ) {

            this.previewLayout = previewLayout;
            recording = true;
            if (cameraHelper != null){
                cameraHelper.startPreview(previewLayout);
            }
        }
    }

    /**
     * Stops the camera without releasing it; cameraHelper and the buffers stay as they are.
     */
    public void stopRecord() {
        Log.d(logTag, "stopRecord: "+recording +" , " + cameraHelper);
        if (recording) {
            recording = false;
            if (cameraHelper != null) {
                cameraHelper.stopCamera();
            }
        }
    }



    @Override
    public void onCleared() {
        super.onCleared();
        if (handler != null) {
            // Drops any frame tasks still queued before the looper quits, so no frame is encoded
            // after this point.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (cameraThread != null) {
            cameraThread.quit();
        }
        activity = null;
        windowManager = null;
    }

    /**
     * Runs the conversion on the camera_capture thread, not the camera callback thread. The whole
     * task holds the monitor, so startEncoder and release cannot swap the buffers or frame size in
     * the middle of a frame.
     */
    public final void handlePreview(byte[] data){
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (CameraStreamViewModel.this) {
                    // Frames shorter than a full NV21 image for the current size are dropped; at
                    // 1280x720 the data must hold at least 1382400 bytes.
                    if (rotateBuffer != null && yuvBuffer != null && data != null && data.length >= frameWidth * frameHeight * 3 / 2){
                        if (flipped != null && flipped.get()){
                            Log.e(logTag, "onPreview: data: 屏幕反转了" );
                            // When flipped, the rotated copy in rotateBuffer is what gets
                            // converted; otherwise the camera data is converted as it is.
                            yuvUtils.NV21ClockWiseRotate180(data,frameWidth, frameHeight,rotateBuffer,rotatedWidth,rotatedHeight);
                            convertColorFormat(rotateBuffer);
                        }else {
                            convertColorFormat(data);
                        }
                        // The encoder always receives yuvBuffer, which convertColorFormat has just
                        // filled.
                        encoder.offerVideoYuvData(yuvBuffer);
                    }
                }

            }
        });
    }



    /**
     * initEncoder runs even when data is null. The camera is built only once per helper and only
     * after setActivity has supplied an Activity.
     */
    public void initCamera(RemoteCameraMsg data) {
        Log.e(logTag, "initCamera: remoteCameraMsg = "+data );
        initEncoder();
        if (data != null && activity != null){
            if (cameraQuality == null ){
                cameraQuality = CameraConfig.CAMERA_QUALITY.SIZE_720P;
            }
            Log.e(logTag, "initCamera: remoteCameraMsg = "+cameraQuality );
            if (cameraHelper == null){
                // CAMERA_LOCATION.valueOf throws IllegalArgumentException if the camera id is not
                // a constant name of that enum.
                cameraHelper = new  CameraHelper.Builder()
                        .setLocation(CameraConfig.CAMERA_LOCATION.valueOf(data.getCameraId()) )
                        .setQuality(cameraQuality )
                        .setListener(new CameraCallbackAdapter() {
                            @Override
                            public void onClosed() {
                                super.onClosed();
                                release();
                            }

                            @Override
                            public void onPreviewFrame(byte[] data, Camera camera) {
                                handlePreview(data);
                            }

                            @Override
                            public void onOpened(Camera camera, int cameraId, int displayOrientation, boolean mirror) {
                                super.onOpened(camera, cameraId, displayOrientation, mirror);
                                Camera.Parameters parameters = camera.getParameters();
                                int fps = parameters.getPreviewFrameRate();
                                Camera.Size size = parameters.getPreviewSize();
                                // Sets the baseline rotation for the display listener's 180-degree
                                // check.
                                lastRotation =  windowManager.getDefaultDisplay().getRotation();
                                int currentOrientation = getApplication().getResources().getConfiguration().orientation;

                                Camera.CameraInfo info = new Camera.CameraInfo();
                                Camera.getCameraInfo(cameraId, info);
                                RemoteVideoDataConfig remoteVideoDataConfig = new RemoteVideoDataConfig();
                                // The angle combines the display rotation with the sensor
                                // orientation and facing, reduced modulo 360.
                                remoteVideoDataConfig.setAngle(VideoUtils.getPreviewOrientation(windowManager.getDefaultDisplay().getRotation(),info.orientation, info.facing) %360);
                                remoteVideoDataConfig.setWidth(size.width);
                                remoteVideoDataConfig.setHeight(size.height);
                                remoteVideoDataConfig.setCameraId(cameraId);
                                String mimeType = VideoUtils.isHevcEncoderSupported() && !CameraConfig.enabled ? MediaFormat.MIMETYPE_VIDEO_HEVC : MediaFormat.MIMETYPE_VIDEO_AVC ;
                                remoteVideoDataConfig.setNalType( mimeType);
                                remoteVideoDataConfig.setUseSystemAudio(false);


                                WLCGConfig.setCameraEncodeConfig(GsonHelper.INSTANCE.toJson(remoteVideoDataConfig));

                                // The encoder is sized to the preview size the camera actually
                                // chose, not to the requested quality, so it matches
                                // handlePreview's length check.
                                startEncoder(size.width,size.height,fps ,cameraQuality.iFrameInterval);
                            }

                            @Override
                            public void onError(Exception e) {
                                super.onError(e);
                                ToastHelper.showToastMessage(e.getMessage());
                            }
                        })
                        .build();
                cameraHelper.openCamera(activity);

                // Registered here only, so the listener exists only while a camera helper has been
                // built.
                registerDisplayListener();
            }
        }
    }


    /**
     * The encoder null check makes the whole block run once per model; later initCamera calls
     * reuse the same thread, handler and window manager.
     */
    public void initEncoder(){
        if (encoder == null){
            encoder = WLEncoder.getInstance();
            yuvUtils = YuvUtils.getInstance();
            cameraThread = new HandlerThread("camera_capture");
            cameraThread.start();
            handler = new Handler(cameraThread.getLooper());
            windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);

        }
    }


    /**
     * Writes into yuvBuffer using the current frameWidth and frameHeight; with any color format
     * other than the two handled here, yuvBuffer is left unchanged.
     */
    public final void convertColorFormat(byte[] data) {
        // Converts NV21 preview data into the encoder's input color format
        int colorFormat = encoder.getVideoCodecColorFormat();
        switch (colorFormat){
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                //I420
                yuvUtils.NV21ToI420(data, yuvBuffer, frameWidth, frameHeight);
                break;

            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                //YUV420 NV12
                yuvUtils.NV21ToNV12(data, yuvBuffer, frameWidth, frameHeight);
                break;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Display rotations run 0 to 3, so a difference of 2 is a 180-degree turn, for example from 1
     * to 3. A 90-degree turn updates neither lastRotation nor flipped.
     */
    public final void registerDisplayListener() {
        displayListener = new DisplayLogger() {
            @Override
            public void onDisplayChanged(int displayId) {
                super.onDisplayChanged(displayId);
                try {
                    int currentRotation = windowManager.getDefaultDisplay().getRotation();

                    int currentOrientation = getApplication().getResources().getConfiguration().orientation;
                    // A 180 degree turn in landscape flips the preview frames
                    if (Math.abs(currentRotation - lastRotation) == 2 && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        lastRotation = currentRotation;
                        // The flag is toggled rather than set, so two 180-degree turns cancel each
                        // other out.
                        flipped.set(!flipped.get());
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        };

        DisplayManager dm = (DisplayManager) (getApplication().getSystemService(Context.DISPLAY_SERVICE));
        dm.registerDisplayListener(displayListener, null);
    }


}
