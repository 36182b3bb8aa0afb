/*
 * Tracks physical game controllers and reports them as connected in one of four user slots. A full
 * scan (sendConnectedGamePads), an added-device event or a changed-device event each look the
 * device up and filter it with isValidGamePad. Each then resolves a slot with
 * findGamePadUserIndex, which reads and writes the static GamePadKeyMapper.padBeans table. If a
 * slot in 0–3 is found and a listener is set, the slot's pad type is passed to
 * connectStateListener. The instance is a single eagerly created object, and the static handlers
 * take it as a parameter.
 */
package unnamed;

import android.hardware.input.InputManager;
import android.os.Build;
import android.os.Looper;
import android.view.InputDevice;

import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.solid.callback.IInputDeviceEvent;
import com.obrevo.solid.callback.IUpdateGamePadConnectState;
import com.obrevo.solid.entity._enum.UserIndexEnum;
import com.obrevo.solid.livedata.WellLinkLiveData;
import com.eldanex.storage.AsyncTask;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

public final class GamePadInputManager {
    public static final String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("InputUtils");

    /**
     * sendConnectedGamePads only logs and returns while this is null, so it must be assigned
     * before a scan.
     */
    public InputManager inputManager;

    public final GamePadHandler mainHandler = new GamePadHandler(this, Looper.getMainLooper());
    public boolean registered = false;
    /**
     * When null, devices are still given slots in padBeans because findGamePadUserIndex runs
     * first, but no connection state is reported.
     */
    public IUpdateGamePadConnectState connectStateListener = null;
    public IInputDeviceEvent inputDeviceListener = null;

    public static final GamePadInputManager instance = new GamePadInputManager();

    /**
     * Volatile so that writes from one thread are seen by others without locking.
     */
    public volatile boolean initialized = false;
    public volatile boolean released = false;

    public final void sendConnectedGamePads() {
        if (inputManager == null) {
            WLLog.d(logTag,"mabye not Registered");
            return;
        }
        // Takes a snapshot of the current ids. The same array is handed to InputDeviceNotifier on
        // AsyncTask before the loop walks it.
        int[] device_ids = inputManager.getInputDeviceIds();
        AsyncTask.run(new InputDeviceNotifier(this, device_ids), 101);
        WLLog.d(logTag, "inputDevice length:" + device_ids.length);
        for (int i = 0; i < device_ids.length; i++) {
            InputDevice inputDevice = InputDevice.getDevice(device_ids[i]);
            WLLog.d(logTag, inputDevice.getName() + "-------------------inputDevice isGamePadDevice check");
            if (isValidGamePad(inputDevice)) {
                // Finding the index also inserts a new device into the cache, so a scan assigns
                // slots to every valid pad, not only to ones already known.
                int userIndex = findGamePadUserIndex("sendConnectGamePadInfo", inputDevice);
                // The range check keeps the padBeans lookup in bounds, because the index is -1
                // when no slot could be resolved.
                if (connectStateListener != null && userIndex >= 0 && userIndex < 4) {
                    WLCGGamePadBean padBean = GamePadKeyMapper.padBeans[userIndex];
                    if (padBean != null) {
                        connectStateListener.UpdateGamePadConnectState(userIndex, true, padBean.getPadType());
                    }
                }
            }
        }
    }

    /**
     * Filters are applied in order. The device must have gamepad or joystick capability, must not
     * be virtual and, on API 29 or later, must be external. InputDevice.isExternal exists only
     * from API 29, so on older systems internal controllers pass.
     */
    public static boolean isValidGamePad(InputDevice inputDevice) {
        // 校验一下是否是游戏手柄设备
        if (!InputDeviceUtils2.isGamepadDevice(inputDevice)) {
            WLLog.e(logTag, "isValidGamePad: device is not hasJoystickAxes/hasGamepadButtons " + inputDevice);
            return false;
        }

        if (inputDevice.isVirtual()) { // 如果是虚拟设备，则不管
            WLLog.d(logTag, "isValidGamePad:" + inputDevice.getName() + "-------------------inputDevice isVirtual");
            return false;
        }

        // 如果不是外部设备，则不管
        if (Build.VERSION.SDK_INT >= 29) {
            if (!inputDevice.isExternal()) {
                WLLog.d(logTag, "isValidGamePad:" + inputDevice.getName() + "-------------------inputDevice is Not External");
                return false;
            }
        }

        WLLog.d(logTag, "isValidGamePad:" + inputDevice.getName() + " is valid gamepad");

        return true;
    }

