package unnamed;

import com.wl_times.virtual_control.utils.GamePadEventCallback;

/***
 * GamePad Event Adapter
 */
public final class GamePadEventAdapter implements GamePadEventCallback {
}
