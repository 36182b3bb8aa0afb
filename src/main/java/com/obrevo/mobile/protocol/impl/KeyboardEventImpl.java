/*
 * Forwards keyboard events to the remote session and picks the wire format from
 * GameSuperClass.getSdpType(). Type 2 builds ProtoBufUtilsV2 bytes, type 3 calls KeyboardV3Abs
 * with keys mapped through m_GameKeyMap, and any other type builds ProtoBufUtils bytes. On the
 * type 3 and default paths, the local Caps, Num and Scroll Lock states are read from
 * WellLinkMouseLiveData before each key. These states are compared with the last states sent, and
 * any difference is pushed before the key itself.
 */
package com.obrevo.mobile.protocol.impl;

import android.view.KeyEvent;

import com.obrevo.game.utils.ProtoBufUtils;
import com.obrevo.game.utils.ProtoBufUtilsV2;
import com.obrevo.gamepad.WLCGGamePadUtility;
import com.obrevo.solid.livedata.WellLinkMouseLiveData;
import com.obrevo.mobile.GameSuperClass;
import com.obrevo.mobile.protocol.KeyboardEventProtocol;
import com.obrevo.utils.WLCGConfigUtils;

public class KeyboardEventImpl implements KeyboardEventProtocol {

  // 已同步到远端的锁定键状态
  private boolean mIsCapsLockOn = false;
  private boolean mIsNumLockOn = false;
  private boolean mIsScrollLockOn = false;

  /**
   * Sends one lock key's on/off state: type 3 maps the Android keycode and sends VK_TOGGLED or
   * VK_UNTOGGLED, while other types encode 8214 for on and 8215 for off; a null encoder result is
   * dropped.
   */
  private void HandleSyncLockState(GameSuperClass gameSuperClass, int num, int virtualKeyKey, boolean isOn) {
    int sdpType = GameSuperClass.getSdpType();
    if (sdpType == 3) {
      int key = WLCGGamePadUtility.m_GameKeyMap.get(virtualKeyKey);
      gameSuperClass.KeyboardV3Abs(isOn ? KEYBOARD_STATE.VK_TOGGLED : KEYBOARD_STATE.VK_UNTOGGLED, key);
    } else {
      byte[] bytes = ProtoBufUtils.getInstance().setKeyBoardValue(num, virtualKeyKey, isOn ? 8214 : 8215);
      if (bytes != null) {
        gameSuperClass.InputAbs(bytes, bytes.length);
      }
    }
  }

  private void SendKeyBoardEvent(final GameSuperClass gameSuperClass, final int num, int keycode, final int state) {
    int sdpType = GameSuperClass.getSdpType();
    // Only the type 3 and default branches call checkHandleKeyCode, so type 2 sends the key
    // without syncing lock states.
    if (sdpType == 2) {
      byte[] bytes = ProtoBufUtilsV2.getInstance().setKeyBoardValue(num, keycode, state);
      if (bytes != null) {
        gameSuperClass.InputV2Abs(bytes, bytes.length);
      }
    } else if (sdpType == 3) {
      checkHandleKeyCode(gameSuperClass, num, keycode);
      int key = WLCGGamePadUtility.m_GameKeyMap.get(keycode);
      gameSuperClass.KeyboardV3Abs(getKeyV3State(key, state), key);
    } else {
      checkHandleKeyCode(gameSuperClass, num, keycode);
      byte[] bytes = ProtoBufUtils.getInstance().setKeyBoardValue(num, keycode, state);
      if (bytes != null) {
        gameSuperClass.InputAbs(bytes, bytes.length);
      }
    }
  }