    /**
     * Handles a configuration change for a device id. It resolves or assigns the slot again and
     * re-sends the connected state with the current pad type. A null device, for example an id
     * that no longer exists, is logged and ignored.
     */
    public static void handleInputDeviceChanged(GamePadInputManager gamePadInputManager, int deviceId) {
        WLLog.d(logTag, "onInputDeviceChangedImpl " + deviceId);
        InputDevice inputDevice = InputDevice.getDevice(deviceId);
        if (inputDevice == null) {
            WLLog.e(logTag, "onInputDeviceAdded: device is null," + deviceId);
            return;
        }

        // 校验一下是否是游戏手柄设备
        if (!isValidGamePad(inputDevice)) {
            return;
        }

        int userIndex = findGamePadUserIndex("onInputDeviceChanged", inputDevice);
        if (gamePadInputManager.connectStateListener != null && userIndex >= 0 && userIndex < 4) {
            WLCGGamePadBean padBean = GamePadKeyMapper.padBeans[userIndex];
            WLLog.d(logTag, "onInputDeviceChanged " + padBean);
            if (padBean != null) {
                gamePadInputManager.connectStateListener.UpdateGamePadConnectState(userIndex, true, padBean.getPadType());
            }
        }
    }

    public static void handleInputDeviceAdded(GamePadInputManager gamePadInputManager, int deviceId) {
        WLLog.d(logTag, "onInputDeviceAddedImpl " + deviceId);
        InputDevice inputDevice = InputDevice.getDevice(deviceId);
        // The add task is queued before the null and gamepad checks, so it runs for every added
        // id, including ones that are then rejected.
        AsyncTask.run(new InputDeviceAddTask(gamePadInputManager, deviceId), 101);
        if (inputDevice == null) {
            WLLog.e(logTag, "onInputDeviceAdded: device is null," + deviceId);
            return;
        }
        // 校验一下是否是游戏手柄设备
        if (!isValidGamePad(inputDevice)) {
            return;
        }


        int userIndex = findGamePadUserIndex("onInputDeviceAdded", inputDevice);
        if (gamePadInputManager.connectStateListener != null && userIndex >= 0 && userIndex < 4) {
            WLCGGamePadBean padBean = GamePadKeyMapper.padBeans[userIndex];
            WLLog.d(logTag, "onInputDeviceAdded " + padBean);
            if (padBean != null) {
                gamePadInputManager.connectStateListener.UpdateGamePadConnectState(userIndex, true, padBean.getPadType());
            }
        }
    }

    /**
     * Returns the slot already holding a device with the same id. Otherwise it picks a slot and
     * caches the device there. For example, if slot 0 holds id 5 and slot 1 is empty, id 5 gives 0
     * with no write, and a new id 9 with no chosen user index gives 1. All four padBeans entries
     * must be non-null, because each is dereferenced.
     */
    public static int findGamePadUserIndex(String tag, InputDevice inputDevice) {
        // 查找是否在已存在的gamePad列表中
        int realGamePadUserIndex = -1;
        for (int i = 0; i < 4; i++) {
            if (GamePadKeyMapper.padBeans[i].getInputDevice() != null && GamePadKeyMapper.padBeans[i].getInputDevice().getId() == inputDevice.getId()) {
                realGamePadUserIndex = i;
                break;
            }
        }
        WLLog.debug_w("cgexd", "findRealGamePadUserIndex = " + realGamePadUserIndex);
        WLLog.d(logTag, tag + " " + inputDevice.getName() + " findGamePadIndex:realGamePadUserIndex=" + realGamePadUserIndex);
        int insertGamePadIndex = realGamePadUserIndex;
        if (realGamePadUserIndex == -1) {
            // A non-null user index set through the live data overrides the first-empty-slot rule
            // and maps through UserIndexEnum.genUserIndex to the target slot.
            Integer useUserIndex = WellLinkLiveData.mUseUserIndexLiveData.getValue();
            WLLog.d(logTag, tag + " useUserIndex=" + useUserIndex);
            if (useUserIndex == null) {
                // 全新的手柄，则插入进去
                int findInsertGamePadUserIndex = -1;
                // With four filled slots, the loop finds nothing and the index stays -1.
                for (int i = 0; i < 4; i++) {
                    if (GamePadKeyMapper.padBeans[i].getInputDevice() == null) {
                        findInsertGamePadUserIndex = i;
                        break;
                    }
                }
                WLLog.debug_w("cgexd", "findInsertGamePadUserIndex = " + findInsertGamePadUserIndex);
                insertGamePadIndex = findInsertGamePadUserIndex;
            } else {
                // 设置关联了，则直接修改关联的手柄索引
                Integer integer = UserIndexEnum.genUserIndex(useUserIndex);
                if (integer != null) {
                    insertGamePadIndex = integer.intValue();
                } else {
                    WLLog.d(logTag, tag + " 手柄已插满4个");
                }
            }
            GamePadKeyMapper.insertGamePadToCache(inputDevice, insertGamePadIndex);
            WLLog.d(logTag, tag + " " + inputDevice.getName() + " findGamePadIndex:insertGamePadIndex=" + insertGamePadIndex);
        }
        return insertGamePadIndex;
    }

    /**
     * Event listener bound to this manager. It is created during construction, so it exists once
     * the singleton is built.
     */
    public final InputDeviceEventListener inputDeviceCallback = new InputDeviceEventListener(this);

}
