/*
 * Delivers the stored device ids to the owner's listener at most once: only when a listener exists
 * and the owner is released but not yet initialized, which run then sets.
 */
package unnamed;

public final class InputDeviceNotifier implements Runnable {
	
	public final int deviceIds[];
	public final InputDeviceDispatcher owner;
	
	
	
	public InputDeviceNotifier(InputDeviceDispatcher owner, int deviceIds[]) {
		this.owner = owner;
		this.deviceIds = deviceIds;
	}



	@Override
	public final void run() {
		if (owner.inputDeviceListener != null && owner.released && !owner.initialized) {
			owner.inputDeviceListener.onInputDeviceList(deviceIds);
			owner.initialized = true;
		}
	}
	
}
