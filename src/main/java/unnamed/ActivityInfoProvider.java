package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;

import com.eldanex.storage.GsonUtils;
import com.obrevo.game.wlcg.WLCGConfig;
import com.obrevo.mobile.entity.SDPEntity;
import com.obrevo.mobile.entity.SdpBridgeInfo;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGDeviceUtil;
import com.obrevo.utils.WLCGScreenUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the SDP JSON sent to the game server and keeps the per-session values (user, token,
 * player, codec, IME mode) the adapter and message handler update.
 */
public final class ActivityInfoProvider implements ActivityInfoService {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GetSdkSdp");

    public final SdpBridgeInfo sdpBridgeInfo = new SdpBridgeInfo();

    public SDPEntity sdpEntity;

    /**
     * The device part is filled once; decoder, IME mode, network type and user are rewritten on
     * every call so bridge updates and network changes reach the next SDP.
     */
    public final String buildInfo(Activity activity) {
        if (sdpEntity == null) {
            sdpEntity = new SDPEntity();
            SDPEntity.Local local = sdpEntity.getLocal();
            local.setT("Android-" + WLCGDeviceUtil.INSTANCE.getDeviceType(activity));
            local.setV(WLCGConfig.getSDKVersion());
            local.setOs(Build.VERSION.SDK_INT + "");
            local.setDpi(WLCGScreenUtils.getDensityDpi(activity) + "");
            Point point = WLCGScreenUtils.getScreenDefaultSize(activity);
            local.setScreen_width(point.x);
            local.setScreen_height(point.y);
            SDPEntity.Function function = sdpEntity.getFunction();
            function.setTr_file_pb(1);
            function.setTr_json_pb(1);
            List<Integer> inputVersions = new ArrayList<>();
            inputVersions.add(1);
            inputVersions.add(2);
            inputVersions.add(3);
            function.setInput_ver(GsonUtils.toJSONString(inputVersions));
        }
        SDPEntity.Local local = sdpEntity.getLocal();
        local.setDecode(sdpBridgeInfo.codecType);
        local.setImeMode(sdpBridgeInfo.imeMode);
        sdpEntity.getNet().setT(String.valueOf(NetworkFactory.getInstance().getActivityNetworkType().reportValue));
        SDPEntity.User user = sdpEntity.getUser();
        user.setU(sdpBridgeInfo.userId);
        user.setT(sdpBridgeInfo.token);
        String sdpJson = GsonUtils.toJSONString(sdpEntity);
        WLLog.d(TAG, "sdpJson--->" + sdpJson);
        WLCGStartService.logPoint(6630, sdpJson);
        return sdpJson;
    }
}
