/*
 * Forwards Android input device connect, change and remove callbacks to the owning
 * GamePadInputManager. It does this by posting messages on that manager's mainHandler with the
 * device id in arg1, so the handling runs on the handler's thread. Added and changed events use
 * codes 272 and 288 and are delayed by 500 ms, while removal uses 304 and is sent at once.
 */
package unnamed;

import android.hardware.input.InputManager;
import android.os.Message;

/**
 * 设备连接事件回调
 *
 */
public final class InputDeviceEventListener implements InputManager.InputDeviceListener {

    public final GamePadInputManager host;


    public InputDeviceEventListener(GamePadInputManager manager) {
        host = manager;
    }

    @Override
    public final void onInputDeviceAdded(int deviceId) {
        // 设备已连接
        LogUtil2.log("onInputDeviceAdded ", deviceId, GamePadInputManager.logTag);
        Message msg = host.mainHandler.obtainMessage(272);
        msg.arg1 = deviceId;
        host.mainHandler.sendMessageDelayed(msg, 500);
    }

    @Override
    public final void onInputDeviceChanged(int deviceId) {
        // 设备有变动
        LogUtil2.log("onInputDeviceChanged ", deviceId, GamePadInputManager.logTag);
        Message msg = host.mainHandler.obtainMessage(288);
        msg.arg1 = deviceId;
        host.mainHandler.sendMessageDelayed(msg, 500);

    }

    @Override
    public final void onInputDeviceRemoved(int deviceId) {
        // 设备已移除
        LogUtil2.log("InputDeviceRemoved: ", deviceId, GamePadInputManager.logTag);
        Message msg = host.mainHandler.obtainMessage(304);
        msg.arg1 = deviceId;
        // Because removal is not delayed, a remove arriving within 500 ms of an add reaches the
        // handler before the add message does.
        host.mainHandler.sendMessage(msg);
    }
}
