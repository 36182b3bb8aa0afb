/*
 * Runnable that reports one added input device id to the owner's listener, only when a listener is
 * set and owner.released is true.
 */
package unnamed;

public final class InputDeviceAddTask implements Runnable {

    public final GamePadInputManager owner;
    public final int deviceId;

    public InputDeviceAddTask(GamePadInputManager gamePadInputManager, int deviceId) {
        owner = gamePadInputManager;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        if (owner.inputDeviceListener != null && owner.released) {
            owner.inputDeviceListener.onInputDeviceAdd(deviceId);
        }
    }
}
