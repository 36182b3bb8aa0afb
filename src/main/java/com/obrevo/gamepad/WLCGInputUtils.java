/*
 * Tracks gamepad connections through one shared instance. After RegisterReceiver attaches a
 * listener to the system InputManager, each added or removed device is filtered by isValidGamePad
 * and mapped to a slot from 0 to 3 by findGamepadIndex and the WLCGGamePadUtility cache. The
 * device is then passed to WLCGWebrtcProtoMgr and reported to the IUpdateGamePadConnectState
 * callback. Add, change and remove events are dropped while hasCallbackInputDeviceList is false;
 * this class itself only clears that public flag, in startGame and exitGame.
 * sendConnectGamePadInfo does the same filtering and slot mapping for devices already attached,
 * and it needs RegisterReceiver to have run first because it reads mInputManager.
 */
package com.obrevo.gamepad;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.view.InputDevice;

import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.solid.callback.IInputDeviceEvent;
import com.obrevo.solid.callback.IUpdateGamePadConnectState;
import com.obrevo.solid.entity._enum.UserIndexEnum;
import com.obrevo.solid.livedata.WellLinkLiveData;
import com.eldanex.storage.AsyncTask;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import unnamed.kc1;
import unnamed.nd1;
import unnamed.uj1;

public class WLCGInputUtils {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("InputUtils");


    /**
     * Created eagerly; with the constructor private, Instance() is the only way to reach it.
     */
    private static final WLCGInputUtils sf_InputUtils = new WLCGInputUtils();

    public static WLCGInputUtils Instance() {
        return sf_InputUtils;
    }

    private WLCGInputUtils() {

    }

    /**
     * 注册
     */
    private boolean isRegistered = false;

    /**
     * Set by RegisterReceiver and cleared by unRegisterReceiver; every connect and disconnect
     * report is skipped while it is null.
     */
    public IUpdateGamePadConnectState mIUpdateGamePadConnectState = null;
    public IInputDeviceEvent mIInputDeviceEvent = null;

    /*当前获取完包信息*/
    public volatile boolean hasCallbackInputDeviceList = false;
    public volatile boolean isGameRunning = false;

    private InputManager mInputManager;


    /**
     * If WLCGGamePadUtility.findRealGamePadUserIndex returns anything other than -1, that slot is
     * returned as is and the cache is not touched. Otherwise, with no value in
     * mUseUserIndexLiveData, insertGamePad chooses a slot; with a value,
     * UserIndexEnum.genUserIndex maps it to a slot. Either way the result is then stored by
     * insertGamePad2Cache.
     */
    public final int findGamepadIndex(String tag, InputDevice inputDevice) {
        //获取手柄索引号  ----支持同时插入4个
        int realGamePadUserIndex = WLCGGamePadUtility.findRealGamePadUserIndex(inputDevice);
        WLLog.d(TAG, tag + " " + inputDevice.getName() + " findGamePadIndex:realGamePadUserIndex=" + realGamePadUserIndex);
        int gamePadIndex = realGamePadUserIndex;
        if (realGamePadUserIndex == -1) {
            //用户表
            Integer useUserIndex = WellLinkLiveData.mUseUserIndexLiveData.getValue();
            WLLog.d(TAG, tag + " useUserIndex=" + useUserIndex);
            if (useUserIndex == null) {//支持同时插入4个
                gamePadIndex = WLCGGamePadUtility.insertGamePad(inputDevice);//新增设备 找到可以插入的索引
            } else {
                Integer genUserIndex = UserIndexEnum.genUserIndex(useUserIndex);
                if (genUserIndex != null) {
                    gamePadIndex = genUserIndex;      //加入指定索引的
                } else {
                    WLLog.d(TAG, tag + " 手柄已插满4个");
                }
            }
            // Caching the slot against the device lets onInputDeviceRemoved recover it from the
            // device id alone once the device is gone.
            WLCGGamePadUtility.insertGamePad2Cache(inputDevice, gamePadIndex);
            WLLog.d(TAG, tag + " " + inputDevice.getName() + " findGamePadIndex:insertGamePadIndex=" + gamePadIndex);
        }
        return gamePadIndex;
    }

