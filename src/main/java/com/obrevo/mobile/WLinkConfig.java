/*
 * Exposes the client SDK as static calls on one shared session object, fetched anew by each method
 * through pw1.a().a. initSurfaceView must run first: it stores the context and activity, creates
 * the main-thread handler and listener wrapper, and configures the video player, which startGame,
 * resize, reStartGame and the lifecycle methods then rely on. Input methods turn touch, mouse,
 * keyboard, remote and gamepad events into protocol sends, gated on the session flags rav or fzi
 * or on the control-client setting. Setters either store values in the session config (sje) for
 * later reads or send commands to the remote game. Gamepad state lives in the shared
 * WLCGGamePadUtility.m_GamePads array.
 */
package com.obrevo.mobile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obrevo.gamepad.GamePadUtils;
import com.obrevo.gamepad.WLCGGamePadUtility;
import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.media.entity.CodecDownConfig;
import com.obrevo.media.entity.VideoPlayParams;
import com.obrevo.mobile.entity.GameConfigParams;
import com.obrevo.mobile.entity.ModelWhiteData;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.eldanex.storage.StorageProtol;
import com.obrevo.storage.WLStorageFactory;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGDeviceUtil;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGScreenUtils;
import com.obrevo.utils.WLCGStringUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import org.json.JSONObject;

import unnamed.ad1;
import unnamed.ay1;
import unnamed.be1;
import unnamed.bm1;
import unnamed.cm1;
import unnamed.cu1;
import unnamed.dl1;
import unnamed.do1;
import unnamed.dx1;
import unnamed.el1;
import unnamed.gi1;
import unnamed.gw1;
import unnamed.hk1;
import unnamed.hr1;
import unnamed.ir1;
import unnamed.jc1;
import unnamed.kj1;
import unnamed.mc1;
import unnamed.mw1;
import unnamed.nn1;
import unnamed.nq1;
import unnamed.ns1;
import unnamed.pt1;
import unnamed.pw1;
import unnamed.ql1;
import unnamed.qn1;
import unnamed.ro1;
import unnamed.uy1;
import unnamed.xu1;
import unnamed.zq1;

/**
 * 自定义接口
 */
public class WLinkConfig {

    /**
     * Log tag used only by the input entry points, and only when openOperateLog is set.
     */
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("WLinkConfig");
    /**日志打印*/
    public static boolean openOperateLog = false;

    /**
     * 直接使用PS手柄
     */
    public static boolean usePsGamePadDirectly = false;

    /**
     * PS手柄设置为XBox
     */
    public static boolean setAsXBox = false;

    /**
     * Every member is static and works on the session returned by pw1.a(), so the class is not
     * instantiated.
     */
    private WLinkConfig() {
    }

    /**
     * 手柄插拔消息
     *
     * @param user_index     手柄序号
     * @param isAdd          手柄状态
     * @param gamePadVersion 手柄模式
     * @param gamePadBrand   手柄控制类型
     */
    public static void UpdateGamePadConnectState(int user_index, boolean isAdd, int gamePadVersion, int gamePadBrand) {
        // Off by default; when enabled, each input entry point logs its raw arguments before
        // forwarding them.
        if (openOperateLog) {
            WLLog.d(TAG, "UpdateGamePadConnectState: index=" + user_index + "\naction=" +
                    isAdd + "\ngamepadMode=" + gamePadVersion);
        }

        GameActivity game = pw1.a().a;
        // When no gamepad protocol service is registered, the notification is dropped silently.
        mw1 gamePadProtol = WLCGProtocolService.getService(mw1.class);
        if (gamePadProtol != null) {
            ((ay1) gamePadProtol).c(game, user_index, isAdd, gamePadVersion, gamePadBrand);
        }
    }


    /**
     * 连接成功后才发送的命令
     * @param cmd
     * @param p1
     * @param p2
     * @param p3
     */
    public static void androidCmdAfterConnect(String cmd ,String p1,String p2,String p3){
        GameActivity game = pw1.a().a;
        WLLog.debug_d(hk1.xdl, "androidCmdAfterConnect " + cmd + " " + p1 + " " + p2 + " " + p3);
        // rav is the flag this method treats as connected, as its warning log says; a command
        // issued before that is logged and discarded, not queued.
        if (game.rav) {
            game.AndroidCmd(cmd, p1, p2, p3);
        } else {
            WLLog.w(hk1.xdl, "[" + cmd + "]is not after connected!!");
        }
    }

    /**
     * 首帧视频之后才发送的命令
     * @param cmd
     * @param p1
     * @param p2
     * @param p3
     */
    public static void androidCmdAfterFirstVideo(String cmd ,String p1,String p2,String p3){
        GameActivity game = pw1.a().a;
        WLLog.debug_d(hk1.xdl, "androidCmdAfterFirstVideo " + cmd + " " + p1 + " " + p2 + " " + p3);
        // Same pattern as androidCmdAfterConnect but gated on fzi, which the warning calls first
        // video; many methods below share this precondition.
        if (game.fzi) {
            game.AndroidCmd(cmd, p1, p2, p3);
        } else {
            WLLog.w(hk1.xdl, "[" + cmd + "]is not after firstVideo!!");
        }
    }

    /**
     * 服务器下行码率自适应优化
     */
    public static void autoBitrateAdjust(int perLoss){
        GameActivity game = pw1.a().a;
        // Silently ignored until fzi is set; unlike androidCmdAfterFirstVideo, no warning is
        // logged.
        if (game.fzi) {
            WLLog.e(hk1.xdl, "autoBitrateAdjust -> " + perLoss);
            game.AndroidCmd(CMDEnum.AUTO_BITRATE_ADJUST.callCmd, el1.a(perLoss, ""), "", "");
        }
    }

    /**
     * NDK硬解失败，切换到JAVA解码（非sync/async配置时使用sync）
     */
    public static void change2JavaDecode() {
        uy1 player = pw1.a().a.whr;
        WLLog.d(player.a, "ndkDecodeFail use java decode");
        // dx1.a holds the configured play type; only 1 and 2 are kept here, so any other value,
        // for example 4 or 8, falls back to 1.
        int playType = dx1.a;
        if (playType != 1 && playType != 2) {
            WLLog.d(player.a, "config videoPlayType is not sync/async,use sync");
            playType = 1;
        }
        player.j(playType);
    }

    /**
     * 切换到NDK解码
     */
    public static void change2NdkDecode() {
        // Type 4 is the same value initSurfaceView picks when super-resolution support is on.
        pw1.a().a.whr.j(4);
    }

    /**
     * 手动切换解码方式
     *
     * @param decodeType
     */
    public static void changeDecode(int decodeType) {
        // The value is passed through unchecked, unlike change2JavaDecode, which narrows it to 1
        // or 2.
        pw1.a().a.whr.j(decodeType);
    }

    /**
     * 客户主动调用连接服务器方法
     *
     * @param serverGsIP
     * @param serverPont
     * @param sesstionId
     * @param psk
     * @param pskName
     * @param serverType
     * @param connectType
     */
    public static void connectServer(String serverGsIP, int serverPont, int sesstionId, String psk, String pskName, int serverType, int connectType) {
        // Passes true as the final argument, so this equals the eight-argument overload called
        // with flag true.
        pw1.a().a.uka(serverGsIP, serverPont, sesstionId, psk, pskName, serverType, connectType, true);
    }

    public static void connectServer(String serverGsIP, int serverPont, int sesstionId, String psk, String pskName, int serverType, int connectType, boolean flag) {
        pw1.a().a.uka(serverGsIP, serverPont, sesstionId, psk, pskName, serverType, connectType, flag);
    }

