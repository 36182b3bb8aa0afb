/*
 * Exposes the game SDK as one facade over the GameSdkManager singleton: apart from getInstance,
 * the logging in setOAID and the three deprecated startGame overloads, each method passes its
 * arguments straight to the GameSdkManager method of the same name and returns whatever that call
 * returns. Most members are static. setHostUrl, activationForCode, the portal, game-list, version
 * and pad-layout queries, the startGameFor* launches, getDefaultConfig and getHostApplication are
 * instance methods, so they are reached through getInstance(). The only state here is the lazily
 * created instance field. The deprecated startGame overloads pack their loose arguments into a
 * StartGameEntity and route it through the four-argument startGame.
 */
package com.eldanex.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.eldanex.bridge.entity.AudioChannelTypeEnum;
import com.eldanex.bridge.entity.ConnectTypeEnum;
import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;
import com.eldanex.bridge.entity.StartGameEntity;
import com.eldanex.bridge.listener.CheckPlayPerformanceListener;
import com.eldanex.bridge.listener.OnLoadResultListener;
import com.eldanex.bridge.listener.ResultCallBackListener;
import com.eldanex.bridge.listener.WLCGListener;
import com.eldanex.gamesdk.entity.WLUpdateBase;
import com.eldanex.gamesdk.listener.WLPluginInstallListener;
import com.eldanex.gamesdk.listener.WLPluginUpdateListener;

import ia.StringHelper;

import java.util.Map;

import y4.GameSdkManager;

public class WLCGConfig {

    /**
     * The tag is built by StringHelper.decorate from the class name and is used only by the
     * deprecated startGame overloads below.
     */
    public static final String TAG = StringHelper.decorate("WLCGConfig");
    /**
     * Logged at error level by each deprecated startGame overload; the text says that overload is
     * obsolete and names startGame(Activity, FrameLayout, StartGameEntity, WLCGListener) as the
     * one to use.
     */
    public static  final  String Deprecated_startGame = "----------------------此startGame()已废弃，使用参数为startGame(Activity,FrameLayout,StartGameEntity,WLCGListener) 方法启动云游戏----------------------";
    /**
     * 获取推流SDK版本号
     */
    public static String getGamePluginSDKVersion() {
        // Each version getter asks GameSdkManager on every call; nothing is cached in this class.
        return GameSdkManager.getInstance().getGamePluginSDKVersion();
    }
    /**
     * 获取推流SDK版本号2
     */
    public static String getGamePluginSDKVersion2() {
        return GameSdkManager.getInstance().getGamePluginSDKVersion2();
    }

    /**
     * 获取推流SDK版本号
     */
    public static int getGamePluginSDKVersionCode() {
        return GameSdkManager.getInstance().getGamePluginSDKVersionCode();
    }
    /**
     * 获取推流SDK baseVersionCode
     */
    public static int getGamePluginSDKBaseVersionCode() {
        return GameSdkManager.getInstance().getGamePluginSDKBaseVersionCode();
    }


    public static String getSDKVersion() {
        // getSDKVersion and getSDKVersionCode call GameSdkManager methods separate from the plugin
        // getters above, so their values need not match those.
        return GameSdkManager.getInstance().getSDKVersion();
    }

    public static int getSDKVersionCode() {
        return GameSdkManager.getInstance().getSDKVersionCode();
    }
    /**
     * 获取MediaCodec类型
     * */
    public static int getMediaCodecType() {
        return GameSdkManager.getInstance().getMediaCodecType();
    }

