/*
 * Turns mouse touch input into remote mouse messages, using ProtoBufUtilsV2 for sdpType 2,
 * MouseV3Abs for type 3 and ProtoBufUtils otherwise. In sendData, a move (virtual key 8193) may be
 * split into several interpolated steps when the pointer jumps within 40 ms of the last move, and
 * other keys go out as button or wheel events. The fields hold the last absolute touch point, its
 * time and a running relative position. sendData, insertPoints and resetData all read and change
 * these fields.
 */
package com.obrevo.mobile.protocol.impl;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.obrevo.game.utils.ProtoBufUtils;
import com.obrevo.game.utils.ProtoBufUtilsV2;
import com.obrevo.mobile.GameSuperClass;
import com.obrevo.mobile.protocol.MouseEventProtocol;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

public class MouseEventImpl implements MouseEventProtocol {

  private static final String TAG = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("MouseEventImpl");
  /**
   * Last absolute move point; a zero here means there was no previous move, which disables
   * interpolation for the next move.
   */
  private float lastMoveMouseTouchY;
  private float lastMoveMouseTouchX;
  private boolean insertPoints = true;
  private int maxInsertCount = 6;

  /**
   * Running relative pointer position: set from relativeX/relativeY on a direct move and advanced
   * step by step during interpolation.
   */
  private float mouseRelativePositionX;
  private float mouseRelativePositionY;
  /**
   * Time of the last move in milliseconds. It starts at 0, so the first move is always more than
   * 40 ms later and is sent without interpolation.
   */
  private long lastMoveTime;

  private void sendMouseKeyBySDP(final GameSuperClass gameSuperClass, final int virtualKey, int state,
                                 int mouseRelativeCurrX, int mouseRelativeCurrY, final int currX, final int currY) {
    int sdpType = GameSuperClass.getSdpType();
    byte[] bytes;
    if (sdpType == 2) {
      // When the relative and absolute coordinates match, the shorter encoder overload without
      // relative values is used.
      if (mouseRelativeCurrX == currX && mouseRelativeCurrY == currY) {
        bytes = ProtoBufUtilsV2.getInstance().setMouseKeyValue(virtualKey, state, currX, currY);
      } else {
        bytes = ProtoBufUtilsV2.getInstance().setMouseKeyValue(0, virtualKey, state, currX, currY, mouseRelativeCurrX, mouseRelativeCurrY);
      }
      if (bytes != null) {
        gameSuperClass.InputV2Abs(bytes, bytes.length);
      }
    } else if (sdpType == 3) {
      int mouseKey;
      int wheel = 0;
      // Each V3 button takes two input codes; for example, 1 or 8194 give MOUSE_BUTTON_LEFT. The
      // wheel cases also set wheel to +120 or -120, and any other code sends button 0 with no
      // wheel.
      switch (virtualKey) {
        case 1:
        case 8194:
          mouseKey = MOUSE_BUTTON.MOUSE_BUTTON_LEFT;
          break;
        case -1:
        case 8196:
          mouseKey = MOUSE_BUTTON.MOUSE_BUTTON_MIDDLE;
          break;
        case 0:
        case 8195:
          mouseKey = MOUSE_BUTTON.MOUSE_BUTTON_RIGHT;
          break;
        case 120:
        case 8197:
          wheel = 120;
          mouseKey = MOUSE_BUTTON.MOUSE_WHEEL;
          break;
        case -120:
        case 8198:
          wheel = -120;
          mouseKey = MOUSE_BUTTON.MOUSE_WHEEL;
          break;
        default:
          mouseKey = 0;
          break;
      }
      // Only 8210 and ACTION_DOWN count as a press; every other state is sent as UP.
      gameSuperClass.MouseV3Abs(mouseRelativeCurrX, mouseRelativeCurrY, currX, currY,
        (state == 8210 || state == MotionEvent.ACTION_DOWN) ?
          MOUSE_STATE.DOWN : MOUSE_STATE.UP, mouseKey, wheel);
    } else {
      if (mouseRelativeCurrX == currX && mouseRelativeCurrY == currY) {
        bytes = ProtoBufUtils.getInstance().setMouseKeyValue(0, virtualKey, state, currX, currY);
      } else {
        bytes = ProtoBufUtils.getInstance().setMouseKeyValue(0, virtualKey, state, currX, currY, mouseRelativeCurrX, mouseRelativeCurrY);
      }
      if (bytes != null) {
        gameSuperClass.InputAbs(bytes, bytes.length);
      }
    }
  }

