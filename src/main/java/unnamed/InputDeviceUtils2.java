package unnamed;

import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.cloud.mobilecloud.util.InputDeviceUtils;
import com.obrevo.gamepad.entity.DeviceType;

/**
 * The SDK's view of input devices: classification comes from the app's InputDeviceUtils, mapped
 * onto the SDK's DeviceType; adds the check for D-pad keys sent by a virtual keyboard.
 */
public final class InputDeviceUtils2 {

    private InputDeviceUtils2() {
    }

    public static DeviceType getDeviceType(InputDevice inputDevice) {
        return DeviceType.valueOf(InputDeviceUtils.Companion.getDeviceType(inputDevice).name());
    }

    public static boolean isGamepadDevice(InputDevice inputDevice) {
        return InputDeviceUtils.Companion.isGamePadDevice(inputDevice);
    }

    /**
     * A D-pad, menu or back key that comes from the virtual keyboard (no physical device), as a
     * TV remote's keys injected by the system do.
     */
    public static boolean isVirtualKeyboardKey(int keyCode, KeyEvent event) {
        boolean dpadKey = keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_MENU
                || keyCode == KeyEvent.KEYCODE_BACK;
        if (!dpadKey || event == null) {
            return false;
        }
        InputDevice device = event.getDevice();
        return event.getDeviceId() == KeyCharacterMap.VIRTUAL_KEYBOARD || (device != null && device.isVirtual());
    }
}
