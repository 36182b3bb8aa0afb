/*
 * Runs one encoding session of an AndroidVideoEncoder on its own thread, using state stored on
 * that shared encoder. It configures and starts the codec, resets the stats, and calls encodeFrame
 * repeatedly while the encoder's running flag stays true. It then stops and releases the codec and
 * clears the frame queue. A start failure is reported through the callback on the main handler.
 */
package unnamed;

import android.media.MediaCodec;
import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 编码线程类
 */
public final class EncoderThread extends Thread {

  public final AndroidVideoEncoder encoder;

  public EncoderThread(AndroidVideoEncoder encoder) {
    this.encoder = encoder;
  }

  @Override
  public final void run() {
    super.run();
    boolean codecStarted = false;

    // The start time is in microseconds taken from wall-clock milliseconds, e.g. 1,500 ms becomes
    // 1,500,000.
    encoder.startTimeUs = System.currentTimeMillis() * 1000L;
    try {
      encoder.codec.configure(encoder.format, null, null,
          MediaCodec.CONFIGURE_FLAG_ENCODE);
      encoder.codec.start();
      // the encode loop runs once the codec has started
      codecStarted = true;
      Log.d(encoder.name, "[" + encoder.codecEnum.mimeType + "]编码器启动，编码循环开始");
    } catch (Exception ex) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      try {
        ex.printStackTrace(pw);
        // The failure text is kept in codecName, which is then logged and passed to the callback.
        encoder.codecName = "[" + encoder.codecEnum.mimeType + "]编码器启动出错:" + sw.toString();
      } finally {
        pw.close();
        try {
          sw.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      Log.e(encoder.name, encoder.codecName);
      if (encoder.callback != null) {
        // The callback runs on the main handler's thread, not on this encoder thread.
        encoder.mainHandler.post(() -> {
          encoder.callback.startEncoderFail(encoder.codecName);
        });
      }
    }

    // Stats are created on the first session and zeroed on reuse, so the counts cover only this
    // session. This happens even when the start failed.
    if (encoder.stats == null) {
      encoder.stats = new EncodeStats();
    } else {
      encoder.stats.inputFrameCount = 0L;
      encoder.stats.outputFrameCount = 0L;
      encoder.stats.inputByteCount = 0L;
      encoder.stats.outputByteCount = 0L;
      encoder.stats.encodeTimeUs = 0L;
    }

    // running is checked before every frame, so clearing it from another thread ends the loop. If
    // the start failed, the loop is skipped. An exception in one frame is printed and the loop
    // goes on.
    while (codecStarted && encoder.running) {
      try {
        AndroidVideoEncoder.encodeFrame(encoder);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    Log.d(encoder.name, "[" + encoder.codecEnum.mimeType + "]编码器停止，编码循环结束");
    // Stop comes before release, and codec is set to null even if either call throws.
    if (encoder.codec != null) {
      try {
        encoder.codec.stop();
        encoder.codec.release();
        Log.d(encoder.name, "停止并释放编码器");
      } catch (Exception ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
          ex.printStackTrace(pw);
          Log.e(encoder.name, "停止并释放编码器出错：" + sw.toString());
        } finally {
          pw.close();
          try {
            sw.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      encoder.codec = null;
    }

    // Frames still queued when the loop ends are dropped.
    if (encoder.frameQueue != null) {
      Log.d(encoder.name, "清空数据队列");
      encoder.frameQueue.clear();
    }
  }
}