    /**
     * 是否是合法手柄
     */
    public final boolean isValidGamePad(InputDevice inputDevice) {
        // Checks run in this order: null, kc1.d, virtual, then external on API 29 and above; the
        // first failing check logs and returns false.
        if (inputDevice == null) {
            WLLog.e(TAG, "isValidGamePad: device is null");
            return false;
        }
        String ignored = nd1.a;
        if (!kc1.d(inputDevice)) {
            WLLog.e(TAG, "isValidGamePad: device is not hasJoystickAxes/hasGamepadButtons " + inputDevice);
            return false;
        }

        if (inputDevice.isVirtual()) {
            WLLog.d(TAG, "isValidGamePad:" + inputDevice.getName() + "-------------------inputDevice isVirtual");
            return false;
        }
        // InputDevice.isExternal exists only from API 29, so older systems skip this check and
        // accept any device that passed the earlier checks.
        if (Build.VERSION.SDK_INT >= 29) {
            if (!inputDevice.isExternal()) { //对于小于 API 级别 29 的设备，总是返回 true
                WLLog.d(TAG, "isValidGamePad:" + inputDevice.getName() + "-------------------inputDevice is Not External");
                return false;
            }
        }
        WLLog.d(TAG, "isValidGamePad:" + inputDevice.getName() + " is valid gamepad");

        return true;

    }


    //添加设备监听
    private final InputManager.InputDeviceListener _InputListener =
            new InputManager.InputDeviceListener() {

                @Override
                public void onInputDeviceAdded(int deviceId) {
                    // 新设备连接时回调
                    if (!hasCallbackInputDeviceList) return; // 未获取初始手柄列表直接失败

                    InputDevice inputDevice = InputDevice.getDevice(deviceId);
                    if (inputDevice == null) return;
                    WLLog.d(TAG, inputDevice.getName() + "-------------------inputDevice onInputDeviceAdded");
                    if (!isValidGamePad(inputDevice)) {
                        return;
                    }
                    //1.获取手柄索引
                    int gamePadIndex = findGamepadIndex("onInputDeviceAdded", inputDevice);

                    //2.通知 webrtc 添加手柄设备
                    WLCGWebrtcProtoMgr.Instance().addGamePadDevice(inputDevice, inputDevice, gamePadIndex);

                    //3.设备回调-last
                    if (mIUpdateGamePadConnectState != null) {
                        // addGamePadDevice has already been called by this point, so an index
                        // outside 0 to 3 only stops the callback report.
                        if (gamePadIndex < 0 || gamePadIndex >= 4) {
                            WLLog.e(TAG, "onInputDeviceAdded: gamePadIndex:" + gamePadIndex);
                            return;
                        }
                        // m_GamePads is indexed by slot, which is why the 0 to 3 range is checked
                        // first; the pad type sent in the report comes from this bean.
                        WLCGGamePadBean gamePadBean = WLCGGamePadUtility.m_GamePads[gamePadIndex];
                        if (gamePadBean == null) {
                            WLLog.e(TAG, "onInputDeviceAdded: gamePadBean:" + gamePadIndex + " is null");
                            return;
                        }
                        //上报索引
                        mIUpdateGamePadConnectState.UpdateGamePadConnectState(gamePadIndex, true, gamePadBean.getPadType());
                    }
                }

                @Override
                public void onInputDeviceChanged(int deviceId) {
                    // Called when the configuration of a device changes, with the ID of the
                    // changed device.
                    if (!hasCallbackInputDeviceList) return; // 未获取初始手柄列表直接失败

                    // A changed device is only logged and validated; no slot lookup or report
                    // happens for it.
                    InputDevice inputDevice = InputDevice.getDevice(deviceId);
                    if (inputDevice == null) return;
                    WLLog.e(TAG, inputDevice.getName() + "-------------------inputDevice onInputDeviceChanged");
                    if (!isValidGamePad(inputDevice)) {
                        return;
                    }
                }


                @Override
                public void onInputDeviceRemoved(int deviceId) {
                    // 设备断开时回调
                    if (!hasCallbackInputDeviceList) {
                        return; // 未获取初始手柄列表直接失败
                    }

                    // When getDevice returns null, validation is skipped and removal goes ahead
                    // with deviceId alone, which is why the slot is read from the cache filled by
                    // findGamepadIndex.
                    InputDevice inputDevice = InputDevice.getDevice(deviceId);
                    if (inputDevice != null) {
                        WLLog.d(TAG, inputDevice.getName() + "-------------------inputDevice onInputDeviceRemoved");
                        if (!isValidGamePad(inputDevice)) {
                            return;
                        }
                    }
                    //1.设备已经移除，获取索引号
                    int gamePadIndex = WLCGGamePadUtility.findGamePadIndexFromCache(deviceId);

                    //2.取消连接
                    WLCGWebrtcProtoMgr.Instance().disConnectGamePad(deviceId);
                    //3.设备回调
                    if (mIUpdateGamePadConnectState != null) {
                        if (gamePadIndex < 0 || gamePadIndex >= 4) {
                            WLLog.e(TAG, "onInputDeviceRemoved: gamePadIndex:" + gamePadIndex);
                            return;
                        }
                        WLCGGamePadBean gamePadBean = WLCGGamePadUtility.m_GamePads[gamePadIndex];
                        if (gamePadBean == null) {
                            WLLog.e(TAG, "onInputDeviceRemoved: gamePadBean:" + gamePadIndex + " is null");
                            return;
                        }
                        //上报手柄
                        mIUpdateGamePadConnectState.UpdateGamePadConnectState(gamePadIndex, false, gamePadBean.getPadType());
                    }

                }
            };


