/*
 * Singleton that connects a USB-permission broadcast receiver and an input-device listener to a
 * Context, and keeps the gamepad slots in WLCGGamePadUtility.m_GamePads in step with devices that
 * go away. RegisterReceiver attaches both listeners, and unRegisterReceiver detaches them and
 * empties slots 0 to 3. While registered, removing a device clears the first slot whose gamepad
 * reports that device id. Both methods share the same two listener fields, so the Context passed
 * to unRegisterReceiver must be the one that registered them.
 */
package com.obrevo.gamepad;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.input.InputManager;
import android.hardware.usb.UsbDevice;
import android.os.Build;

import com.obrevo.gamepad.entity.WLCGGamePadInfo;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import uka.uka.hqb.uka_2;

@SuppressLint("NewApi")
public class WLCGInputDevicesManager {

    /**
     * Eagerly built shared instance, which Instance() returns; every caller works on the same two
     * listener objects.
     */
    public static final WLCGInputDevicesManager sf_InputUtils = new WLCGInputDevicesManager();

    public static WLCGInputDevicesManager Instance() {
        return sf_InputUtils;
    }

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("InputUtils");

    /**
     * Broadcast action the USB receiver is filtered on; the same string must be used by whoever
     * sends the permission result intent.
     */
    public static final String ACTION_USB_PERMISSION = "com.obrevo.zennorio.USB_PERMISSION";

    public void RegisterReceiver(Context context) {
        try {
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            // From API 33 a receiver for a non-system broadcast must declare whether it is
            // exported, so the flag is passed only on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(_USB_Receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(_USB_Receiver, filter);
            }
            InputManager inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
            // A null handler makes InputManager deliver the callbacks on the calling thread's
            // looper.
            inputManager.registerInputDeviceListener(_InputListener, null);
        } catch (NoClassDefFoundError noClassDefFoundError) {
            noClassDefFoundError.printStackTrace();
        }
    }

    public void unRegisterReceiver(Context context) {
        // Android throws IllegalArgumentException if the receiver was never registered on this
        // Context, so this must follow a successful RegisterReceiver.
        context.unregisterReceiver(_USB_Receiver);
        InputManager inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        inputManager.unregisterInputDeviceListener(_InputListener);

        // Assumes m_GamePads holds at least four entries; all four player slots are reset,
        // whatever devices they held.
        for (int i = 0; i < 4; i++)
            WLCGGamePadUtility.m_GamePads[i].clear();
    }

    public final BroadcastReceiver _USB_Receiver = new uka_2(this);

    public final InputManager.InputDeviceListener _InputListener =
            new InputManager.InputDeviceListener() {
                @Override
                public void onInputDeviceAdded(int deviceId) {
                    WLLog.d("InputUtils", "InputDeviceAdded: " + deviceId);
                }

                @Override
                public void onInputDeviceChanged(int deviceId) {
                    WLLog.d(TAG, "InputDeviceChanged: " + deviceId);
                }

                @Override
                public void onInputDeviceRemoved(int deviceId) {
                    WLLog.d(TAG, "InputDeviceRemoved: " + deviceId);
                    // Scans the four slots in order and stops at the first match, so if two slots
                    // held the same id only the lower index is cleared.
                    for (int i = 0; i < 4; i++) {
                        WLCGGamePadInfo playerGamepadInfo = WLCGGamePadUtility.m_GamePads[i];
                        if (playerGamepadInfo.isTheDeviceID(deviceId)) {
                            // The name is read before clear() so the log still shows which device
                            // left.
                            WLLog.d(TAG, "InputDeviceRemoved:" + deviceId + " index:" + i + " name:" + playerGamepadInfo.m_Device.getName());
                            playerGamepadInfo.clear();
                            break;
                        }
                    }
                }
            };

    /**
     * Reports false for every device.
     */
    private boolean UsedThisUsbDevice(UsbDevice usbDevice) {
        return false;
    }


}
