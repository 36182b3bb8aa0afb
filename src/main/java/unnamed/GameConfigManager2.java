/*
 * Lazily created singleton. When the class is first initialized, it registers one implementation
 * per protocol interface with WLCGProtocolService, so those services can be looked up there once
 * this class has loaded. getInstance uses double-checked locking on the class object. Each
 * instance also creates its own GameActivity object.
 */
package unnamed;

import com.obrevo.mobile.protocol.GetSdkSdpProtocol;
import com.obrevo.mobile.protocol.impl.GetSdkSdpImpl;
import com.obrevo.mobile.GameActivity;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.prototol.WLCGProtocolService;

public final class GameConfigManager2 {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("GameConfig");
    public static GameConfigManager2 instance;
    public final GameActivity gameActivity = new GameActivity();

    static {
        // Runs once, when the class is initialized, which happens before getInstance or any other
        // static use of the class returns.
        WLCGProtocolService.registerService(ConnectService.class, new ConnectServiceImpl());
        WLCGProtocolService.registerService(LockKeyStateSync.class, new LockKeyStateSync());
        WLCGProtocolService.registerService(MouseEventDispatcher.class, new MouseEventHelper());
        WLCGProtocolService.registerService(GameStateListener.class, new TouchEventDispatcher());
        WLCGProtocolService.registerService(InputService.class, new RemoteControlLogTag());
        WLCGProtocolService.registerService(VideoService.class, new GamePadEventHandler());
        WLCGProtocolService.registerService(MediaService.class, new MediaService());
        WLCGProtocolService.registerService(GetSdkSdpProtocol.class, new GetSdkSdpImpl());
        WLCGProtocolService.registerService(ActiveStateTracker.class, new ActiveStateTracker());
    }

    public static GameConfigManager2 getInstance() {
        // The unsynchronized first check skips the lock once the instance exists. The second
        // check, inside the lock, stops two racing threads from both creating an instance.
        if (instance == null) {
            synchronized (GameConfigManager2.class) {
                if (instance == null) {
                    instance = new GameConfigManager2();
                }
            }
        }
        return instance;
    }
}
