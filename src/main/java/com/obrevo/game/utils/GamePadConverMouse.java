/*
 * Converts gamepad stick, LT/RT and two button events into mouse and ESC key events sent through
 * WLinkConfig, using one lazily created shared instance. The stick moves a cursor held in mX/mY,
 * and wheel and button events are then sent at that cursor. Nothing is converted until
 * setUseGamePad2Mouse(true) is called; setXY can seed the cursor and setIMouseCallback receives
 * each new stick position.
 */
package com.obrevo.game.utils;

import android.view.KeyEvent;

import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.GameSuperClass;
import com.obrevo.mobile.WLinkConfig;
import com.obrevo.utils.log.WLLog;

/**
 * 手柄 转 鼠标
 */
public class GamePadConverMouse {
    private static String TAG = "GamePadConverMouse";
    private final int DOWN = 1;
    private final int UP = -1;
    //鼠标滚轮上滚/下滚
    private long mLtState = 0, mRtState = 0;//LT 和 RT 标志 0 -1 1
    private final int MOVE_SIZE = 50;
    private int mX, mY;
    private int mMaxX, mMaxY;
    private static GamePadConverMouse sGamePadCoverMouse;
    private IMouseCallback mIMouseCallback;

    private boolean mUseGamePad2Mouse = false;//默认 手柄转 鼠标操作关闭

    public static GamePadConverMouse getInstance() {
        if (sGamePadCoverMouse == null) {
            sGamePadCoverMouse = new GamePadConverMouse();
        }
        return sGamePadCoverMouse;
    }

    public boolean getUseGamePadMouse() {
        return mUseGamePad2Mouse;
    }

    /**
     * 处理 手柄摇杆 及 LT  RT 的操作
     *
     * @return true:消费  false:不消费  手动往下传递
     */
    public boolean onGamePadAxisEvent(GameActivity gs, int source, int axiType, int axiX, int axiY) {
        if (!mUseGamePad2Mouse) return false;
        if (axiType == 8199) {//摇杆 控制鼠标移动
            // Scales the stick so full deflection (32767) moves the cursor by MOVE_SIZE, with Y
            // inverted: axiX 16384 adds 25 to mX, and axiY 32767 subtracts 50 from mY.
            mX += (int) (axiX / 32767.0f * MOVE_SIZE);
            mY += (int) (axiY / -32767.0f * MOVE_SIZE);
            mX = Math.max(0, mX);
            mY = Math.max(0, mY);
            // Upper bounds apply only when both are positive, i.e. after setMaxXMaxY with sizes
            // above 32; before that only the zero floor holds.
            if (mMaxY > 0 && mMaxX > 0) {
                mX = Math.min(mX, mMaxX);
                mY = Math.min(mY, mMaxY);
            }
            if (mIMouseCallback != null) {
                mIMouseCallback.onMouseMove(mX, mY);
            }
            // Stick movement is consumed after sending, while the trigger branches below fall
            // through to return false.
            WLinkConfig.onCustomMouseEvent(0, 8213, mX, mY);
            return true;
        } else if (axiType == 8201) {//手柄鼠标滚轮向上
            // A repeated zero on LT after a release is dropped, so a resting trigger sends one
            // release rather than one per event; the initial 0 state lets the very first zero
            // through.
            if (axiX == 0 && mLtState == UP) {
                return false;
            }
            if (axiX != 0) {
                mLtState = DOWN;
            } else {
                mLtState = UP;
            }

            WLLog.i(TAG, "ZQ 鼠标滚轮向上...." + axiX + "  Y:" + axiY);
            // A nonzero trigger value sends 8210 and a zero value sends 8211, at the current
            // cursor.
            WLinkConfig.onCustomMouseEvent(8197
                    , axiX == 0 ? 8211 : 8210
                    , mX, mY);
        } else if (axiType == 8208) {//手柄鼠标滚轮向下
            if (axiY != 0 || mRtState != UP) {
                if (axiY != 0) {
                    mRtState = DOWN;
                } else {
                    mRtState = UP;
                }
                WLLog.i(TAG, "ZQ 鼠标滚轮向下...." + axiX + "  Y:" + axiY);
                WLinkConfig.onCustomMouseEvent(8198
                        , axiY == 0 ? 8211 : 8210
                        , mX, mY);

            }
        }
        return false;
    }

    /**
     * 手柄 模拟鼠标左键 及 ESC 键事件
     *
     * @return true:消费  false:不消费  手动往下传递
     */
    public boolean onGamePadButton2MouseEvent(GameSuperClass gs, int source, int keyCode, int keyState) {
        if (!mUseGamePad2Mouse) return false;
        // keyCode 8192 sends ESC and 4096 sends a mouse button at the cursor; keyState 0 sends
        // 8210 and any other value 8211, and other key codes send nothing, yet the method still
        // returns false.
        if (keyCode == 4096 || keyCode == 8192) {//手柄 鼠标左键 / ESC
            if (keyCode == 8192) {
                WLinkConfig.onKeyBoardEvent(KeyEvent.KEYCODE_ESCAPE, keyState != 0 ? 8211 : 8210);
            } else {
                WLinkConfig.onCustomMouseEvent(8194
                        , keyState != 0 ? 8211 : 8210
                        , mX, mY);
            }
        }
        return false;
    }

    public void setIMouseCallback(IMouseCallback iMouseCallback) {
        mIMouseCallback = iMouseCallback;
    }

    public void setMaxXMaxY(int maxX, int maxY) {
        // Keeps a 32 margin at the far edges: maxX 1920 stores 1888.
        mMaxX = maxX - 32;//边界留 32 的余量
        mMaxY = maxY - 32;
        WLLog.i(TAG,"ZQ maxX:"+mMaxX+"  maxY:"+mMaxY);

    }

    public void setUseGamePad2Mouse(boolean useGamePad2Mouse) {
        mUseGamePad2Mouse = useGamePad2Mouse;
    }

    public void setXY(int x, int y) {
        // A (0, 0) pair is ignored, so it cannot move the cursor to the origin; if either value is
        // nonzero, both coordinates are replaced.
        if (x != 0 || y != 0) {
            mX = x;
            mY = y;
        }
    }
}