    /**
     * 用户主动断开手机端Client与云端连接
     */
    public static void customeDisconnect() {
        GameActivity game = pw1.a().a;
        // Any exception from the disconnect is printed and swallowed, so callers cannot tell
        // whether it succeeded.
        try {
            game.kgp(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开启低延迟音频模式
     *
     * @param isLowDelay
     */
    public static void enableLowDelayAudio(boolean isLowDelay) {

        // Only stored here; initSurfaceView reads it to choose between 48000 and 44100, so it must
        // be set before that call to affect the choice.
        pw1.a().a.sje.audioSimpleBate = isLowDelay;
    }

    /**
     * 退出游戏
     *
     * @param isControlClient
     */
    public static void exitGame(boolean isControlClient) {
        pw1.a().b(isControlClient);
    }

    /**
     * 退出游戏
     */
    public static void exitGame() {

        // Equivalent to exitGame(true).
        pw1.a().b(true);
    }

    /**
     * Binds the session to the caller's activity and render view and prepares video playback.
     * startGame returns early while crk, set here, is null, and resize and reStartGame use the
     * handler created here.
     */
    public static void initSurfaceView(final Context context, final Activity activity, hr1 waveSurfaceView, final int codecType, int w, int h, boolean isControlClient, final gw1 clientListener) {
        pw1 manager = pw1.a();
        // Each required argument is checked in turn; the first null is logged and the method
        // returns without changing any session state.
        if (context == null) {
            WLLog.e(pw1.b, "application is null..");
        } else if (activity == null) {
            WLLog.e(pw1.b, "activity is null..");
        } else if (waveSurfaceView == null) {
            WLLog.e(pw1.b, "surfaceView is null");
        } else if (clientListener == null) {
            WLLog.e(pw1.b, "mGameListener is null");
        } else {
            GameActivity game = manager.a;
            WLLog.d(hk1.xdl, "initSurfaceView-->codecType:" + codecType + "--dispatchWidth:" + w
                    + "--dispatchHeight:" + h + "--isControlClient:" + isControlClient);
            game.cpe = context;
            game.crk = activity;
            game.sje.isControlClient = isControlClient;
            game.hqb = new qn1(clientListener);
            // Created once on the main looper and reused by later calls; resize, reStartGame,
            // onResume-related posts and the final post below go through it.
            if (game.nwm == null) {
                game.nwm = new zq1(game, Looper.getMainLooper());
            }
            // The sample rate follows enableLowDelayAudio: true requests 48000 and false requests
            // 44100.
            if (game.sje.audioSimpleBate) {
                WLLog.e(hk1.xdl, "设置低延迟模式: 48000");
                game.AndroidCmd(CMDEnum.AUDIO_SIMPLE_RATE.callCmd, "48000", "", "");
            } else {
                WLLog.e(hk1.xdl, "音频播放模式: 44100");
                game.AndroidCmd(CMDEnum.AUDIO_SIMPLE_RATE.callCmd, "44100", "", "");
            }
            // Settings come from the 'wlcg_sdk_setting' store, which is also kept in exd for
            // setBitrateByLevel; the connect timeout is 60000 ms when no value is saved.
            StorageProtol storage = game.exd = WLStorageFactory.getInstance().getStorageProtocol(context, "wlcg_sdk_setting");
            game.sje.sConnectTimeOut = storage.getInt("gs2client_timeout", 60000);
            game.coq = waveSurfaceView;
            game.hqb();
            // 未指定分辨率时使用屏幕尺寸
            Point screenSize = dx1.k;
            // A non-positive width or height replaces both with the screen size; for example
            // w=1280 and h=0 on a 1080x2400 screen give w=1080 and h=2400.
            if (w <= 0 || h <= 0) {
                h = screenSize.y;
                w = screenSize.x;
            }
            uy1 player = game.whr;
            player.d = activity;
            player.c = waveSurfaceView;
            waveSurfaceView.i(player);
            // The player is reset before the new codec type is applied: a() is called, statistics
            // are cleared and field m is set to 0.
            player.a();
            player.b.f().clearStatisticsData();
            player.m = 0;
            game.whr.k = CodecTypeEnum.create(codecType);
            VideoPlayParams params = new VideoPlayParams();
            GameConfigParams config = game.sje;
            params.use1080VideoFormat = config.use1080VideoFormat;
            params.useHuaweiLowlatency = config.useHuaweiLowlatency;
            params.width = w;
            params.height = h;
            uy1 videoPlayer = game.whr;
            boolean suportSr = hk1.wds;
            videoPlayer.h = game;
            videoPlayer.p = dx1.c;
            // The retry index is copied from the old params object into the new one, so replacing
            // the params does not reset it.
            int configRetryIndex = videoPlayer.l.configRetryIndex;
            videoPlayer.l = params;
            params.configRetryIndex = configRetryIndex;
            int playType;
            // Play type priority: a control client gets 8, otherwise super-resolution support
            // (hk1.wds, set by setSuportSr) gives 4, otherwise the configured dx1.a is used.
            if (isControlClient) {
                playType = 8;
            } else if (suportSr) {
                playType = 4;
            } else {
                playType = dx1.a;
            }
            // The decoder object is rebuilt only when its type differs from the chosen one;
            // otherwise the existing object is reconfigured with the new codec type and params.
            if (playType != videoPlayer.b.i()) {
                videoPlayer.b = xu1.a(playType);
            }
            videoPlayer.b.j(videoPlayer.k, videoPlayer.l, videoPlayer.h);
            // mc1 receives the activity and the listener wrapper assigned above, so those
            // assignments must come first.
            game.nrm = new mc1(game.crk, game.hqb, game);
            game.nrm.b();
            game.coq();
            uy1 codecPlayer = game.whr;
            ql1 codecDownListener = new ql1(game);
            cm1 codecDown = codecPlayer.n;
            // The codec down-config from dx1.i and a listener bound to this session are installed
            // on the player; setGameResolution later reads this config to scale requested sizes.
            CodecDownConfig downConfig = dx1.i;
            WLLog.d(cm1.k, "setCodecDownConfig:" + GsonUtils.toJSONString(downConfig));
            codecDown.j = downConfig;
            codecPlayer.n.g = codecDownListener;
            // Both flags are cleared before the start runnable is posted; onPause checks pnt to
            // decide whether to skip its teardown.
            game.pnt = false;
            game.wmx = false;
            // lop runs later on the main thread, not inside this call.
            game.nwm.post(game.lop);
        }
    }

    /**
     * 上报手机端鼠标事件消息
     *
     * @param keyCode
     * @param action
     * @param xValue
     * @param yValue
     */
    @Deprecated
    public static void onCustomMouseEvent(int keyCode, int action, int xValue, int yValue) {
        if (openOperateLog) {
            WLLog.d(TAG, "onCustomMouseEvent: keyCode=" + keyCode + "\nxValue=" + xValue + "\nyValue=" + yValue);
        }

        GameActivity game = pw1.a().a;
        ns1 customEventProtocol = WLCGProtocolService.getService(ns1.class);
        if (customEventProtocol != null) {
            ad1 mouseProtocol = (ad1) customEventProtocol;
            // Input is forwarded only once fzi is set or when this device is the control client;
            // otherwise the event is dropped.
            if (game.fzi || game.sje.isControlClient) {
                PointF pointF;
                // Without a view the point stays at (-1, -1), the value the check below treats as
                // unmapped.
                if (game.coq == null) {
                    pointF = new PointF(-1f, -1f);
                } else {
                    pointF = game.coq.f(1, (float) xValue, (float) yValue);
                }
                float retX = pointF.x;
                float retY = pointF.y;
                if (retX != -1f && retY != -1f) {
                    // Codes 0, 1 and 2 match MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE;
                    // this method treats 8210, 8211 and 8213 in the same three roles. Press and
                    // move first send the mapped position.
                    if (action == 8210 || action == 8213 || action == 0 || action == 2) {
                        game.qcx();
                        game.uka((int) retX, (int) retY, (int) retX, (int) retY, 1, 5, 0);
                    }
                    if (action == 8210 || action == 8211 || action == 0 || action == 1) {
                        // A press is sent at once, while a release (8211 or 1) is posted with a 40
                        // ms delay through ir1. Move actions send only the position above.
                        if (action != 8211 && action != 1) {
                            ad1.a(game, keyCode, action, (int) retX, (int) retY, (int) retX, (int) retY);
                        } else {
                            // 抬起事件延迟发送
                            WLCGConfigUtils.postDelay(new ir1(mouseProtocol, game, keyCode, action, retX, retY), 40L);
                        }
                    }
                } else {
                    // An unmapped point sends a release (8211) at (-1, -1) for keyCode, whatever
                    // the original action was.
                    ad1.a(game, keyCode, 8211, -1, -1, -1, -1);
                }
            }
        }
    }

    /**
     * 上报手机端事件消息
     *
     * @param event
     */
    public static void onCustomTouchEvent(MotionEvent event) {
        if (openOperateLog) {
            WLLog.d(TAG, "onCustomTouchEvent: " + event.toString());
        }
        GameActivity game = pw1.a().a;
        jc1 customEventProtocol = WLCGProtocolService.getService(jc1.class);
        if (customEventProtocol != null) {
            // Unlike the other input methods there is no fzi or control-client check here; any
            // exception from the handler is printed and swallowed.
            try {
                ((kj1) customEventProtocol).b(game, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 手柄摇感事情上报
     *
     * @param user_index
     * @param type
     * @param x
     * @param y
     * @param gamePadControlType
     */
    public static void onGamePadAxis(int user_index, int type, int x, int y, int gamePadControlType) {
        if (openOperateLog) {
            WLLog.d(TAG, "onGamePadAxis: user_index=" + user_index + "\ntype=" + type + "\nxValue=" + x + "\nyValue=" + y + "\ngamePadControlType=" + gamePadControlType);
        }

        GameActivity game = pw1.a().a;
        mw1 gamePadProtol = WLCGProtocolService.getService(mw1.class);
        if (gamePadProtol != null) {
            // Gamepad events are accepted while rav is set or on a control client, a different
            // gate from the fzi check used by the mouse and keyboard methods.
            if (game.rav || game.sje.isControlClient) {
                // Indices above 3 fold into slot 0, so for non-negative input only slots 0 to 3 of
                // m_GamePads are used.
                if (user_index > 3) {
                    user_index = 0;
                }
                WLCGGamePadBean gamePadBean = WLCGGamePadUtility.m_GamePads[user_index];
                // While connected, every event re-announces the pad as attached, with its stored
                // pad type and the caller's control type.
                if (game.rav) {
                    ((ay1) gamePadProtol).c(game, user_index, true, gamePadBean.getPadType(), gamePadControlType);
                }
                // isPSType picks between two encodings: one sends single fields through ay1.b with
                // the pad's mock mode, the other packs buttons into one word sent with code 1024.
                boolean isPSType = ay1.e(game, gamePadBean);

                // Handled types: 8209 direction pad, 8201 and 8208 triggers, 8199 and 8200 sticks;
                // any other type sends nothing.
                switch (type) {
                    case 8209:
                        WLLog.debug_w(ay1.a, "dev-pad " + user_index + "--十字键:" + type + "---xValue:" + x + "---yValue:" + y);
                        if (ay1.e(game, gamePadBean)) {
                            int buttons1 = gamePadBean.getPsWButtons1();
                            //清除方向值
                            buttons1 = (buttons1 & 0x0008) != 0 ? buttons1 & ~0x0008 : buttons1;
                            buttons1 = (buttons1 & 0x0002) != 0 ? buttons1 & ~0x0002 : buttons1;
                            buttons1 = (buttons1 & 0x0004) != 0 ? buttons1 & ~0x0004 : buttons1;
                            buttons1 = (buttons1 & 0x0006) != 0 ? buttons1 & ~0x0006 : buttons1;
                            buttons1 = (buttons1 & 0x0001) != 0 ? buttons1 & ~0x0001 : buttons1;
                            buttons1 = (buttons1 & 0x0003) != 0 ? buttons1 & ~0x0003 : buttons1;
                            buttons1 = (buttons1 & 0x0005) != 0 ? buttons1 & ~0x0005 : buttons1;
                            buttons1 = (buttons1 & 0x0007) != 0 ? buttons1 & ~0x0007 : buttons1;
                            // x and y are ints, so x > 0.9f means x >= 1 and Math.abs(x) < 0.1f
                            // means x == 0. Mapping: (1,1) gives 3, (1,-1) gives 1, (-1,1) gives
                            // 5, (-1,-1) gives 7, positive x alone 2, positive y alone 4, negative
                            // x alone 6, negative y alone no bits.
                            if (x > 0.9f && y > 0.9f) {
                                buttons1 = buttons1 | 0x0003;
                            } else if (x > 0.9f && y < -0.9f) {
                                buttons1 = buttons1 | 0x0001;
                            } else if (x < -0.9f && y > 0.9f) {
                                buttons1 = buttons1 | 0x0005;
                            } else if (x < -0.9f && y < -0.9f) {
                                buttons1 = buttons1 | 0x0007;
                            } else if (x > 0.9f) {
                                buttons1 = buttons1 | 0x0002;
                            } else if (y > 0.9f) {
                                buttons1 = buttons1 | 0x0004;
                            } else if (x < -0.9f) {
                                buttons1 = buttons1 | 0x0006;
                            } else if (y < -0.9f) {
                                //do nothing
                            } else if ((Math.abs(y) < 0.1f) && ((buttons1 & 0x0008) == 0)) {
                                buttons1 = buttons1 | 0x0008;
                            } else if ((Math.abs(x) < 0.1f) && ((buttons1 & 0x0008) == 0)) {
                                buttons1 = buttons1 | 0x0008;
                            }
                            // The word is stored, the serial index advanced, and the full word
                            // sent with code 1031.
                            gamePadBean.setPsWButtons1(buttons1);
                            gamePadBean.setUserIndex(user_index);
                            gamePadBean.addSerialIndex();
                            ay1.b(game, user_index, gamePadBean.getMockMode(), 1031, buttons1);
                        } else {
                            // Each axis drives two bits on its own: x sets 8 when positive, 4 when
                            // negative and clears both at 0; y does the same with 2 and 1.
                            // Starting from 0, x=1 and y=-1 give 9.
                            if (x > 0.9f) {
                                gamePadBean.setXboxWButtons(gamePadBean.getXboxWButtons() | 8);
                            } else if (Math.abs(x) < 0.1f) {
                                gamePadBean.setXboxWButtons(gamePadBean.getXboxWButtons() & ~8);
                                gamePadBean.setXboxWButtons(gamePadBean.getXboxWButtons() & ~4);

                            } else if (x < -0.9f) {
                                gamePadBean.setXboxWButtons(gamePadBean.getXboxWButtons() | 4);
                            }

                            if (y > 0.9f) {
                                gamePadBean.setXboxWButtons(gamePadBean.getXboxWButtons() | 2);
                            } else if (Math.abs(y) < 0.1f) {
                                gamePadBean.setXboxWButtons(gamePadBean.getXboxWButtons() & ~2);
                                gamePadBean.setXboxWButtons(gamePadBean.getXboxWButtons() & ~1);
                            } else if (y < -0.9f) {
                                gamePadBean.setXboxWButtons(gamePadBean.getXboxWButtons() | 1);
                            }
                            // qcx() is called before each send in this path and in the other input
                            // paths below.
                            game.qcx();
                            game.uka(user_index, 1024, gamePadBean.getXboxWButtons());
                        }
                        break;
                    case 8201:
                    case 8208://LT/RT
                        WLLog.debug_w(ay1.a, "dev-pad " + user_index + "--LT/RT:" + type + "---xValue:" + x + "---yValue:" + y);
                        game.qcx();
                        // The left trigger (8201) takes its value from x and the right (8208) from
                        // y, sent as 1025 and 1026 in both encodings.
                        if (isPSType) {
                            if (type == 8201) {
                                ay1.b(game, user_index, gamePadBean.getMockMode(), 1025, x);
                            } else if (type == 8208) {
                                ay1.b(game, user_index, gamePadBean.getMockMode(), 1026, y);
                            }
                        } else {
                            if (type == 8201) {
                                game.uka(user_index, 1025, x);
                            } else if (type == 8208) {
                                game.uka(user_index, 1026, y);
                            }
                        }

                        break;
                    case 8199:
                    case 8200://左右摇杆
                        WLLog.debug_w(ay1.a, "dev-pad " + user_index + "--左/右摇杆:" + type + "---xValue:" + x + "---yValue:" + y);
                        game.qcx();

                        if (isPSType) {
                            // Stick values are converted first, so change detection below compares
                            // converted values.
                            Point point = GamePadUtils.convert2PsValue(x, y);
                            if (type == 8199) {
                                // Each axis is sent only when it differs from the stored value or
                                // no value has been stored yet, so repeated identical events send
                                // nothing. Codes: left X 1027, left Y 1028, right X 1029, right Y
                                // 1030.
                                if (!(gamePadBean.getsThumbLX() == point.x) || !gamePadBean.hasSThumbLX()) {
                                    gamePadBean.setsThumbLX(point.x);
                                    ay1.b(game, user_index, gamePadBean.getMockMode(), 1027, point.x);
                                }
                                if (!(gamePadBean.getsThumbLY() == point.y) || !gamePadBean.hasSThumbLY()) {
                                    gamePadBean.setsThumbLY(point.y);
                                    ay1.b(game, user_index, gamePadBean.getMockMode(), 1028, point.y);
                                }
                            } else if (type == 8200) {
                                if (!(gamePadBean.getsThumbRX() == point.x) || !gamePadBean.hasSThumbRX()) {
                                    gamePadBean.setsThumbRX(point.x);
                                    ay1.b(game, user_index, gamePadBean.getMockMode(), 1029, point.x);
                                }
                                if (!(gamePadBean.getsThumbRY() == point.y) || !gamePadBean.hasSThumbRY()) {
                                    gamePadBean.setsThumbRY(point.y);
                                    ay1.b(game, user_index, gamePadBean.getMockMode(), 1030, point.y);
                                }
                            }
                        } else {
                            // This branch has no has-value check, so a value equal to the stored
                            // one is not sent, even on the first event.
                            if (type == 8199) {
                                if (gamePadBean.getsThumbLX() != x) {
                                    gamePadBean.setsThumbLX(x);
                                    game.uka(user_index, 1027, x);
                                }
                                if (gamePadBean.getsThumbLY() != y) {
                                    gamePadBean.setsThumbLY(y);
                                    game.uka(user_index, 1028, y);
                                }
                            } else if (type == 8200) {
                                if (gamePadBean.getsThumbRX() != x) {
                                    gamePadBean.setsThumbRX(x);
                                    game.uka(user_index, 1029, x);
                                }
                                if (gamePadBean.getsThumbRY() != y) {
                                    gamePadBean.setsThumbRY(y);
                                    game.uka(user_index, 1030, y);
                                }
                            }
                        }
                        break;
                }

            }
        }

    }

    /**
     * 手柄按键事件上报
     *
     * @param user_index
     * @param keycode
     * @param action
     * @param gamePadControlType
     */
    public static void onGamePadButton(int user_index, int keycode, int action, int gamePadControlType) {
        if (openOperateLog) {
            WLLog.d(TAG, "onGamePadButton: user_index=" + user_index + "\nkeycode=" + keycode +
                    "\naction=" + action + "\ngamePadControlType=" + gamePadControlType);
        }

        GameActivity game = pw1.a().a;
        mw1 gamePadProtol = WLCGProtocolService.getService(mw1.class);
        if (gamePadProtol != null) {
            // Same gate and index folding as onGamePadAxis.
            if (game.rav || game.sje.isControlClient) {
                if (user_index > 3) {
                    user_index = 0;
                }
                WLCGGamePadBean gamePadBean = WLCGGamePadUtility.m_GamePads[user_index];
                if (game.rav) {
                    ((ay1) gamePadProtol).c(game, user_index, true, gamePadBean.getPadType(), gamePadControlType);
                }
                if (ay1.e(game, gamePadBean)) { // PS手柄
                    int sendDeviceMode = gamePadBean.getMockMode();
                    WLLog.debug_w(ay1.a, "dev-pad onPSGamePadButtonEvent : keycode: " + keycode + ", action:" + action + "sendDeviceMode:" + sendDeviceMode);
                    // The bit for this keycode; each keycode group below sets or clears it in a
                    // different word of the same bean.
                    int PSValue = WLCGGamePadUtility.m_PS5GamePadMap.get(keycode);
                    WLCGGamePadBean PSGamePad = WLCGGamePadUtility.m_GamePads[user_index];
                    // On the PS path a press is action 8210 or 0. Every other action clears the
                    // bit.
                    boolean keyDown = (action == 8210 || action == 0) ? true : false;
                    // The serial index advances once per event before the switch, including for
                    // keys that only update the third word.
                    PSGamePad.setUserIndex(user_index);
                    PSGamePad.addSerialIndex();
                    switch (keycode) {
                        // Face buttons live in the first word and are sent with code 1031.
                        case KeyEvent.KEYCODE_BUTTON_A:
                        case KeyEvent.KEYCODE_BUTTON_B:
                        case KeyEvent.KEYCODE_BUTTON_X:
                        case KeyEvent.KEYCODE_BUTTON_Y:
                            int psButtons1 = PSGamePad.getPsWButtons1();
                            if (keyDown) {
                                psButtons1 = psButtons1 | PSValue;
                            } else {
                                psButtons1 = psButtons1 & (~PSValue);
                            }
                            PSGamePad.setPsWButtons1(psButtons1);
                            ay1.b(game, user_index, sendDeviceMode, 1031, psButtons1);
                            break;
                        case KeyEvent.KEYCODE_BACK:
                        case KeyEvent.KEYCODE_MENU:
                        case KeyEvent.KEYCODE_BUTTON_START:
                        case KeyEvent.KEYCODE_BUTTON_SELECT:
                        // 102, 103, 106 and 107 are KeyEvent.KEYCODE_BUTTON_L1, R1, THUMBL and
                        // THUMBR; together with the system keys they make up the second word, sent
                        // with code 1032.
                        case 102:
                        case 103:
                        case 106:
                        case 107:
                            int PSWButtons2 = PSGamePad.getPsWButtons2();
                            if (keyDown) {
                                PSWButtons2 = PSWButtons2 | PSValue;
                            } else {
                                PSWButtons2 = PSWButtons2 & (~PSValue);
                            }
                            PSGamePad.setPsWButtons2(PSWButtons2);
                            ay1.b(game, user_index, sendDeviceMode, 1032, PSWButtons2);
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case KeyEvent.KEYCODE_DPAD_UP:
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            int PSWButtons1 = PSGamePad.getPsWButtons1();
                            // A press replaces the current direction with this key's bit and
                            // records the key in PsPadsKeys.
                            if (keyDown) {
                                // 先清除原方向键
                                PSWButtons1 = (PSWButtons1 & 0x0008) != 0 ? PSWButtons1 & ~0x0008 : PSWButtons1;
                                PSWButtons1 = (PSWButtons1 & 0x0002) != 0 ? PSWButtons1 & ~0x0002 : PSWButtons1;
                                PSWButtons1 = (PSWButtons1 & 0x0004) != 0 ? PSWButtons1 & ~0x0004 : PSWButtons1;
                                PSWButtons1 = (PSWButtons1 & 0x0006) != 0 ? PSWButtons1 & ~0x0006 : PSWButtons1;
                                PSWButtons1 = PSWButtons1 | PSValue;
                                PSGamePad.getPsPadsKeys().add(PSValue);
                            } else {
                                // A release clears only a key recorded by an earlier press; once
                                // no direction key remains and 0x0008 is unset, the centred value
                                // 0x0008 is set again.
                                if (PSGamePad.getPsPadsKeys().contains(PSValue)) {
                                    PSGamePad.getPsPadsKeys().remove(PSValue);
                                    PSWButtons1 = PSWButtons1 & ~PSValue;
                                }
                                if (PSGamePad.getPsPadsKeys().isEmpty() && (PSWButtons1 & 0x0008) == 0) {
                                    PSWButtons1 = PSWButtons1 | 0x0008;
                                }
                            }

                            PSGamePad.setPsWButtons1(PSWButtons1);
                            ay1.b(game, user_index, sendDeviceMode, 1031, PSWButtons1);
                            break;
                        default:
                            // Other keys update the third word in the bean only; this branch sends
                            // nothing.
                            int psWButtons3 = PSGamePad.getPsWButtons3();
                            if (keyDown) {
                                psWButtons3 = psWButtons3 | PSValue;
                            } else {
                                psWButtons3 = psWButtons3 & (~PSValue);
                            }
                            PSGamePad.setPsWButtons3(psWButtons3);
                            break;
                    }

                } else { // 非PS手柄
                    // m_GamePadMap gives the button bit; 0 means the keycode is unmapped and the
                    // event is ignored.
                    int value = WLCGGamePadUtility.m_GamePadMap.get(keycode);
                    if (value != 0) {
                        boolean keyDown = (action == 8210 || action == 0) ? true : false;
                        // Values 1048576 and 1048577 leave the button word unchanged and are also
                        // kept out of the send below.
                        if (value != 1048576 && value != 1048577) {
                            if (keyDown) {
                                gamePadBean.setXboxWButtons(gamePadBean.getXboxWButtons() | value);
                            } else {
                                gamePadBean.setXboxWButtons(gamePadBean.getXboxWButtons() & ~value);
                            }
                            gamePadBean.getXboxWButtons();
                        }
                        // L1+SELECT(BACK) 组合键显示设置界面
                        if (((gamePadBean.getXboxWButtons() & 256) != 0) && ((gamePadBean.getXboxWButtons() & 32) != 0)) {

                            WLLog.w("CU_Android", "同时按下L1+SELECT(BACK)就显示设置界面");
                            // The whole word is cleared, so the send below reports every button
                            // released on this same event; the menu text is posted as message 23
                            // only when the listener wrapper exists.
                            gamePadBean.setXboxWButtons(0);
                            String data = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_show_menu);
                            if (game.hqb != null) {
                                Message message = game.hqb.obtainMessage(23);
                                message.obj = data;
                                game.hqb.sendMessage(message);
                            }
                        }
                        WLCGGamePadBean gamePadBeanTemp = WLCGGamePadUtility.m_GamePads[user_index];
                        game.qcx();
                        // Any value containing the 1048576 bit skips the send; every other value
                        // sends the full word with code 1024.
                        if ((value & 1048576) == 1048576 || (value & 1048577) == 1048577) {
                            //nothing to do
                        } else {
                            game.uka(user_index, 1024, gamePadBeanTemp.getXboxWButtons());
                        }
                    }
                }
            }
        }
    }

    /**
     * 上报手机端键盘消息
     *
     * @param keyCode
     * @param action
     */
    public static void onKeyBoardEvent(int keyCode, int action) {
        if (openOperateLog) {
            WLLog.d(TAG, "onKeyBoardEvent: keyCode=" + keyCode + "\naction=" + action);
        }

        GameActivity game = pw1.a().a;
        bm1 keyboardProtol = WLCGProtocolService.getService(bm1.class);
        if (keyboardProtol != null) {
            // Keyboard input needs fzi or the control-client setting, like the mouse methods.
            if (game.fzi || game.sje.isControlClient) {
                // A release (8211 or 1) is posted 40 ms later through pt1, the same delay as the
                // mouse release; every other action is sent at once with 0 as the second argument.
                if (action == 8211 || action == 1) {
                    WLCGConfigUtils.postDelay(new pt1(keyboardProtol, game, keyCode, action), 40);
                } else {
                    keyboardProtol.a(game, 0, keyCode, action);
                }
            }
        }
    }

    /**
     * 鼠标事件上报
     *
     * @param type
     * @param button
     * @param x
     * @param y
     * @param oldX
     * @param oldy
     */
    public static void onMouseEvent(int type, int button, float x, float y, float oldX, float oldy) {

        GameActivity game = pw1.a().a;
        // Only the service's presence is checked; the calls below go through ad1 and the session
        // directly.
        if (WLCGProtocolService.getService(ns1.class) != null) {
            if (game.fzi || game.sje.isControlClient) {
                // The button is remapped to this method's action codes: 1 and 3 become 8211, 2
                // becomes 8213, 0 and 8 become 8210; other values pass through unchanged.
                switch (button) {
                    case 1:
                        button = 8211;
                        break;
                    case 2:
                        button = 8213;
                        break;
                    case 3:
                        button = 8211;
                        break;
                    case 8:
                    case 0:
                        button = 8210;
                        break;
                }


                PointF pointF;
                if (game.coq == null) {
                    pointF = new PointF(-1f, -1f);
                } else {
                    // Only the new point is mapped into video coordinates; oldX and oldy are sent
                    // as given.
                    pointF = game.coq.f(1, x, y);
                }

                float retX = pointF.x;
                float retY = pointF.y;

                // 按下和移动时先发送屏幕坐标
                if (button == 8210
                        || button == 8213
                        || button == 0
                        || button == 2) {
                    game.qcx();
                    game.uka((int) oldX, (int) oldy, (int) retX, (int) retY, 1, 5, 0);

                }

                // Type 8193 sends only a position update; every other type also goes through ad1.a
                // with the remapped button.
                if (type != 8193) {
                    ad1.a(game, type, button, (int) oldX, (int) oldy, (int) retX, (int) retY);
                } else {
                    game.qcx();
                    game.uka((int) oldX, (int) oldy, (int) retX, (int) retY, 1, 5, 0);
                }
            }

        }

    }

    /**
     * 暂停游戏
     */
    public static void onPause() {
        GameActivity game = pw1.a().a;
        WLLog.e(hk1.zys, "onPause ......");
        GameConfigParams config = game.sje;
        // The pause flag and time are recorded even when the session has already exited.
        config.mPauseFlag = true;
        config.sOnPauseTime = System.currentTimeMillis();
        // pnt is cleared by initSurfaceView; when it is set, the log reports an exit and the
        // teardown below is skipped.
        if (game.pnt) {
            WLLog.d(hk1.xdl, "onPause: already ExitGame");
        } else {
            // Sets wec, calls nrm.a() when present, marks the decoder paused and calls b() on the
            // view when one is attached.
            game.wec = true;
            if (game.nrm != null) {
                game.nrm.a();
            }
            uy1 player = game.whr;
            WLLog.w(player.a, "onPause");
            player.b.d().isOnPaused = true;
            if (player.c != null) {
                player.c.b();
            }
            WLCGProtocolService.getService(nq1.class);
            // grk is flagged, its a() called and the field nulled, so a second pause does not act
            // on it again.
            if (game.grk != null) {
                game.grk.g = true;
                game.grk.a();
                game.grk = null;
            }
            // onResume makes the matching call with true.
            game.qcx(false);
            WLLog.i(hk1.zys, "CU_Android onPause" + game.whr.g);
        }
    }

    /**
     * 遥控器按键上报
     *
     * @param keycode
     * @param action
     */
    public static void onRemoteControllButton(int keycode, int action) {
        if (openOperateLog) {
            WLLog.d(TAG, "onRemoteControllButton：\nkeycode=" + keycode + "\naction=" + action);
        }

        GameActivity game = pw1.a().a;
        dl1 customEventProtocol = WLCGProtocolService.getService(dl1.class);
        if (customEventProtocol != null) {
            if (game.fzi || game.sje.isControlClient) {
                int remoteComtrollKeyCode = WLCGGamePadUtility.m_RemoteComtrolKeyMap.get(keycode);
                if (remoteComtrollKeyCode == 0) {
                    WLLog.e(be1.a, "remoteControllKeyCode is not define!!!");
                    return;
                }
                boolean keyDown = (action == 8210
                        || action == 0) ? true : false;

                game.qcx();

                game.qcx(keyDown ? 2 : 3, remoteComtrollKeyCode);
            }
        }
    }

    public static void onResume() {
        GameActivity game = pw1.a().a;
        // Mirrors onPause: clears the pause flag, calls nrm.b(), unmarks the decoder pause,
        // re-reads the refresh rate from the activity and calls qcx(true).
        game.coq();
        game.sje.mPauseFlag = false;
        WLLog.i(hk1.zys, "CU_Android onResume" + game.whr.g);
        // hqb(0) runs only while rav is set, whereas onStop calls hqb(1) unconditionally.
        if (game.rav) {
            game.hqb(0);
        }
        game.sje.backstage = Boolean.FALSE;
        if (game.nrm != null) {
            game.nrm.b();
        }
        uy1 player = game.whr;
        WLLog.w(player.a, "onResume");
        player.b.d().isOnPaused = false;
        player.b.d().refreshRate = WLCGDeviceUtil.INSTANCE.getRefreshRate(player.d);
        if (player.c != null) {
            player.c.d();
        }
        game.qcx(true);
        if (game.hqb != null) {
            // ewx runs 2000 ms later through the listener wrapper, and only once initSurfaceView
            // has created that wrapper.
            game.hqb.postDelayed(game.ewx, 2000L);
        }
        game.tnp.resetSRData();
    }

    /**
     * 切到后台
     */
    public static void onStop() {
        GameActivity game = pw1.a().a;
        WLLog.d(hk1.zys, "onStop");
        // Marks the session as in the background; onResume clears the flag again.
        game.hqb(1);
        game.sje.backstage = Boolean.TRUE;
    }

    /**
     * 空实现
     *
     * @param isDebug
     */
    public static void openDebug(boolean isDebug) {
    }

    /**
     * 重新启动游戏
     */
    public static void reStartGame() {
        GameActivity game = pw1.a().a;

        // Restart is refused with an error log unless rav is set.
        if (game.rav) {
            long now = System.currentTimeMillis();

            boolean needExcuteReStartGame = true;
            // Calls within 3000 ms of the last accepted one are refused and do not move the
            // timestamp: after one accepted at 10000, a call at 12500 is refused and one at 13001
            // runs.
            if ((now - game.sje.lastReStartGameTime) <= 3000) {
                needExcuteReStartGame = false;
                WLLog.w(hk1.xdl, "相近的[reStartGame]两次调用必须大于3s!!!");
            } else {
                game.sje.lastReStartGameTime = now;
            }

            if (needExcuteReStartGame) {

                game.AndroidCmd(CMDEnum.RESTART_GAME.callCmd, "", "", "");
                // Message 21617 is queued on the handler from initSurfaceView 3000 ms after the
                // restart command.
                game.nwm.sendEmptyMessageDelayed(21617, 3000);

            }
        } else {
            WLLog.e(hk1.xdl, "client has not connected to cloud game, do not excute [reStartGame]!!!!");
        }
    }

    /**
     * 向游戏上报客户端版本信息
     *
     * @param clientType
     * @param info
     */
    public static void reportSDKInfo(int clientType, String info) {
        pw1.a().a.uka(clientType, info, 0L);
    }

    public static void requestIFrame(int i) {
        GameActivity game = pw1.a().a;
        // Keyframe requests are ignored until fzi is set.
        if (game.fzi) {
            game.whr.f(i);
        }
    }

    public static void resize(String resolution) {
        GameActivity game = pw1.a().a;

        do1.a("resize: ", resolution, hk1.xdl);

        // The command goes out at once without a state check.
        game.AndroidCmd(CMDEnum.ReSize.callCmd, resolution, "", "");
        // When the handler exists, any pending retry is cancelled and a new cu1 for this
        // resolution is posted after 1000 ms, so rapid calls leave one retry for the latest
        // resolution; before initSurfaceView no retry is scheduled.
        if (game.nwm != null) {
            if (game.edy != null) {
                WLLog.d(hk1.xdl, "removeResizeRetryRunnable-----------");
                game.nwm.removeCallbacks(game.edy);
            }

            game.edy = new cu1(game, resolution);
            game.nwm.postDelayed(game.edy, 1000);
        }
    }

    /**
     * 发送采集的音频数据
     *
     * @param pcmData
     */
    public static void sendAudioPCMDataToGame(short[] pcmData) {
        GameActivity game = pw1.a().a;
        // Captured audio is dropped until fzi is set; sendCameraEncodeStream applies the same gate
        // to video.
        if (game.fzi) {
            game.SendAudio(pcmData);
        }

    }

    /**
     * 发送采集的编码数据流
     *
     * @param stream
     */
    public static void sendCameraEncodeStream(byte[] stream) {
        GameActivity game = pw1.a().a;
        if (game.fzi) {
            game.SendVideo(stream);
        }

    }

    /**
     * 发送手机端数据到游戏 数据
     */
    public static void sendDataToGame(byte[] data, int dataLen, SdkMethodCallType resType) {
        GameActivity game = pw1.a().a;
        // uka runs with the fixed key string whether or not rav is set, and its result becomes the
        // third argument of the send.
        int ret = game.uka("_obrevo_Android_", data, dataLen, resType);
        if (game.rav) {
            game.SendDataToGame(data, dataLen, ret);
        }
    }

    /**
     * Same as sendDataToGame but with a caller-supplied key, and the uka result is passed first.
     */
    public static void sendDataToGameWithKey(String nameKey, byte[] data, int dataLen, SdkMethodCallType resType) {
        GameActivity game = pw1.a().a;
        int ret = game.uka(nameKey, data, dataLen, resType);
        if (game.rav) {
            game.SendDataToGameWithKey(ret, nameKey, data, dataLen);
        }

    }

    public static void sendHighFqDataToGame(String nameKey, byte[] data, int dataLen) {
        GameActivity game = pw1.a().a;
        // Unlike the two methods above, this one is gated on fzi and skips uka.
        if (game.fzi) {
            game.HighFqDataToGame(nameKey, data, dataLen);
        }

    }

    public static void sendMSGToGame(String msg) {
        GameActivity game = pw1.a().a;
        // No state check: the string is passed on in any session state.
        game.InputString(msg);
    }

    public static void sendSensorData(int type, int value1, int value2, int value3) {

        GameActivity game = pw1.a().a;
        gi1 protocol = WLCGProtocolService.getService(gi1.class);
        if (protocol != null) {
            if (game.fzi) {
                try {
                    game.qcx();
                    // Type 61 goes through crk(); other types are sent with nrm.e() as the first
                    // argument, and a null nrm before initSurfaceView ends in a caught
                    // NullPointerException.
                    if (type == 61) {
                        game.crk();
                    } else {
                        game.uka(game.nrm.e(), type, value1, value2, value3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    public static void sendStrToClipboard(String txt) {
        GameActivity game = pw1.a().a;
        // Clipboard text is sent only after fzi is set.
        if (game.fzi) {
            do1.a("sendStrToClipboard:", txt, hk1.azm);
            game.AndroidCmd(CMDEnum.CLIPBOARD.callCmd, txt, "", "");
        }
    }

    /**
     * 设置音视频卡顿状态阈值
     *
     * @param vbThreshold
     */
    public static void setAVLagThreshold(int vbThreshold) {
        GameActivity game = pw1.a().a;
        if (game.fzi) {
            // The one-argument form sends 80 as the second value, so it equals
            // setAVLagThreshold(vbThreshold, 80).
            game.AndroidCmd(CMDEnum.AV_THRESHOLD.callCmd, el1.a(vbThreshold, ""), "80", "");
        }
    }

    /**
     * 设置音视频卡顿状态阈值
     *
     * @param vbThreshold
     * @param noAudioCount
     */
    public static void setAVLagThreshold(int vbThreshold, int noAudioCount) {
        GameActivity game = pw1.a().a;
        if (game.fzi) {
            game.AndroidCmd(CMDEnum.AV_THRESHOLD.callCmd, el1.a(vbThreshold, ""), el1.a(noAudioCount, ""), "");
        }
    }


    public static void setAudioBufferLen(int len) {
        GameActivity game = pw1.a().a;
        WLLog.e("cu_android", "setAudioBufferLen --> " + len);
        // Sent without a state check.
        game.AndroidCmd(CMDEnum.AUDIO_BUFFER_LEN.callCmd, el1.a(len, ""), "", "");
    }

    public static void setAudioChannelType(int audioChannelType) {
        GameActivity game = pw1.a().a;
        // Stored only; switchAudioChannel sends this value when the input channel is opened.
        game.kgp.c = audioChannelType;
    }

    public static void setBitrate(int bitrate) {
        GameActivity game = pw1.a().a;
        // Both the stored value and the command are skipped before fzi is set.
        if (game.fzi) {
            game.kgp.a = bitrate;
            game.AndroidCmd(CMDEnum.RESET_VIDEO_BITRATE.callCmd, el1.a(bitrate, ""), "", "");
        }
    }

    /**
     * Returns the label hk1.uka gives for the chosen entry of game.uka, or an empty string when
     * gear is -1 and fzi is not set.
     */
    public static String setBitrateByLevel(int gear) {
        GameActivity game = pw1.a().a;
        String renturnStr = "";
        // -1 steps to the next level after the saved one: with four entries and saved level 3 the
        // next is 4, which wraps to 0.
        if (gear == -1) {
            if (game.fzi) {
                // 自定义模式：循环切换到下一档
                if (game.exd != null) {
                    // The stored 'VideoBitrate' value, 0 when absent, replaces dlq whenever
                    // storage exists.
                    game.dlq = game.exd.getInt("VideoBitrate", 0);
                }
                int index = game.dlq + 1;
                if (index > game.uka.length - 1) {
                    index = 0;
                }
                game.dlq = index;
                if (game.exd != null) {
                    game.exd.save("VideoBitrate", index);
                }
                renturnStr = hk1.uka(game.uka[index]);
                game.qcx(game.dlq);
            }
        } else {
            if (game.fzi) {
                // Out-of-range gears clamp to the last entry: with four entries, gear 7 or -5
                // becomes 3.
                if (gear < 0 || gear > game.uka.length - 1) {
                    gear = game.uka.length - 1;
                }
                game.dlq = gear;
                if (game.exd != null) {
                    game.exd.save("VideoBitrate", gear);
                }
                renturnStr = hk1.uka(game.uka[gear]);
                game.qcx(game.dlq);
            } else {
                // Before fzi only the label is computed; dlq and storage are left unchanged.
                if ((gear < 0) || (gear > game.uka.length - 1)) {
                    gear = game.uka.length - 1;
                }
                renturnStr = hk1.uka(game.uka[gear]);
            }
        }
        return renturnStr;
    }

    public static void setBitrateGear(int gear) {

        GameActivity game = pw1.a().a;
        WLLog.d(hk1.xdl, "setVideoBitrateGear -> " + gear);

        // The gear command is sent only after fzi is set.
        if (game.fzi) {
            game.AndroidCmd(CMDEnum.SET_VIDEO_BITRATE_GEAR.callCmd, el1.a(gear, ""), "", "");
        }
    }

    public static void setBufferQueueMaxSize(int bufferQueueMaxSize) {
        GameActivity game = pw1.a().a;
        // Written directly to the current decoder's settings without a state check.
        game.whr.b.d().bufferQueueMaxSize = bufferQueueMaxSize;
    }

    public static void setCursorMode(int cursorMode) {

        GameActivity game = pw1.a().a;

        if (game.fzi) {
            WLLog.e(hk1.xdl, "SetCursorMode -> " + cursorMode);
            game.AndroidCmd(CMDEnum.SET_CURSOR_MODE.callCmd, el1.a(cursorMode, ""), "", "");
        }

    }

    public static void setDecodeFailedTime(int decodeFailedTimeConfig) {
        int min = dx1.d;
        // Clamps to at least dx1.d: any smaller value stores the minimum instead.
        dx1.e = decodeFailedTimeConfig < min ? min : decodeFailedTimeConfig;
    }

    public static void setDeviceType(int deviceType) {
        GameActivity game = pw1.a().a;
        game.sje.mDeviceType = deviceType;
    }

    public static void setFps(int fps) {
        GameActivity game = pw1.a().a;

        if (game.fzi) {
            WLLog.e(hk1.xdl, "setFps -> " + fps);

            // The requested fps is also recorded on the decoder settings before the command is
            // sent.
            if (game.whr != null) {
                game.whr.b.d().setFps = fps;
            }
            game.AndroidCmd(CMDEnum.SET_FPS.callCmd, el1.a(fps, ""), "", "");
        }
    }

    public static void setGameResolution(int width, int height) {
        GameActivity game = pw1.a().a;

        if (game.fzi) {
            game.xdq = true;
            WLLog.debug_d(hk1.xdl, "dev 原始分辨率：" + width + "x" + height);
            float scaleW = 1.0f;
            float scaleH = 1.0f;
            // Scaling applies only when downType is 2 and n.b is positive; the factor is
            // downPercent raised to n.b, then truncated, so a factor of 0.64 turns 1920x1080 into
            // 1228x691.
            if (game.whr.n.j.downType == 2 && game.whr.n.b > 0) {
                scaleW = (float) Math.pow(game.whr.n.j.downPercent, game.whr.n.b);
            }
            width = (int) (scaleW * width);

            if (game.whr.n.j.downType == 2 && game.whr.n.b > 0) {
                scaleH = (float) Math.pow(game.whr.n.j.downPercent, game.whr.n.b);
            }
            height = (int) (scaleH * height);

            WLLog.debug_d(hk1.xdl, "dev 结算后的分辨率：" + width + "x" + height);
            game.AndroidCmd(CMDEnum.SetGameResolution.callCmd, el1.a(width, ""), el1.a(height, ""), "");
        }
    }

    public static void setGameScheme(GameSchemeEnum gameSchemeEnum) {
        GameActivity game = pw1.a().a;
        // Stored in the session config only; nothing is sent.
        game.sje.mGameSchemeEnum = gameSchemeEnum;

    }

    public static void setMicroterminalInfo(String info) {
        GameActivity game = pw1.a().a;
        game.sje.mMicroterminalInfo = info;
    }

    public static void setModelWhiteData(ModelWhiteData data) {
        GameActivity game = pw1.a().a;
        // initSurfaceView copies the first two of these into the video params, so they must be set
        // before that call.
        game.sje.use1080VideoFormat = data.use1080VideoFormat;
        game.sje.useHuaweiLowlatency = data.useHuaweiLowlatency;
        game.sje.useFixNDKRendGrayBars = data.useFixNDKRendGrayBars;
    }

    public static void setOAID(String OAID) {
        GameActivity game = pw1.a().a;
        game.sje.mOAID = OAID;

    }

    public static void setOptimizationMultiWindowMode(boolean optimization) {
        GameActivity game = pw1.a().a;
        game.sje.optimizationMultiWindowMode = optimization;
    }

    public static void setReceiveDataTime(int receiveDataTime) {
        GameActivity game = pw1.a().a;
        game.kgp.b = receiveDataTime;
    }

    public static void setSuportSr(boolean suportSr) {
        // Static flag read by initSurfaceView to choose play type 4, so it must be set before that
        // call.
        hk1.wds = suportSr;
    }

    public static void setUA(String UA) {
        GameActivity game = pw1.a().a;
        game.sje.mUA = UA;
    }

    public static void setUseV2InputMethod(boolean useV2InputMethod) {
        // Only logs; the value is not stored.
        WLLog.e("cu_android", "无效的设置setUseV2InputMethod -->> " + useV2InputMethod);
    }

    public static void setVideoArea(short x, short y, short width, short height) {

        GameActivity game = pw1.a().a;
        // Ignored unless rav is set; the decoder is marked as using an area before the area is
        // sent.
        if (game.rav) {
            game.whr.b.d().isArea = true;
            game.SetVideoArea(x, y, width, height);
        }
    }

    public static void setVideoScreen(int screenRate) {
        hr1 waveSurfaceView = pw1.a().a.coq;
        if (waveSurfaceView == null) {
            WLLog.e(hk1.xdl, "when setVideoScreen found SurfaceView is null");
        } else {
            View surfaceView = waveSurfaceView.g();
            if (surfaceView != null) {
                int width = surfaceView.getWidth();
                int height = surfaceView.getHeight();
                // 0 keeps the view's size, 1 fits 16:9 and 2 fits 4:3 inside it, and any other
                // value sets 0x0. Division truncates first: a 1000x2000 view with 1 gives
                // 1000/9=111, 111*16=1776, so the height becomes 1776.
                switch (screenRate) {
                    case 0:
                        break;
                    case 1:
                        if (width <= height) {
                            int scaledHeight = width / 9 * 16;
                            if (scaledHeight > height) {
                                width = height / 16 * 9;
                            } else {
                                height = scaledHeight;
                            }
                        } else {
                            // Landscape example with 1: a 2400x1080 view gives 1080/9*16=1920,
                            // which fits, so the width becomes 1920.
                            int scaledWidth = height / 9 * 16;
                            if (scaledWidth > width) {
                                height = width / 16 * 9;
                            } else {
                                width = scaledWidth;
                            }
                        }
                        break;
                    case 2:
                        if (width <= height) {
                            // With 2 on a 1000x2000 view, 1000/3*4=1332 fits, so the height
                            // becomes 1332.
                            int scaledHeight = width / 3 * 4;
                            if (scaledHeight > height) {
                                width = height / 4 * 3;
                            } else {
                                height = scaledHeight;
                            }
                        } else {
                            int scaledWidth = height / 3 * 4;
                            if (scaledWidth > width) {
                                height = width / 4 * 3;
                            } else {
                                width = scaledWidth;
                            }
                        }
                        break;
                    default:
                        width = height = 0;
                }

                ViewGroup.LayoutParams vl = surfaceView.getLayoutParams();
                vl.height = height;
                vl.width = width;
                if (vl instanceof RelativeLayout.LayoutParams) {
                    ((RelativeLayout.LayoutParams) vl).addRule(13);   //在父布局中居中显示
                } else if (vl instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) vl).gravity = Gravity.CENTER;
                } else if (vl instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) vl).gravity = Gravity.CENTER;
                }

                surfaceView.setLayoutParams(vl);
                // The view's h() receives the final size after the layout params are applied.
                waveSurfaceView.h(width, height);
            }
        }
    }

    /**
     * 启动游戏
     *
     * @param gameKey
     */
    public static void startGame(String gameKey) {

        GameActivity game = pw1.a().a;
        // Returns silently on an empty key, or before initSurfaceView has set crk.
        if (!WLCGStringUtils.isNotEmpty(gameKey)) {
            return;
        }
        if (game.crk == null) {
            return;
        }

        nn1 jsonProtocol = WLCGProtocolService.getService(nn1.class);
        String gameStartJson = "";
        if (jsonProtocol != null) {
            // When no protocol is registered, an empty JSON object is sent instead.
            gameStartJson = ((ro1) jsonProtocol).a(game.crk);
        } else {
            gameStartJson = new JSONObject().toString();
        }
        // getBytes() uses the platform default charset.
        byte[] data = gameKey.getBytes();
        game.SendStartGameKey(data, data.length, gameStartJson);
        int dpi = WLCGScreenUtils.getDensityDpi(game.crk);
        WLLog.d(hk1.xdl, "startGame: " + dpi);
        // The screen density is sent after the start key.
        game.AndroidCmd(CMDEnum.SetDPI.callCmd, String.valueOf(dpi), "", "");

    }

    /**
     * 超分开关
     */
    public static void superResolutionSwitch(boolean openSR) {

        GameActivity game = pw1.a().a;
        // Sent as '1' or '0' with no state check.
        game.AndroidCmd(CMDEnum.SuperResolutionSwitch.callCmd, openSR ? "1" : "0", "", "");
    }

    public static void switchAudioChannel(boolean open, int sampleRate, int channel) {
        GameActivity game = pw1.a().a;
        if (game.rav) {
            WLLog.d(hk1.ais, "switchAudioChannel " + open + " sampleRate=" + sampleRate + " channel=" + channel + " audioChannelType=" + game.kgp.c);
            // Opening sends the type from setAudioChannelType with the rate and channel count;
            // closing sends no parameters.
            if (open) {
                game.AndroidCmd(CMDEnum.AUDIO_INPUT_OPEN.callCmd, String.valueOf(game.kgp.c), String.valueOf(sampleRate), String.valueOf(channel));
            } else {
                game.AndroidCmd(CMDEnum.AUDIO_INPUT_CLOSE.callCmd, "", "", "");
            }
        } else {
            WLLog.w(hk1.ais, "when call [switchAudioChannel] found is not running!!!");
        }
    }

    public static void switchChannelEncrypt(boolean open) {
        GameActivity game = pw1.a().a;
        WLLog.d(hk1.ais, "switchChannelEncrypt " + open);

        // Sent regardless of session state, as 1 or 0.
        game.AndroidCmd(CMDEnum.CHANNEL_ENCRYPT.callCmd, el1.a(open ? 1 : 0, ""), "", "");

    }


}
