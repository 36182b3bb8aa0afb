package com.obrevo.media;

import android.view.Surface;

/**
 * What the video decoder asks of the game session: native codec commands, messages for the
 * start-game info, and the render, request and stop steps.
 */
public interface IVideoDecodeCallback {
    void executeAndroidCMD(String cmd, String data, String arg2, String arg3);

    void onCreateVideoDecoderError(String mimeType, Exception e);

    void onVideoDecodePostMsg(int code, String msg);

    void onRequestVideo();

    void onStopVideo();

    void onInitRender(Surface surface, int width, int height);
}
