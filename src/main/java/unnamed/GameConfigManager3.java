/*
 * Routes generic method calls and their string payload to the start service and related services.
 * handleMethod is static, so dispatch does not need the lazily created singleton. Each handled
 * case parses data into the form it needs, such as a boolean, float, int or JSON object, and
 * passes it on. Every other method goes to the start service's call with the raw data.
 */
package unnamed;

import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity.GenericMethodEnum;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.prototol.WLCGProtocolService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏配置管理类
 *
 */
public final class GameConfigManager3 {
    public static GameConfigManager3 instance;
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("WLCGGameConfig");

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both passed the outer check from creating two instances.
     */
    public static GameConfigManager3 getInstance() {
        if (instance == null) {
            synchronized (GameConfigManager3.class) {
                if (instance == null) {
                    instance = new GameConfigManager3();
                }
            }
        }
        return instance;
    }


    /**
     * Dispatches one generic method. The format of data depends on the case. Every exception,
     * including parse failures, is caught and printed, so a malformed payload is dropped and no
     * error reaches the caller.
     */
    public static void handleMethod(GenericMethodEnum method, String data) {
        try {
            switch (method) {
                case setGPSData:
                    //gps数据 给到到端侧
                    WLCGStartService.getInstance().sendCmd(CMDEnum.DeviceStatus.callCmd, "gps", data, "");
                    break;
                case closeCloudIme:
                    //关闭云输入法
                    WLCGStartService.getInstance().setHeightScale(-1f);
                    break;
                case sdkListenIme:    {
                        //通知SDK游戏打开 端输入法
                        UltraImeProtocol listener = WLCGProtocolService.getService(UltraImeProtocol.class);
                        // When no service is registered, the flag is silently left unchanged. A
                        // registered service of another class fails the cast, and the outer catch
                        // absorbs the error.
                        if (listener != null) {
                            // parseBoolean gives true only for "true" in any letter case, so null
                            // or any other text disables listening.
                            boolean listen = Boolean.parseBoolean(data);
                            UltraImeController controller = (UltraImeController) listener;
                            WLCGStartService.logPoint(6250,
                                    WLCGResUtils.INSTANCE.getString(com.obrevo.wlcgsdk.R.string.obrevo_game_sdk_handle_listen_localime, String.valueOf(listen)));
                            controller.enabled = listen;
                        }
                    }
                    break;
                case setCloudImeHeightRatio:    {
                        // A non-numeric data throws NumberFormatException, which the outer catch
                        // absorbs.
                        WLCGStartService.getInstance().setHeightScale(Float.parseFloat(data));
                    }
                    break;
                case sendActionId2CloudIme:    {
                        //状态同步 给到 传给端侧
                        WLCGStartService.getInstance().setCloudImeActionId(Integer.parseInt(data));
                    }
                    break;
                case initSR:{
                    WLCGStartService.getInstance().initCurrentSelectSrsRenderParam(data);
                }
                break;
                case openEnhance:    {
                    // optInt gives 0 for a missing or non-numeric key, so an absent "enhance" or
                    // "colorEnhanceLevel" is passed on as 0.
                    JSONObject jsonObject = new JSONObject( data);
                    int enhance = jsonObject.optInt("enhance");
                    int colorEnhanceLevel = jsonObject.optInt("colorEnhanceLevel");
                    WLCGStartService.getInstance().switchStreamResolution(enhance, colorEnhanceLevel);
                }
                break;
                case reportSdkInfo:{
                    //sdk上报日志
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code", 6998);
                        String msg = jsonObject.optString("msg");
                        WLCGStartService.logPoint(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                default:
                    WLCGStartService.getInstance().call(method, data);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