    /**
     * Guarded by isRegistered, so a second call keeps the first callbacks. A null handler makes
     * the listener run on the calling thread's looper. isRegistered becomes true only after
     * registerInputDeviceListener returns.
     */
    public void RegisterReceiver(Context context, IUpdateGamePadConnectState callback, IInputDeviceEvent inputDeviceEvent) {
        if (isRegistered) {
            WLLog.d(TAG, "already Registered");
            return;
        }
        mIUpdateGamePadConnectState = callback;
        mIInputDeviceEvent = inputDeviceEvent;
        try {
            mInputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
            mInputManager.registerInputDeviceListener(this._InputListener, null);
            isRegistered = true;
        } catch (Error e) {
            e.printStackTrace();
        }

    }


    /**
     * Callbacks are cleared before the listener is removed. Afterwards all four slots are cleared
     * with clearProps.
     */
    public void unRegisterReceiver(Context context) {
        if (!isRegistered) {
            WLLog.d(TAG, "not Registered");
            return;
        }
        mIUpdateGamePadConnectState = null;
        mIInputDeviceEvent = null;

        if (mInputManager != null) {
            mInputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
            mInputManager.unregisterInputDeviceListener(this._InputListener);
            mInputManager = null;
        }
        // Goes over the fixed slots 0 to 3, the same range the event handlers check.
        for (int i = 0; i < 4; ++i) {
            WLCGGamePadUtility.m_GamePads[i].clearProps();
        }
        isRegistered = false;
    }


    /**
     * Both startGame and exitGame clear hasCallbackInputDeviceList, so device events are ignored
     * until that flag is set again.
     */
    public void startGame() {
        hasCallbackInputDeviceList = false;
        isGameRunning = true;
    }


    public void exitGame() {
        hasCallbackInputDeviceList = false;
        isGameRunning = false;
    }


    /**
     * 获取已连接的外设信息并上报
     */
    public void sendConnectGamePadInfo() {
        // mInputManager is non-null only between a successful RegisterReceiver and
        // unRegisterReceiver.
        if (mInputManager == null) {
            WLLog.d(TAG, "mabye not Registered");
            return;
        }

        int[] inputDevices = mInputManager.getInputDeviceIds();
        // Passes this instance and the same id array to uj1 through AsyncTask.run, then goes
        // through the ids here on the calling thread.
        AsyncTask.run(new uj1(this, inputDevices), 101);
        WLLog.d(TAG, "inputDevice length:" + inputDevices.length);
        for (int deviceId : inputDevices) {
            InputDevice inputDevice = InputDevice.getDevice(deviceId);

            WLLog.d(TAG, inputDevice.getName() + "-------------------inputDevice" + " isGamePadDevice check");
            if (!isValidGamePad(inputDevice)) {
                continue;
            }
            int gamePadIndex = findGamepadIndex("sendConnectGamePadInfo", inputDevice);

            if (mIUpdateGamePadConnectState != null) {
                // Uses continue rather than return, so a device without a usable slot does not
                // stop the remaining devices from being reported.
                if (gamePadIndex < 0 || gamePadIndex >= 4) {
                    continue;
                }
                WLCGGamePadBean gamePadBean = WLCGGamePadUtility.m_GamePads[gamePadIndex];
                if (gamePadBean == null) {
                    continue;
                }
                //上报手柄
                mIUpdateGamePadConnectState.UpdateGamePadConnectState(gamePadIndex, true, gamePadBean.getPadType());
            }

        }
    }

}
