/*
 * Turns gamepad input into mouse actions while mUseGamePad2Mouse is on. onGamePadAxisEvent moves a
 * cursor held in mX and mY and sends it, along with trigger press and release, through
 * WLinkConfig.onCustomMouseEvent. onGamePadButton2MouseEvent maps two key codes to a keyboard
 * event and a mouse event. setXY seeds the cursor and setMaxXMaxY bounds it.
 */
package com.obrevo.mobile.utils;

import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.WLinkConfig;
import com.obrevo.utils.log.WLLog;

import unnamed.hk1;

public class GamePadConverMouse {
    private static GamePadConverMouse sGamePadCoverMouse;
    private static String TAG = "GamePadConverMouse";

    private boolean mUseGamePad2Mouse = false;
    private IMouseCallback mIMouseCallback;

    private int mX;
    private int mY;

    private final int DOWN = 1;
    private final int UP = -1;
    private final int MOVE_SIZE = 50;

    private long mLtState = 0;
    private long mRtState = 0;

    private int mMaxX;
    private int mMaxY;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static GamePadConverMouse getInstance(){
        if (sGamePadCoverMouse == null){
            sGamePadCoverMouse = new GamePadConverMouse();
        }
        return sGamePadCoverMouse;
    }

    public GamePadConverMouse(){

    }

    /**
     * A (0, 0) position is ignored, so it cannot reset a cursor that has already been placed.
     */
    public void setXY(int x, int y) {
        if (x != 0 || y != 0) {
            this.mX = x;
            this.mY = y;
        }
    }

    public boolean getUseGamePadMouse(){
        return mUseGamePad2Mouse;
    }


    public boolean onGamePadAxisEvent(GameActivity activity, int pkgDeviceId, int axis, int x, int y) {
        if (mUseGamePad2Mouse) {
            if (axis == 8199){
                // Scales the axis value to at most MOVE_SIZE per event: x = 16384 gives 16384 /
                // 32767 × 50 ≈ 25.0, cast to 25. The y value is divided by a negative number, so y
                // = 16384 lowers mY by 25.
                mX += (int) (((float)x / 32767.0F) * MOVE_SIZE);
                mY += (int) (((float)y / -32767.0F) * MOVE_SIZE);
                if(mX < 0){
                    mX = 0;
                }
                if( mY < 0){
                    mY = 0;
                }

                // The upper clamp applies only once setMaxXMaxY has given positive bounds; before
                // that, only the lower clamp at 0 holds.
                if (mMaxY > 0 && mMaxX > 0) {
                    mX = Math.min(mX, mMaxX);
                    mY = Math.min(mY, mMaxY);
                }

                if (mIMouseCallback != null) {
                    mIMouseCallback.onMouseMove(mX, mY);
                }
                WLinkConfig.onCustomMouseEvent(0, 8213, mX, mY);
                return true;
            }

            if (axis == 8201) {
                // A nonzero x sends a press on every event, while a zero x sends one release and
                // then stops. For example, x = 5 sends 8210 and sets DOWN, x = 0 sends 8211 and
                // sets UP, and a further x = 0 is skipped. The initial state 0 is not UP, so the
                // first zero still sends.
                if (x != 0 || mLtState != UP) {
                    if (x != 0) {
                        mLtState = DOWN;
                    }else{
                        mLtState = UP;
                    }
                    WLLog.i(TAG, "ZQ 鼠标滚轮向上...." + x + "  Y:" + y);
                    WLinkConfig.onCustomMouseEvent(8197, x != 0 ? 8210 : 8211, mX, mY);
                }
            }else if (axis == 8208 && (y != 0 || mRtState != UP)){
                if (y != 0) {
                    mRtState = DOWN;
                }else{
                    mRtState = UP;
                }
                WLLog.i(TAG,"ZQ 鼠标滚轮向下...." + x + "  Y:" + y);
                WLinkConfig.onCustomMouseEvent(8198, y != 0 ? 8210 : 8211, mX, mY);
            }

        }
        // The trigger branches also end here, so only axis 8199 reports the event as consumed.
        return false;
    }

    /**
     * 鼠标模拟事件
     */
    public boolean onGamePadButton2MouseEvent(hk1 pkg, int button, int keyCode, int action) {
        if (mUseGamePad2Mouse) {
            // An action of 0 maps to 8210 and any other action maps to 8211, as in the trigger
            // branches.
            if (keyCode == 8192) {
                WLinkConfig.onKeyBoardEvent(111, action == 0 ? 8210 : 8211);
            }else if (keyCode == 4096) {
                WLinkConfig.onCustomMouseEvent(8194, action == 0 ? 8210 : 8211, mX, mY);
            }
        }
        return false;
    }

    public void setIMouseCallback(IMouseCallback callback) {
        this.mIMouseCallback = callback;
    }

    public void setMaxXMaxY(int maxX, int maxY) {
        // Keeps the cursor 32 units inside the given size: setMaxXMaxY(1920, 1080) stores 1888 and
        // 1048.
        this.mMaxX = maxX - 32;
        this.mMaxY = maxY - 32;
        WLLog.i(TAG, "ZQ maxX:" + mMaxX + "  maxY:" + mMaxY);
    }

    public void setUseGamePad2Mouse(boolean isUseGamePad2Mouse){
        this.mUseGamePad2Mouse = isUseGamePad2Mouse;
    }
}