  private void sendMouseMoveBySdp(final GameSuperClass gameSuperClass,
                                  int mouseRelativeCurrX, int mouseRelativeCurrY, final int currX, final int currY) {
    int sdpType = GameSuperClass.getSdpType();
    byte[] bytes;
    if (sdpType == 2) {
      if (mouseRelativeCurrX == currX && mouseRelativeCurrY == currY) {
        bytes = ProtoBufUtilsV2.getInstance().setMouseMoveValue(currX, currY);
      } else {
        bytes = ProtoBufUtilsV2.getInstance().setMouseMoveValue(currX, currY, mouseRelativeCurrX, mouseRelativeCurrY);
      }
      if (bytes != null) {
        gameSuperClass.InputV2Abs(bytes, bytes.length);
      }
    } else if (sdpType == 3) {
      gameSuperClass.MouseV3Abs(mouseRelativeCurrX, mouseRelativeCurrY, currX, currY, MOUSE_STATE.DEFAULT, MOUSE_BUTTON.MOUSE_MOV, 0);
    } else {
      if (mouseRelativeCurrX == currX && mouseRelativeCurrY == currY) {
        bytes = ProtoBufUtils.getInstance().setMouseMoveValue(0, currX, currY);
      } else {
        bytes = ProtoBufUtils.getInstance().setMouseMoveValue(0, currX, currY, mouseRelativeCurrX, mouseRelativeCurrY);
      }
      if (bytes != null) {
        gameSuperClass.InputAbs(bytes, bytes.length);
      }
    }
  }

