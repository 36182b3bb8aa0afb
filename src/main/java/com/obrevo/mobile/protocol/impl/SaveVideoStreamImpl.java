/*
 * Can dump the received video stream to one file, controlled by the public save flag. openOrClose
 * turns recording on or off. saveVideoStream opens the file on the first frame after recording
 * starts and then writes each later frame to it in order. Turning recording off closes the file,
 * so the next recording creates a new one.
 */
package com.obrevo.mobile.protocol.impl;

import com.obrevo.mobile.GameSuperClass;
import com.obrevo.mobile.protocol.SaveVideoStreamProtocol;
import com.obrevo.utils.WLCGCheckIFrame;
import com.eldanex.storage.FileUtils;
import com.obrevo.utils.log.WLLog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import unnamed.lx0;

public class SaveVideoStreamImpl implements SaveVideoStreamProtocol {

  private static final String TAG = "SaveVideoStream";
  public boolean save = false;
  private RandomAccessFile mRandomAccessFile;

  public SaveVideoStreamImpl(){
    WLLog.d(TAG, "默认是否savevideoStream:" + save);
  }

  private void closeRandomAccessFile() {
    try {
      if (mRandomAccessFile != null) {
        WLLog.d(TAG, "closeRandomAccessFile");
        mRandomAccessFile.close();
        mRandomAccessFile = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void close() {
    if (!save) {
      return;
    }
    save = false;
    closeRandomAccessFile();
  }

  /**
   * 判断是否为I帧
   */
  public boolean isIFrame(GameSuperClass gameSuperClass, final byte[] frameBytes) {
    // Codec value 21 selects the H.265 keyframe check; every other value uses the default check.
    if (gameSuperClass.getGameInfo().video_codec == 21) {
      return WLCGCheckIFrame.isIFrameH265(frameBytes);
    } else {
      return WLCGCheckIFrame.isIFrame(frameBytes);
    }
  }

  @Override
  public void openOrClose(boolean open) {
    WLLog.d(TAG, "open=" + open);
    save = open;
    if (!save) {
      closeRandomAccessFile();
    }
  }

  @Override
  public void saveVideoStream(byte[] decodeData, GameSuperClass gameSuperClass) {
    // The keyframe log runs before the save check, so it happens even when recording is off.
    if (isIFrame(gameSuperClass, decodeData)) {
      WLLog.e(TAG, "----------------------是I帧:" + decodeData.length);
    }
    if (!save) {
      return;
    }
    if (mRandomAccessFile == null) {
      try {
        File baseFilePath = FileUtils.getParentDir(lx0.F().r(), "wl_plugins/saveVideoStream");
        String fileName;
        if (gameSuperClass.getGameInfo().video_codec == 21) {
          fileName = "videoStream.H265";
        } else {
          fileName = "videoStream.H264";
        }
        File videoFile = new File(baseFilePath, fileName);
        // An existing file is deleted first, so each new recording replaces the previous one
        // instead of appending to it.
        if (videoFile.exists()) {
          videoFile.delete();
        }
        videoFile.createNewFile();
        mRandomAccessFile = new RandomAccessFile(videoFile, "rw");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    try {
      // The RandomAccessFile starts at offset 0 and advances with each write, so frames are stored
      // back to back.
      mRandomAccessFile.write(Arrays.copyOf(decodeData, decodeData.length));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
