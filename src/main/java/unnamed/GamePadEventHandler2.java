/*
 * An empty implementation of GamePadEventCallback that adds no behaviour of its own.
 */
package unnamed;

import com.wl_times.virtual_control.utils.GamePadEventCallback;

public final class GamePadEventHandler2 implements GamePadEventCallback {}