  /**
   * Returns true only when it sent interpolated steps, which tells sendData to skip the direct
   * move. Example: last point (100,100) and current (175,120) within 40 ms give 75/10 truncated to
   * 7 and 20/10 truncated to 2. The max of 7 is capped to 6, so six steps of 12.5 and about 3.33
   * are added to the relative position, each sent with absolute (100,100).
   */
  private boolean insertPoints(final GameSuperClass gameSuperClass, float currentPositionX,
                               float currentPositionY, float lastMoveTouchX, float lastMoveTouchY) {
    if (!insertPoints) {
      return false;

    }
    // 超过一段时间,不再插值
    long current = System.currentTimeMillis();
    // A gap over 40 ms since the last move clears the stored point and time, so a slow move starts
    // a fresh sequence.
    if (current - lastMoveTime > 40) {
      resetData();
      return false;
    }
    //第一次移动不插值
    if (lastMoveTouchX == 0 || lastMoveTouchY == 0) {
      return false;
    }
    float xDistance = currentPositionX - lastMoveTouchX;
    float yDistance = currentPositionY - lastMoveTouchY;
    //移动超过10px触发插值机制,向下取整
    int xDistanceAbs = (int) (Math.abs(xDistance) / 10.0);
    int yDistanceAbs = (int) (Math.abs(yDistance) / 10.0);
    int max = Math.max(xDistanceAbs, yDistanceAbs);
    // The truncated step count must be at least 2, so a jump under 20 px on both axes is sent
    // directly.
    if (max > 1) {
      max = Math.min(max, maxInsertCount);//取最大插值
      //等分距离(不考虑负数)
      float nextMovePositionXDetailInterval = xDistance / max;
      float nextMovePositionYDetailInterval = yDistance / max;
      //移动相对距离也做等分
      float nextMovePositionXRelativeInterval = nextMovePositionXDetailInterval;
      float nextMovePositionYRelativeInterval = nextMovePositionYDetailInterval;
      //发送插值消息
      for (int i = 1; i <= max; i++) {
        mouseRelativePositionX += nextMovePositionXRelativeInterval;
        mouseRelativePositionY += nextMovePositionYRelativeInterval;
        int currPositionX = (int) (mouseRelativePositionX);
        int currPositionY = (int) (mouseRelativePositionY);
        // Each step reports the advancing relative position but keeps the previous absolute point,
        // so the absolute cursor does not reach the current point in this call.
        sendMouseMoveBySdp(gameSuperClass, currPositionX, currPositionY, (int) lastMoveTouchX, (int) lastMoveTouchY);
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean isFastMoveInsertPoints() {
    return insertPoints;
  }

  @Override
  public void resetData() {
    lastMoveMouseTouchX = 0f;
    lastMoveMouseTouchY = 0f;
    lastMoveTime = 0;
  }

  @Override
  @Deprecated
  public void send(final GameSuperClass gameSuperClass, final int virtualKey, int state,
                   int touchX, int touchY) {
    if (!GameSuperClass.isRunning && !GameSuperClass.mGameConfigParams.isControlClient) {
      return;
    }
    final PointF mousePoint = gameSuperClass.getTouchLocation(touchX, touchY);
    float currX = mousePoint.x;
    float currY = mousePoint.y;
    // When getTouchLocation returns -1 for either coordinate, the key is sent with state 8211 and
    // all coordinates -1, and nothing else is sent.
    if (currX == -1 || currY == -1) {
      sendMouseKeyBySDP(gameSuperClass, virtualKey, 8211, -1, -1, -1, -1);
      return;
    }

    //分别对位移和点击事件做判断
    if (state == 8210 || state == 8213
      || state == MotionEvent.ACTION_DOWN || state == MotionEvent.ACTION_MOVE) {
      // 鼠标移动有两种类型, 滑动和悬停，此处使用default兼容所有协议
      int x = (int) currX;
      int y = (int) currY;
      sendMouseMoveBySdp(gameSuperClass, x, y, x, y);
    }
    // A down matches both checks, so the cursor move above goes out before the button press; 8213
    // and ACTION_MOVE send only the move.
    if (state == 8210 || state == 8211
      || state == MotionEvent.ACTION_DOWN || state == MotionEvent.ACTION_UP) {
      // 抬起事件延迟40ms发送，其余立即发送
      if (state == 8211 || state == MotionEvent.ACTION_UP) {
        // Because of the delay, a press or move sent within those 40 ms reaches the remote before
        // this release.
        WLCGConfigUtils.postDelay(new Runnable() {
          @Override
          public void run() {
            int x = (int) currX;
            int y = (int) currY;
            sendMouseKeyBySDP(gameSuperClass, virtualKey, state, x, y, x, y);
          }
        }, 40L);
      } else {
        int x = (int) currX;
        int y = (int) currY;
        sendMouseKeyBySDP(gameSuperClass, virtualKey, state, x, y, x, y);
      }
    }
  }

  @Override
  public void sendData(final GameSuperClass gameSuperClass, int virtualKey, int action,
                       float touchX, float touchY, float relativeX, float relativeY) {
    if (!GameSuperClass.isRunning && !GameSuperClass.mGameConfigParams.isControlClient) {
      return;
    }

    // Android actions are rewritten to protocol codes: ACTION_DOWN and ACTION_SCROLL become 8210,
    // ACTION_UP becomes 8211 and ACTION_MOVE becomes 8213. Other values pass through unchanged.
    if (action == MotionEvent.ACTION_DOWN) {
      action = 8210;
    } else if (action == MotionEvent.ACTION_UP) {
      action = 8211;
    } else if (action == MotionEvent.ACTION_MOVE) {
      action = 8213;
    } else if (action == MotionEvent.ACTION_SCROLL) {
      action = 8210;
    }
    final PointF mousePoint = gameSuperClass.getTouchLocation(touchX, touchY);
    float currX = mousePoint.x;
    float currY = mousePoint.y;

    if (virtualKey == 8193) {
      if (!insertPoints(gameSuperClass, currX, currY, lastMoveMouseTouchX, lastMoveMouseTouchY)) { //不插值直接发送点
        //移动绝对位置
        mouseRelativePositionX = relativeX;
        mouseRelativePositionY = relativeY;
        sendMouseMoveBySdp(gameSuperClass, (int) relativeX, (int) relativeY, (int) currX, (int) currY);
      }
      // The time and point are saved after every move, interpolated or not, so the next move
      // measures its jump from this one.
      lastMoveTime = System.currentTimeMillis();
      //保存上一次位置
      lastMoveMouseTouchX = currX;
      lastMoveMouseTouchY = currY;
    } else {
      // For button events, each relative coordinate is the larger of the running position and the
      // given value.
      float mX = mouseRelativePositionX > relativeX ? mouseRelativePositionX : relativeX;
      float mY = mouseRelativePositionY > relativeY ? mouseRelativePositionY : relativeY;
      sendMouseKeyBySDP(gameSuperClass, virtualKey, action, (int) mX, (int) mY, (int) currX, (int) currY);
    }
  }

  @Override
  public void setFastMoveInsertPoints(boolean isInsertPoints) {
    WLLog.d(TAG, "setInsertMovePoints: " + isInsertPoints);
    insertPoints = isInsertPoints;
  }

  @Override
  public void setFastMoveMaxInsertCount(int maxInsertCount) {
    // Takes effect on the next interpolated move, where it caps the number of steps.
    WLLog.d(TAG, "setMaxInsertCount: " + maxInsertCount);
    this.maxInsertCount = maxInsertCount;
  }

  public interface MOUSE_STATE {
    // 若按键无改变，可以采用不传这个按键的方式，或者返回这个状态
    // 按住
    int DOWN = 0x2;
    // 释放
    int UP = 0x3;
    // 默认状态
    int DEFAULT = 0x1;
  }

  public interface MOUSE_BUTTON {
    //鼠标左键 (Button1)
    int MOUSE_BUTTON_LEFT = 0x1;
    //鼠标中键 (Button2)
    int MOUSE_BUTTON_MIDDLE = 0x2;
    //鼠标右键 (Button3)
    int MOUSE_BUTTON_RIGHT = 0x3;
    //滚轮 (滚轮消息在wheel字段发送)
    int MOUSE_WHEEL = 0x4;
    //光标移动
    int MOUSE_MOV = 0x5;
  }
}
