/*
 * Sends a remote-control key press or release after translating the Android keycode through
 * m_RemoteComtrolKeyMap. For sdpType 3 it calls DpadV3Abs with state 2 for a press and 3 for a
 * release; other types encode the key with ProtoBufUtils.
 */
package com.obrevo.mobile.protocol.impl;

import android.view.KeyEvent;

import com.obrevo.game.utils.ProtoBufUtils;
import com.obrevo.gamepad.WLCGGamePadUtility;
import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.mobile.GameSuperClass;
import com.obrevo.mobile.protocol.RemoteControllProtocol;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

public class RemoteControllImpl implements RemoteControllProtocol {
  private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("RemoteControll");
  private static final int V3_STATE_DOW = 0x2;
  private static final int V3_STATE_UP = 0x3;
  private WLCGGamePadBean mRemoteControllBean;
  @Override
  public void send(GameSuperClass gameSuperClass, int keyCode, int action) {
    if (!GameSuperClass.isRunning && !GameSuperClass.mGameConfigParams.isControlClient) {
      return;
    }
    int remoteControllKeyCode = WLCGGamePadUtility.m_RemoteComtrolKeyMap.get(keyCode);
    // A mapped value of 0 means the key has no remote code, so the event is logged and dropped.
    if (remoteControllKeyCode == 0) {
      WLLog.e(TAG, "remoteControllKeyCode is not define!!!");
      return;
    }
    // Only 8210 or KeyEvent.ACTION_DOWN count as a press.
    boolean isKeyDown = (action == 8210 || action == KeyEvent.ACTION_DOWN);
    int sdpType = GameSuperClass.getSdpType();
    if (sdpType == 3) {
      gameSuperClass.DpadV3Abs(isKeyDown ? V3_STATE_DOW : V3_STATE_UP, remoteControllKeyCode);
    } else {
      // The boolean argument is the negation of isKeyDown, so it is true for a release.
      byte[] bytes = ProtoBufUtils.getInstance().setTVControlValue(0, !isKeyDown, remoteControllKeyCode);
      if (bytes != null) {
        gameSuperClass.InputAbs(bytes, bytes.length);
      }
    }
  }
}
