/*
 * Runnable that reports a removed device id to the manager's inputDeviceListener. It only does so
 * if that listener is set and the manager's released flag is true when the task runs, not when it
 * was created.
 */
package unnamed;

public final class InputDeviceRemoveTask implements Runnable {
    public final GamePadInputManager owner;
    public final int deviceId;

    public InputDeviceRemoveTask(GamePadInputManager owner, int deviceId) {
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        GamePadInputManager manager = this.owner;
        if (manager.inputDeviceListener != null && manager.released) {
            this.owner.inputDeviceListener.onInputDeviceRemove(deviceId);
        }
    }
}