  /**
   * 处理大小写、数字键、Scroll Lock键
   */
  private void checkHandleKeyCode(GameSuperClass gameSuperClass, int num, int keycode) {
    // A null LiveData value counts as off, because Boolean.TRUE.equals returns false for null.
    boolean keyboardIsCapsLockOn = Boolean.TRUE.equals(WellLinkMouseLiveData.sIsCapsLockOnLiveData.getValue());
    boolean keyboardIsNumLockOn = Boolean.TRUE.equals(WellLinkMouseLiveData.sIsNumLockOnLiveData.getValue());
    boolean keyboardIsScrollLockOn = Boolean.TRUE.equals(WellLinkMouseLiveData.sIsScrollLockOnLiveData.getValue());
    switch (keycode) {
      // A lock key sends its current LiveData state and records it even when unchanged, so
      // pressing it resends that state every time.
      case KeyEvent.KEYCODE_SCROLL_LOCK:
        HandleSyncLockState(gameSuperClass, num, KeyEvent.KEYCODE_SCROLL_LOCK, keyboardIsScrollLockOn);
        mIsScrollLockOn = keyboardIsScrollLockOn;
        break;
      case KeyEvent.KEYCODE_NUM_LOCK:
        HandleSyncLockState(gameSuperClass, num, KeyEvent.KEYCODE_NUM_LOCK, keyboardIsNumLockOn);
        mIsNumLockOn = keyboardIsNumLockOn;
        break;
      case KeyEvent.KEYCODE_CAPS_LOCK:
        HandleSyncLockState(gameSuperClass, num, KeyEvent.KEYCODE_CAPS_LOCK, keyboardIsCapsLockOn);
        mIsCapsLockOn = keyboardIsCapsLockOn;
        break;
      default:
        // For ordinary keys only changed lock states are sent. For example, Caps on in LiveData
        // while mIsCapsLockOn is false sends one toggle and sets the flag, so the next key sends
        // none.
        if (keyboardIsCapsLockOn != mIsCapsLockOn) {
          HandleSyncLockState(gameSuperClass, num, KeyEvent.KEYCODE_CAPS_LOCK, keyboardIsCapsLockOn);
          mIsCapsLockOn = keyboardIsCapsLockOn;
        }
        if (keyboardIsNumLockOn != mIsNumLockOn) {
          HandleSyncLockState(gameSuperClass, num, KeyEvent.KEYCODE_NUM_LOCK, keyboardIsNumLockOn);
          mIsNumLockOn = keyboardIsNumLockOn;
        }

        if (keyboardIsScrollLockOn != mIsScrollLockOn) {
          HandleSyncLockState(gameSuperClass, num, KeyEvent.KEYCODE_SCROLL_LOCK, keyboardIsScrollLockOn);
          mIsScrollLockOn = keyboardIsScrollLockOn;
        }
    }
  }

  @Override
  public void send(GameSuperClass gameSuperClass, int num, int keycode, int state) {
    // Events are sent while the game runs or when this client is the control client; otherwise
    // they are dropped.
    if (!GameSuperClass.isRunning && !GameSuperClass.mGameConfigParams.isControlClient) {
      return;
    }
    // 抬起事件延迟40ms发送
    if (state == 8211 || state == KeyEvent.ACTION_UP) {
      // The runnable captures the arguments, so a key press sent within those 40 ms reaches the
      // remote before this release.
      WLCGConfigUtils.postDelay(new Runnable() {
        @Override
        public void run() {
          SendKeyBoardEvent(gameSuperClass, num, keycode, state);
        }
      }, 40L);
    } else {
      SendKeyBoardEvent(gameSuperClass, num, keycode, state);
    }
  }

  /**
   * Treats 8210 or 0 (KeyEvent.ACTION_DOWN) as a press and anything else as a release. An argument
   * equal to an Android lock keycode gives VK_TOGGLED or VK_UNTOGGLED instead of DOWN or UP; for
   * example, state 1 with any other key gives UP (3).
   */
  private int getKeyV3State(int keycode, int state) {
    if (state == 8210 || state == 0) {
      if (keycode == KeyEvent.KEYCODE_SCROLL_LOCK || keycode == KeyEvent.KEYCODE_NUM_LOCK ||
        keycode == KeyEvent.KEYCODE_CAPS_LOCK) {

        return KEYBOARD_STATE.VK_TOGGLED;
      }
      return KEYBOARD_STATE.DOWN;
    } else {
      if (keycode == KeyEvent.KEYCODE_SCROLL_LOCK || keycode == KeyEvent.KEYCODE_NUM_LOCK ||
        keycode == KeyEvent.KEYCODE_CAPS_LOCK) {
        return KEYBOARD_STATE.VK_UNTOGGLED;
      }
      return KEYBOARD_STATE.UP;
    }
  }

  /**
   * State codes passed to KeyboardV3Abs on the type 3 path.
   */
  public interface KEYBOARD_STATE {
    // 若按键无改变，可以采用不传这个按键的方式，或者返回这个状态
    // 按住
    int DOWN = 0x2;
    // 释放
    int UP = 0x3;
    // 默认状态
    int DEFAULT = 0x1;
    // 切换制大写状态
    int VK_TOGGLED = 0x5;
    // 切换制小写状态
    int VK_UNTOGGLED = 0x4;
  }
}
