/*
 * Runnable that unregisters a decoder's VSync frame callback from Choreographer.
 * Choreographer.getInstance() returns the calling thread's instance, so run must execute on the
 * looper thread where the callback was posted.
 */
package unnamed;

import android.view.Choreographer;

/**
 * VSync 帧回调移除任务，移除 Choreographer 注册的帧回调
 */
public final class FrameCallbackRemover implements Runnable {
    public final BaseVideoDecoder frameCallback;

    /**
     * @param frameCallback 要移除的帧回调对象
     */
    public FrameCallbackRemover(BaseVideoDecoder frameCallback) {
        this.frameCallback = frameCallback;
    }

    @Override
    public void run() {
        // 执行移除帧回调
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }
}