    /**
     * Public and writable, so code outside can replace or clear it; getInstance only builds a new
     * object when it finds null here.
     */
    public static WLCGConfig instance;
    /**
     * 单例
     */
    public static WLCGConfig getInstance() {
        // Double-checked lazy creation: the unlocked test skips locking once the object exists,
        // and the second test under the class lock stops two threads that both saw null from each
        // building one.
        if (instance == null) {
            synchronized (WLCGConfig.class) {
                if (instance == null) {
                    instance = new WLCGConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 插件初始化
     *
     * @param appKey     appKey
     * @param application
     * @param serverId   多服
     * @param gsSubGameName  微端项目名称
     * @param listener   listener
     */
    public  static void init(String appKey, Application application,String serverId,String gsSubGameName,WLPluginInstallListener listener) {
        // The argument order changes on the way through: application goes first and appKey second.
        GameSdkManager.getInstance().init(application,appKey,serverId,gsSubGameName, listener);
    }


    public  void setHostUrl(Application application,String hostUrl) {
        // Instance method, reached through getInstance(); it holds no data of its own and only
        // forwards.
        GameSdkManager.getInstance().setHostUrl(application, hostUrl);
    }


    /**
     * 插件更新
     * @param strategyResult
     */
    public static void updatePlugin(WLUpdateBase strategyResult, WLPluginUpdateListener listener) {
        // Nothing is returned, so the caller can only learn the outcome of an update through
        // listener.
        GameSdkManager.getInstance().updatePlugin(strategyResult,listener);
    }

    /**
     * 激活码风控
     *
     * */
    public void activationForCode(String auth, String gameId,String onlineUserId, String vcVideoId, ResultCallBackListener listener) {
        GameSdkManager.getInstance().activationForCode( auth,  gameId,onlineUserId,  vcVideoId,  listener);
    }


    /**
     * 游戏下线
     * */
    public static void exitGame(boolean isRestart) {
        // The no-argument exitGame below is exactly exitGame(true).
        GameSdkManager.getInstance().exitGame(isRestart);
    }

    public static void exitGame() {
        GameSdkManager.getInstance().exitGame(true);
    }

    /**
     * 获取门户列表
     *
     * @param listener  回调
     */
    public void getInstantAndNodes(ResultCallBackListener listener) {
        // Like the other ResultCallBackListener methods, this returns void, so results can reach
        // the caller only through listener.
        GameSdkManager.getInstance().getInstantAndNodes(listener);
    }


    /**
     * 获取游戏列表
     *
     * @param nodeId
     * @param listener
     */
    public void getGameListForNodeId(String nodeId,String pageN, ResultCallBackListener listener) {
        // pageN is passed on as a String without parsing or checking; its accepted format is
        // decided by GameSdkManager.
        GameSdkManager.getInstance().getGameListForNodeId(nodeId,pageN,listener);
    }

    /**
     * 获取包名版本号
     *
     * @param pkgName      包名
     * @param listener 回调
     */
    public void getLastVersion(String pkgName , ResultCallBackListener listener) {
        GameSdkManager.getInstance().getLastVersion(pkgName,listener);
    }

    /**
     * 获取云游戏键位布局参数
     * @param gameCode
     * @param listener
     * */
    public void getGamePadLayout(String gameCode, ResultCallBackListener listener){
        GameSdkManager.getInstance().getGamePadLayout(gameCode,listener);

    }

    /**
     * 按参数启动游戏
     * @param bean
     * @param listener
     * */
    public void startGameForParames(Map<String, String> bean, OnLoadResultListener listener){
        // The three startGameFor* methods differ only in which GameSdkManager method receives the
        // same Map of string parameters and OnLoadResultListener.
        GameSdkManager.getInstance().startGameForParames(bean,listener);

    }

    public void startGameForParames_onLine(Map<String, String> bean, OnLoadResultListener listener){
        GameSdkManager.getInstance().startGameForParames_onLine(bean,listener);

    }
    public void startGameForPaasDemo(Map<String, String> bean, OnLoadResultListener listener){
        GameSdkManager.getInstance().startGameForPaasDemo(bean,listener);

    }
    /**
     * 获取默认属性
     * @param listener
     * */
    public void getDefaultConfig(ResultCallBackListener listener){
        GameSdkManager.getInstance().getDefaultConfig(listener);

    }

    /**
     * 保活接口
     * ** */
    public static void keepAliveForGame() {
        GameSdkManager.getInstance().keepAliveForGame();
    }

    /**
     * 获取游戏消息
     * * */
    public static String getMessageForGame(){
       return GameSdkManager.getInstance().getMessageForGame();
    }


    /**
     * 发送摄像头编码数据
     * */
    public static  void sendCameraEncodeStream(byte[] stream) {
        // The byte array is handed on as the same reference, not copied here, so later writes by
        // the caller are visible to whoever holds it.
        GameSdkManager.getInstance().sendCameraEncodeStream(stream);
    }


    /**
     * 是否打开调试
     * */
    public static void openDebug(boolean flag){
        GameSdkManager.getInstance().openDebug(flag);
    }


    /**
     * 自定义键盘输入
     * */
    public static void onKeyBoardEvent(int keycode, int modifier) {
        GameSdkManager.getInstance().onKeyBoardEvent(keycode,modifier);
    }

    /**
     * 启动云游戏
     * */
    public static void startGame(Activity context, FrameLayout layout, final StartGameEntity startGameEntity, final WLCGListener listener) {
        // Every other startGame overload in this class ends here, so this is the only path into
        // GameSdkManager.startGame.
        GameSdkManager.getInstance().startGame(context,layout,startGameEntity, listener);
    }

    /**
     * 启动云游戏（已废弃）
     * */
    @Deprecated
    public static void startGame(Activity context, FrameLayout layout, String msg, WLCGListener listener) {
        Log.e(TAG,Deprecated_startGame);
        // A fresh entity is built with only sdkMsg set; every other field keeps whatever
        // StartGameEntity gives it on construction.
        StartGameEntity bean = new StartGameEntity();
        bean.sdkMsg = msg;
        startGame(context,layout,  bean,  listener);
    }

    /**
     * 启动云游戏（已废弃），protocol 为 1 时使用 UDP，否则使用 TCP
     * */
    @Deprecated
    public static void startGame(Activity context, FrameLayout layout, int protocol,String msg, WLCGListener listener) {
        Log.e(TAG,Deprecated_startGame);
        StartGameEntity bean = new StartGameEntity();
        bean.sdkMsg = msg;
        // Only exactly 1 selects UDP; any other value, for example 0, 2 or -1, falls through to
        // TCP.
        bean.connectType = protocol == 1 ? ConnectTypeEnum.UDP : ConnectTypeEnum.TCP;
        startGame(context,layout,  bean,  listener);
    }

    /**
     * 启动云游戏（已废弃）
     * */
    @Deprecated
    public static void startGame(@NonNull Activity context, @NonNull FrameLayout layout, @NonNull String msg,
                                 @NonNull String onlineUserId, @NonNull WLCGListener listener) {
        Log.e(TAG,Deprecated_startGame);
        StartGameEntity bean = new StartGameEntity();
        bean.sdkMsg = msg;
        // This overload sets onlineUserId as well as sdkMsg; the @NonNull marks are annotations
        // for tools and do not reject a null when the method runs.
        bean.onlineUserId = onlineUserId;
        startGame(context,layout,  bean,  listener);
    }

    /**
     * 自定义鼠标 事件
     * */
    public static void onCustomMouseEvent(int x, int y, int type, int touchtype) {
        GameSdkManager.getInstance().onCustomMouseEvent( x,  y,  type,  touchtype);
    }


    /**
     * 自定义触摸屏 上传触摸屏触摸事件
     * */
    public static void onCustomTouchEvent(MotionEvent touch) {
        GameSdkManager.getInstance().onCustomTouchEvent( touch);
    }

    /**
     * 自定义手柄轴事件
     * */
    public static void onGamePadAxis(int x, int y, int f, int axisIndex) {
        GameSdkManager.getInstance().onGamePadAxis( x,  y,  f,  axisIndex);
    }

    /**
     * 自定义手柄按键事件
     * */
    public static void onGamePadButton(int deviceId, int keycode, int key) {
        GameSdkManager.getInstance().onGamePadButton( deviceId,  keycode,  key);
    }

    /**
     * 设置长按模拟时长
     * */
    public static  void setReceiveDateTime(int millis) {
        GameSdkManager.getInstance().setReceiveDateTime( millis);
    }
    /**
     * 设置游戏分辨率
     * */
    public static  void setGameResolution(int width , int height)  {
        GameSdkManager.getInstance().setGameResolution( width ,  height);
    }

    /**
     * 设置横竖屏
     * */
    public static  void setVideoScreen(int screen)  {
        GameSdkManager.getInstance().setVideoScreen( screen);
    }

    /**
     * 设置可见区域
     * */
    public static void setVideoArea(short left, short right, short top, short bottom) {
        // Each edge is a short, so it must fit in -32768 to 32767; the order passed on is left,
        // right, top, bottom, not left, top, right, bottom.
        GameSdkManager.getInstance().setVideoArea(left,right,top,bottom);

    }

    /**
     * 设置帧率
     */
    public  static  void  setFps(int fps) {
        GameSdkManager.getInstance().setFps( fps);
    }




    public static void setCameraEncodeConfig(String config)   {
        // The camera encoder settings travel as a single String; this class neither parses nor
        // checks it.
        GameSdkManager.getInstance().setCameraEncodeConfig(config);
    }

    /**
     * 设置码率
     * */
    public static void setBitrate(int bitrate)   {
        // setBitrate, setBitrateGear and setBitrateByLevel reach three different GameSdkManager
        // methods, and only setBitrateByLevel returns anything.
        GameSdkManager.getInstance().setBitrate( bitrate);
    }


    /**
     * 设置清晰度
     * */
    public static void setBitrateGear(int gear)   {
        GameSdkManager.getInstance().setBitrateGear( gear);
    }


    /**
     * 设置光标
     * */
    public static void setCursorMode(int mode) {
        GameSdkManager.getInstance().setCursorMode( mode);
    }

    /**
     *  开启新输入法
     * */
    public static void openNewInputMethod(boolean enable) {
        GameSdkManager.getInstance().openNewInputMethod( enable);
    }


    /**
     * 重连
     * */
    public static void reconnectServer() {
        GameSdkManager.getInstance().reconnectServer();
    }

    /**
     * 开启自动重连
     * */
    public static void openAutoReconnectServer(boolean enable) {
        GameSdkManager.getInstance().openAutoReconnectServer( enable);
    }


    /**
     * 设置包名
     * */
  public static void setAppPackageName(String name) {
      GameSdkManager.getInstance().setAppPackageName(name);
    }

    /**
     * 设置环境
     * */
    public static void setAppEnv(String env) {
        GameSdkManager.getInstance().setAppEnv(env);
    }

    /**
     * 设置设备ID
     * */
    public static void setAppDeviceId(String deviceid) {
        GameSdkManager.getInstance().setAppDeviceId(deviceid);
    }


    /**
     * 重启游戏
     * */
    public static void reStartGame() {
        GameSdkManager.getInstance().reStartGame();
    }


    /**
     * 自动码率调整
     * */
    public static void autoBitrateAdjust(int rate) {
        GameSdkManager.getInstance().autoBitrateAdjust(rate);
    }

    /**
     * 检测 HEVC 播放性能
     * */
    public static void checkHevcPlayPerformance(Activity activity, boolean flag, CheckPlayPerformanceListener listener) {
        GameSdkManager.getInstance().checkHevcPlayPerformance(activity, flag, listener);
    }


    public static void extraSetMethod(int type,String value,ResultCallBackListener listener) {
        // The three extraSetMethod overloads are chosen at compile time by the static type of
        // value (String, int or boolean); each passes the same type code and listener to the
        // GameSdkManager overload of that shape.
        GameSdkManager.getInstance().extraSetMethod(type,value,listener);
    }

    public static void extraSetMethod(int type,int value,ResultCallBackListener listener) {
        GameSdkManager.getInstance().extraSetMethod(type,value,listener);
    }

    public static void extraSetMethod(int type,boolean value,ResultCallBackListener listener) {
        GameSdkManager.getInstance().extraSetMethod(type,value,listener);
    }

    /**
     * 获取节点信息
     * */
    public static void getNode(ResultCallBackListener listener) {
        // The getNode overloads add, in turn, a nodeId and then a MeasureSpeedConfigEnum with an
        // isNode flag; each maps one to one onto the GameSdkManager overload with the same
        // parameters.
        GameSdkManager.getInstance().getNode(listener);
    }

    public static void getNode(String nodeId, ResultCallBackListener listener) {
        GameSdkManager.getInstance().getNode( nodeId, listener);
    }


    public static void getNode(String nodeId, MeasureSpeedConfigEnum measureConfig, boolean isNode, ResultCallBackListener listener) {
        GameSdkManager.getInstance().getNode( nodeId, measureConfig, isNode, listener);
    }



    /**
     * 获取节点列表
     * */
    public static void getNodeList(ResultCallBackListener listener) {
        GameSdkManager.getInstance().getNodeList(listener);
    }

    public static void getNodeList(String gameCode, ResultCallBackListener listener) {
        // The gameCode form narrows the request to one game; both getNodeList forms answer only
        // through listener.
        GameSdkManager.getInstance().getNodeList( gameCode, listener);
    }


    public static   void getBitrateConfig(ResultCallBackListener listener){
        GameSdkManager.getInstance().getBitrateConfig(listener);
    }

    public static  void extraGetMethod(ResultCallBackListener listener) {
        GameSdkManager.getInstance().extraGetMethod(listener);
    }


    /**
     * 获取宿主 Application
     */
    public Application getHostApplication(){
        // Instance method returning whichever Application GameSdkManager currently holds; this
        // class stores none itself.
        return GameSdkManager.getInstance().getHostApplication();
    }


    /**
     * 按等级设置码率
     */
    public static   String setBitrateByLevel(int level) {
        // The String result comes back from GameSdkManager unchanged; this class does not inspect
        // it.
        return GameSdkManager.getInstance().setBitrateByLevel( level);
    }

    /**
     * 设置插件自动更新
     */
    public static  void setPluginAutoUpdate(boolean autoUpdate) {
        GameSdkManager.getInstance().setPluginAutoUpdate( autoUpdate);
    }
    /**
     * 主动将字符串复制进虚拟机剪贴板，value为待复制的字符串
     */
    public static void sendStrToClipboard(String value) {
        GameSdkManager.getInstance().sendStrToClipboard( value);
    }

    /**
     * defaultonkeydown，游戏端，用于重写 onKeyDown
     */
    public static void defaultOnKeyDown(int keyCode, KeyEvent tevent) {
        // Takes the key code and KeyEvent in the shape of Activity.onKeyDown but returns nothing,
        // so the caller still chooses its own onKeyDown return value; defaultOnKeyUp below works
        // the same way.
        GameSdkManager.getInstance().defaultOnKeyDown( keyCode,  tevent);
    }

    /**
     * defaultonkeyup，游戏端，用于重写 OnKeyUp
     */
    public  static  void defaultOnKeyUp(int keyCode, KeyEvent tevent)  {
        GameSdkManager.getInstance().defaultOnKeyUp( keyCode,  tevent);
    }

    /**
     * defaultonGenericMotionEvent， 游戏端，用于重写 OnGenericMotionEvent，
     */
    public  static  void defaultOnGenericMotionEvent(MotionEvent tevent) {
        GameSdkManager.getInstance().defaultOnGenericMotionEvent( tevent);
    }


    /**
     * 生命周期 onPause
     */
    public  static  void onPause() {
        // Both lifecycle hooks forward with no arguments, so GameSdkManager is not told which
        // Activity paused or resumed.
        GameSdkManager.getInstance().onPause();
    }

    /**
     * 生命周期 onResume
     */
    public  static  void onResume() {
        GameSdkManager.getInstance().onResume();
    }

    /**
     * 设置音视频卡顿阈值
     */
    public static  void setAVLagThreshold(int audata, int videoData) {
        GameSdkManager.getInstance().setAVLagThreshold( audata,  videoData);
    }

    /**
     * 设置设备类型
     */
    public static  void setDeviceType(int i) {
        GameSdkManager.getInstance().setDeviceType(i);
    }
    /**
     * 获取 biz 数据
     */
    public static  String getBizData() {
        // getBizData and getExtData return Strings straight from GameSdkManager, with no copy or
        // check here.
        return GameSdkManager.getInstance().getBizData();
    }
    /**
     * 获取 ext 数据
     */
    public static  String getExtData() {
        return GameSdkManager.getInstance().getExtData();
    }


    /**
     * 发送消息给游戏端
     */
    public static  void sendMSGToGame(String msg) {
        GameSdkManager.getInstance().sendMSGToGame(msg);
    }
    /**
     * 设置UA
     * @param ua  游戏ua
     */
    public static  void setUA(String ua) {
        GameSdkManager.getInstance().setUA(ua);
    }

    /**
     * 设置GPS
     */
    public static  void setGPSData(String gpsData) {
        GameSdkManager.getInstance().setGPSData(gpsData);
    }


    /**
     * 设置声道类型
     */
    public static  void setAudioChannelType(AudioChannelTypeEnum type) {
        GameSdkManager.getInstance().setAudioChannelType(type);
    }

    /**
     * 设置自定义传感器参数
     * maxacceleration：合加速度
     * maxmagneticfield：磁场
     */
    public static  void setCustomSensorParameter(double maxacceleration, double maxmagneticfield) {
        GameSdkManager.getInstance().setCustomSensorParameter( maxacceleration,  maxmagneticfield);
    }

    /**
     * 设置 OAID
     */
    public static  void setOAID(String oaid) {
        // Unlike every other setter here, this one first writes the OAID to logcat at info level
        // under the tag "ZQ", then forwards it.
        Log.i("ZQ", "GAMESDK WLCGCONFIG SETOAID = " + oaid);
        GameSdkManager.getInstance().setOAID(oaid);
    }



    /**
     * 设置自定义操作方法
     */
    public static  void customOperatorForType(String s) {
        GameSdkManager.getInstance().customOperatorForType(s);
    }

    /**
     * 视频区域触摸事件开关
     */
    public static  void openTouchForSurfaceView(boolean enable) {
        GameSdkManager.getInstance().openTouchForSurfaceView(enable);
    }

    /**
     * 向游戏下发音频 PCM 数据
     */
    public static  void sendAudioPCMDataToGame(short[] audioData) {
        // The PCM sample array is passed on as the same reference, with no copy, length check or
        // format conversion in this class.
        GameSdkManager.getInstance().sendAudioPCMDataToGame(audioData);
    }

    /**
     * 开启振动
     */
    public static  void openVibration(boolean enable) {
        GameSdkManager.getInstance().openVibration(enable);
    }

    /**
     * 开启体感
     */
    public static  void openSensor(boolean enable) {
        GameSdkManager.getInstance().openSensor(enable);
    }
    public static  void switchAudioChannel(boolean b, int i, int j) {
        GameSdkManager.getInstance().switchAudioChannel( b,  i,  j);
    }


    /**
     * 云端验证上一次缓存的游戏数据
     */
    @Deprecated
    public static  void openVerificationForLastGameData(boolean enable) {
        // Still forwards enable unchanged even though it is marked deprecated.
        GameSdkManager.getInstance().openVerificationForLastGameData(enable);
    }

    /**
     * 发送数据给游戏
     */
    public static  void sendDataToGame(byte[] data, int openId) {
        // sendDataToGame, sendDataToGameWithKey and sendHighFqDataToGame all take data and openId;
        // the last two add a String key, and each goes to its own GameSdkManager method.
        GameSdkManager.getInstance().sendDataToGame(data, openId);
    }
    /**
     * 按 key 发送数据给游戏
     */
    public static  void sendDataToGameWithKey(String key,byte[] data, int openId) {
        GameSdkManager.getInstance().sendDataToGameWithKey(key,data, openId);
    }

    /**
     * 发送高频数据给游戏
     */
    public static  void sendHighFqDataToGame(String key, byte[] data, int openId) {
        GameSdkManager.getInstance().sendHighFqDataToGame(key, data, openId);
    }

    /**
     * 设置手柄用户索引
     */
    public static  void setGamePadUserIndex(int gamePadId) {
        GameSdkManager.getInstance().setGamePadUserIndex(gamePadId);
    }

    /**
     * UDP 是否已连接
     */
    public static  boolean isUDPConnected() {
        // The only boolean query here; it is asked of GameSdkManager afresh on every call.
        return GameSdkManager.getInstance().isUDPConnected();
    }

    /**
     * 注销
     */
    public static  void unRegister() {
        // Only GameSdkManager is told to unregister; the instance field in this class is left as
        // it is.
        GameSdkManager.getInstance().unRegister();
    }
}
