/*
 * Receives WeChat virtual-gamepad callbacks (QR data, axis, key, touch, connect, disconnect) and
 * relays them to a host adapter. Each callback forwards to host.weChatCallback when set; touch
 * does so only when host.listener and host.renderAdapter exist. When host.weChatFactor reports a
 * local WebSocket server and the host lifecycle observer is resumed, input is also injected into
 * the game through the host's send methods or GameBridge. Held keys are tracked per device in
 * host.gameSessionCache, and the active touch pointer in host.lastRecvIndex. On disconnect these
 * let the handler release the keys, zero the axes and lift a pointer still down.
 */
package unnamed;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obrevo.protocol.impl.GameActivityLifecycleObserver;
import com.obrevo.solid.callback.IWechatMsgCallback;
import com.eldanex.bridge.listener.IWeChatFunCallback;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameInputCallback implements IWechatMsgCallback {

    /**
     * Every handler reads this adapter's fields on each call rather than caching them, so later
     * changes on the adapter take effect at once.
     */
    public final WLCGGameAdapter host;

    public GameInputCallback(WLCGGameAdapter adapter) {
        this.host = adapter;
    }

    @Override
    public final void onShowQrCode(String qrData) {
        IWeChatFunCallback weChatCallback = host.weChatCallback;
        if (weChatCallback != null) {
            weChatCallback.onWechatVirtualQrData(qrData);
        }

    }

    /**
     * The callback sees every axis event, but the game gets it only in local server mode while
     * resumed; a missing or paused observer drops it for the game.
     */
    @Override
    public final void onWechatGamePadAxisEvent(int virtualDeviceId, int axisCode, int keyCode, int unicodeChar) {
        IWeChatFunCallback weChatCallback = host.weChatCallback;
        if (null != weChatCallback) {
            weChatCallback.onVirtualGamePadAxisEvent(virtualDeviceId, axisCode, keyCode, unicodeChar);
        }

        if (!host.weChatFactor.isLocalWebSocketServer()) {
            return;
        }
        GameActivityLifecycleObserver lifecycleObserver = host.lifecycleObserver;
        if (lifecycleObserver == null) {
            return;
        }
        if (lifecycleObserver.isOnResumeState()) {
            host.sendGamepadAxis(virtualDeviceId, axisCode, keyCode, unicodeChar, 4);
        }

    }

    @Override
    public final void onWechatGamePadOnkKey(int virtualDeviceId, int keyCode, int unicodeChar) {
        IWeChatFunCallback weChatCallback = host.weChatCallback;
        if (null != weChatCallback) {
            weChatCallback.onVirtualGamePadOnkKey(virtualDeviceId, keyCode, unicodeChar);
        }

        if (!host.weChatFactor.isLocalWebSocketServer()) {
            return;
        }
        GameActivityLifecycleObserver lifecycleObserver = host.lifecycleObserver;
        if (lifecycleObserver == null) {
            return;
        }

        if (lifecycleObserver.isOnResumeState()) {
            // keys currently held on this device, released again on disconnect
            Queue<Integer> gpKeyCodes = (Queue<Integer>) host.gameSessionCache.get(virtualDeviceId);
            // Created on the first key event from a device and stored back, so later key events
            // and disconnect share the same queue.
            if (gpKeyCodes == null) {
                gpKeyCodes = new ConcurrentLinkedQueue<>();
                host.gameSessionCache.put(virtualDeviceId, gpKeyCodes);
            }
            // The unicodeChar argument acts as the key action: ACTION_DOWN records keyCode once,
            // because the contains check keeps duplicates out, and any other value removes one
            // occurrence.
            if (unicodeChar == KeyEvent.ACTION_DOWN) {
                if (!gpKeyCodes.contains(keyCode)) {
                    gpKeyCodes.add(keyCode);
                }
            } else {
                gpKeyCodes.remove(keyCode);
            }

            // The button is sent for every action, whether or not the queue changed.
            host.sendGamepadButton(virtualDeviceId, keyCode, unicodeChar, 4);
        }

    }

    @Override
    public final void onWechatTouch(int type, int x, int y) {
        if (null != host.listener && null != host.renderAdapter) {
            JSONObject obj = new JSONObject();
            int range, range2;
            // Starting at zero means a JSONException before the mapping still passes (0, 0) to the
            // callback below.
            int touchX = 0, touchY = 0;
            try {
                PointF kpi = host.renderAdapter.scaleFactor;
                obj.put("type", type);
                // Centers the adapted game area in the layout, then scales; e.g. layout width
                // 1920, adaptation width 1600 gives range 160, and x 100 with width ratio 1.2
                // gives touchX 280.
                if (host.adapterParams.isGameScreenAdaptation()
                        && host.screenAdaptionConfig != null) {
                    //1.先计算游戏画面 在屏幕中的显示位置
                    range = (host.gameLayout.getWidth() - host.screenAdaptionConfig.getGameAdaptation_width()) / 2;
                    range2 = (host.gameLayout.getHeight() - host.screenAdaptionConfig.getGameAdaptation_height()) / 2;
                    // 2.计算实际得到点击大小
                    touchX = range + (int) (x * host.screenAdaptionConfig.getGameWidthRatio());
                    touchY = range2 + (int) (y * host.screenAdaptionConfig.getGameHeightRatio());
                } else {
                    // Otherwise x and y are scaled by renderAdapter.scaleFactor; the int cast
                    // truncates toward zero.
                    touchX = (int) (x * kpi.x);
                    touchY = (int) (y * kpi.y);
                }
                obj.put("x", touchX);
                obj.put("y", touchY);

                if (host.weChatFactor.isLocalWebSocketServer()) {
                    //本地
                    GameActivityLifecycleObserver lifecycleObserver = host.lifecycleObserver;
                    if (null != lifecycleObserver
                            && lifecycleObserver.isOnResumeState()) {
                        MotionEvent mEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                type, touchX, touchY, 0);
                        GameBridge.dispatchTouchEvent(mEvent);
                        // range2 is reused for the injected event's action index; the obtain
                        // overload used builds one pointer, so plain action codes give 0.
                        range2 = mEvent.getActionIndex();
                        // remember the active pointer so a release can be sent on disconnect
                        switch (type) {
                            case MotionEvent.ACTION_DOWN:
                            case MotionEvent.ACTION_HOVER_MOVE: {
                                host.lastRecvIndex = range2;
                            }
                            break;
                            // -1 means no pointer is down; disconnect checks it before sending a
                            // release.
                            case MotionEvent.ACTION_UP: {
                                host.lastRecvIndex = -1;
                            }
                            break;
                            default:
                        }
                    }
                }

            } catch (JSONException e) {
                // A JSON failure is only logged; the listener and callback below still run with
                // whatever obj holds.
                e.printStackTrace();
            }
            host.listener.startGameInfo(6451, obj.toString());
            IWeChatFunCallback weChatCallback = host.weChatCallback;
            if (null != weChatCallback) {
                weChatCallback.onWechatTouch(type, touchX, touchY);
            }

        }

    }

    /**
     * Announces the device to the game with sendVideoEvent(true) whatever the server mode or
     * lifecycle state, then forwards the connect and pushes the resolution to WeChat. indexDevice
     * must be a valid index into GamePadKeyMapper.padBeans or the array access throws.
     */
    @Override
    public final void onWechatVirtualConnect(int indexDevice, String vName, String vAddress) {
        GameBridge.sendVideoEvent(indexDevice, GamePadKeyMapper.padBeans[indexDevice].getPadType(), 4, true);
        IWeChatFunCallback weChatCallback = host.weChatCallback;
        if (null != weChatCallback) {
            weChatCallback.onVirtualConnect(indexDevice, vName, vAddress);
        }
        host.sendResolutionToWeChat();
    }

    /**
     * In local server mode while resumed, releases what the device left active: held keys, axes,
     * the video event flag and a touch pointer. While paused, the queued keys stay cached.
     */
    @Override
    public final void onWechatVirtualDisConnect(int indexDevice, String vName, String vAddress) {
        IWeChatFunCallback weChatCallback = host.weChatCallback;
        if (null != weChatCallback) {
            weChatCallback.onVirtualDisConnect(indexDevice, vName, vAddress);
        }
        if (host.weChatFactor.isLocalWebSocketServer()) {
            GameActivityLifecycleObserver lifecycleObserver = host.lifecycleObserver;
            if (null != lifecycleObserver) {
                if (lifecycleObserver.isOnResumeState()) {
                    // release every key still held on this device
                    final Queue<Integer> gpKeyCodes = (Queue<Integer>) host.gameSessionCache.get(indexDevice);
                    if (gpKeyCodes != null) {
                        // Each key gets an ACTION_UP before removal, which empties the queue so a
                        // reconnecting device starts with no held keys.
                        for (Iterator<Integer> iterator = gpKeyCodes.iterator(); iterator.hasNext(); ) {
                            Integer keyCode = iterator.next();
                            host.sendGamepadButton(indexDevice, keyCode, KeyEvent.ACTION_UP, 4);
                            iterator.remove();
                        }
                    }
                    // reset the axes
                    host.sendGamepadAxis(indexDevice, 8199, 0, 0, 4);
                    host.sendGamepadAxis(indexDevice, 8200, 0, 0, 4);
                    host.sendGamepadAxis(indexDevice, 8201, 0, 0, 4);
                    host.sendGamepadAxis(indexDevice, 8208, 0, 0, 4);

                    // Pairs with the sendVideoEvent(true) sent on connect.
                    GameBridge.sendVideoEvent(indexDevice, GamePadKeyMapper.padBeans[indexDevice].getPadType(), 4, false);
                    // a pointer is still down: release it
                    if (host.lastRecvIndex != -1) {
                        // The ACTION_UP lands at (0, 0), not at the last touch position.
                        long downTime = SystemClock.uptimeMillis();
                        MotionEvent motionEvent = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_UP, 0, 0, 0);
                        GameBridge.dispatchTouchEvent(motionEvent);
                    }
                }
            }
        }
    }

}
