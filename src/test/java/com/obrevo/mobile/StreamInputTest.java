package com.obrevo.mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.eldanex.bridge.entity.ConnectTypeEnum;
import com.eldanex.bridge.listener.WLCGListener;
import com.obrevo.entities.WLCGSDKGameParam;
import com.obrevo.game.EngineStandIn;
import com.obrevo.game.wlcg.WLCGConfig;
import com.obrevo.media.render.ObreVoSurfaceView;
import com.obrevo.mobile.entity.ConnectCGEntity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.network.NetworkFactory;
import com.obrevo.utils.prototol.WLCGProtocolService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowInputEvent;
import org.robolectric.shadows.ShadowInputManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.CloudSensorService;
import unnamed.GameConfigManager2;
import unnamed.GameParamImpl;
import unnamed.GameParamProtocol;
import unnamed.StartGameListenerWrapper;
import unnamed.WLCGGameAdapter;

/** Touches and sensors on the device of a connected session reach the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamInputTest {
    private ObreVoSurfaceView surface;
    private GameActivity game;
    private WLCGGameAdapter adapter;

    @Before
    public void startSession() {
        // What the SDK's initialize sets up before a game (its background part, which starts the
        // process's crash capture, is left out); the SDK's start loads the engine.
        Application app = RuntimeEnvironment.getApplication();
        WLCGStartService.appContext = app;
        WLCGResUtils.INSTANCE.setContext(app);
        NetworkFactory.getInstance().init(app);
        ((GameParamImpl) WLCGProtocolService.getService(GameParamProtocol.class)).gameParam = new WLCGSDKGameParam();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        surface = new ObreVoSurfaceView(screen);
        screen.setContentView(surface, new FrameLayout.LayoutParams(1280, 720));
        surface.layout(0, 0, 1280, 720);
        adapter = new WLCGGameAdapter();
        // as the start takes it from the game's start parameters
        adapter.codecType = CodecTypeEnum.H264;
        adapter.initSurfaceView(screen, surface, 1280, 720, false);
        adapter.initGameSettings(surface);
        game = GameConfigManager2.getInstance().gameActivity;
        connect();
    }

    @After
    public void stopAudio() {
        // the session's audio thread sleeps on the shared test clock until its player stops
        if (game != null && game.audioPlayer != null) {
            game.audioPlayer.stopping = true;
        }
    }

    @Test
    public void touchOnTheGameSurfaceReachesTheEngine() {
        long before = EngineStandIn.inputCount();
        touch(MotionEvent.ACTION_DOWN, 640f, 360f);

        assertEquals(before + 1, EngineStandIn.inputCount());
        // action down, one pointer, pointer 0, at (640, 360) of the 1280 x 720 stream
        assertEquals("TouchEvent 0,1,0,640,360,2", EngineStandIn.lastInput());
    }

    @Test
    public void afterEveryReconnectMovesWaitForANewTouchDown() {
        touch(MotionEvent.ACTION_DOWN, 640f, 360f);
        for (int reconnect = 0; reconnect < 2; reconnect++) {
            // the finger stays down while the session reconnects
            connect();
            long before = EngineStandIn.inputCount();
            touch(MotionEvent.ACTION_MOVE, 100f, 100f);
            assertEquals(before, EngineStandIn.inputCount());
            touch(MotionEvent.ACTION_DOWN, 200f, 100f);
            assertEquals("TouchEvent 0,1,0,200,100,2", EngineStandIn.lastInput());
        }
    }

    @Test
    public void aFingerLeavingTheVideoLiftsOnlyThatFinger() {
        touch(MotionEvent.ACTION_DOWN, 100f, 100f);
        touches(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 100f, 600f, 300f);
        // the first finger slides off the video while the second stays on it
        touches(MotionEvent.ACTION_MOVE, -10f, 100f, 620f, 300f);

        // the held finger goes with a pointer up (6) of two pointers, not with a full up (1)
        assertEquals("TouchEvent 6,2,1,620,300,1", EngineStandIn.lastInput());
    }

    @Test
    public void sensorsTheGameOpensReachTheEngineUnlessItsServerDisablesThem() {
        Application app = RuntimeEnvironment.getApplication();
        // as the SDK's initialize hands the sensor handling the device's sensor manager
        WLCGProtocolService.getService(CloudSensorService.class).init(app);
        // as the SDK's start wraps the app's listener (none here)
        adapter.listener = new StartGameListenerWrapper(null);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        sensors.addSensor(gyroscope);
        // the game server's SDP disables the gyroscope (4); the game then opens it and the accelerometer (1)
        EngineStandIn.serverSends("swap_gs_info", "{\"sensor\":{\"disable\":[4]}}");
        EngineStandIn.gameSends("OPEN_SENSOR000{\"enable\":true,\"type\":4}".getBytes(StandardCharsets.UTF_8));
        EngineStandIn.gameSends("OPEN_SENSOR000{\"enable\":true,\"type\":1}".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        SensorEventListener listener = sensors.getListeners().get(0);
        assertFalse(sensors.hasListener(listener, gyroscope));
        assertTrue(sensors.hasListener(listener, accelerometer));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1.5f, 0f, 9.8f}).build());
        assertEquals("SensorEventV3 1,0,150000,0,980000", EngineStandIn.lastInput());
    }

    @Test
    public void aSmallUpwardWheelStepScrollsUp() {
        // as the SDK's start wraps the app's listener (none here) and keeps its adapter, to which the
        // game screen hands its generic motion events
        adapter.listener = new StartGameListenerWrapper(null);
        WLCGStartService.getInstance().gameAdapter = adapter;
        // mouse input goes once the stream's first frame is shown
        EngineStandIn.serverSends("first_video", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties()};
        properties[0].toolType = MotionEvent.TOOL_TYPE_MOUSE;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        // a touchpad or high-resolution wheel scrolls up by half a step
        coords[0].setAxisValue(MotionEvent.AXIS_VSCROLL, 0.5f);
        long now = SystemClock.uptimeMillis();
        WLCGConfig.defaultOnGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, properties, coords,
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_MOUSE, 0));
        WLCGStartService.getInstance().gameAdapter = null;

        // the wheel button (4) turned up (+120), not down (-120)
        assertEquals("MouseEventV3 0,0,0,0,2,4,120", EngineStandIn.lastInput());
    }

    @Test
    public void aBackspaceWithNoKeycodeReachesTheGameAsBackspace() {
        adapter.listener = new StartGameListenerWrapper(null);
        WLCGStartService.getInstance().gameAdapter = adapter;
        // keys go once the stream's first frame is shown
        EngineStandIn.serverSends("first_video", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        InputDevice keyboard = new InputDevice.Builder().setId(7).setName("USB keyboard").setSources(InputDevice.SOURCE_KEYBOARD)
                .setKeyboardType(InputDevice.KEYBOARD_TYPE_ALPHABETIC).setExternal(true).build();
        ShadowInputManager input = shadowOf(RuntimeEnvironment.getApplication().getSystemService(InputManager.class));
        input.addInputDevice(keyboard);
        input.addInputDeviceKeys(7, new int[] {KeyEvent.KEYCODE_W, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_D, KeyEvent.KEYCODE_ESCAPE});
        // the system gave the key no keycode, only the Backspace scan code (14)
        long now = SystemClock.uptimeMillis();
        KeyEvent key = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_UNKNOWN, 0, 0, 7, 14, 0, InputDevice.SOURCE_KEYBOARD);
        ((ShadowInputEvent) Shadow.extract(key)).setDevice(keyboard);
        WLCGConfig.defaultOnKeyDown(KeyEvent.KEYCODE_UNKNOWN, key);
        WLCGStartService.getInstance().gameAdapter = null;

        // a key down (2) of the game's Backspace (8), not of its Delete (46)
        assertEquals("KeyboardEventV3 2,8", EngineStandIn.lastInput());
    }

    @Test
    public void serverMessagesReachTheApp() {
        List<String[]> messages = new ArrayList<>();
        // as the SDK's start wraps the app's listener, here one that keeps the server's messages
        adapter.listener = new StartGameListenerWrapper((WLCGListener) Proxy.newProxyInstance(WLCGListener.class.getClassLoader(),
                new Class<?>[] {WLCGListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onServerMessage")) messages.add((String[]) args[0]);
                    return null;
                }));
        EngineStandIn.serverSends("ServerMessage", "hello", "world");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(1, messages.size());
        assertArrayEquals(new String[] {"hello", "world", ""}, messages.get(0));
    }

    private void connect() {
        game.connectServer(new ConnectCGEntity("127.0.0.1", 9000, "token-1", ConnectTypeEnum.WEB_TRANSPORT,
                5000, CodecTypeEnum.H264, "user-1", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(game.connectSucceeded);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A touch of two fingers, pointers 0 and 1, at (x0, y0) and (x1, y1). */
    private void touches(int action, float x0, float y0, float x1, float y1) {
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] points = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }
}
