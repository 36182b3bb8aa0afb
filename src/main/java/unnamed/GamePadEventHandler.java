/*
 * Routes gamepad input and connection changes from the game activity to the remote session,
 * keeping per-slot state in GamePadKeyMapper.padBeans. dispatchEvent forwards each key event
 * through the PS4 or PS5 send path, chosen by the mode value, and then wraps the pad's serial
 * index. onConnectionChanged caches the kernel version once. After video starts, it picks an
 * emulated pad mode, sends the connect status when that status changes, and reports a JSON summary
 * when a per-channel connection flag changes. Constructing a handler resets the first four pad
 * slots.
 */
package unnamed;

import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.GsSDPEntity;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手柄事件处理
 */
public final class GamePadEventHandler implements VideoService {
    /**
     * 日志tag
     */
    public static final String LOG_TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("GamePadEvent");

    {
        // The instance initializer resets slots 0 to 3 on every construction, so padBeans must
        // already hold at least four beans.
        resetPads();
    }

    /**
     * 处理 GamepadEvent
     *
     * @param await  activity
     * @param invoke 手柄索引
     * @param event  手柄模式（12 为 ps4）
     * @param code   按键code
     * @param value  按键value
     */
    public static void dispatchEvent(
            GameActivity await,
            int invoke,
            int event,
            int code,
            int value
    ) {
        // invoke indexes padBeans directly and must be a valid slot.
        WLCGGamePadBean bean = GamePadKeyMapper.padBeans[invoke];
        // Only mode 12 takes the PS4 path; every other value goes through sendPs5Input.
        boolean isPS = (event == 12);
        await.updateOperateTime();
        if (isPS) {


            WLLog.debug_d(
                    GamePadEventHandler.LOG_TAG,
                    "xyz-pad ps4-event: user_index = " + invoke + ",code = " + code + ",value = " + value
            );

            await.sendPs4Input(
                    invoke, bean.getSerialIndex(), code, value);
        } else {

            WLLog.debug_d(
                    GamePadEventHandler.LOG_TAG,
                    "xyz-pad ps5-event: user_index = " + invoke + ",code = " + code + ",value = " + value
            );

            await.sendPs5Input(
                    invoke, bean.getSerialIndex(), code, value);
        }
        // The serial index is reduced only here, after the send, once it reaches 255. In PS4 mode
        // it drops by 256 (255 becomes -1, 300 becomes 44); otherwise it restarts at 0.
        if (bean.getSerialIndex() >= 0xff) {
            if (isPS) {
                bean.setSerialIndex(bean.getSerialIndex() - 256);
            } else {
                bean.setSerialIndex(0);
            }
        }
    }

    /**
     * @param await           activity
     * @param wlcgGamePadBean 手柄
     * @return 是否以ps手柄上报 boolean
     */
    public static boolean shouldSendAsPsGamePad(GameActivity await, WLCGGamePadBean wlcgGamePadBean) {
        // A decision already stored on the bean is reused, so the session capability check runs
        // only until the bean reports one set.
        if (wlcgGamePadBean.hasSetASPsGamePad()) {
            return wlcgGamePadBean.isSendAsPsGamePad();
        }
        GsSDPEntity.Function function = await.gsSdpInfo.getF();
        // This is true only when the session supports PS4 or PS5 and the physical pad type is 60
        // or 70, the types labelled PS4 and PS5 in the report below. The result is stored on the
        // bean.
        boolean aBoolean = (function.isPs4() || function.isPs5()) && (wlcgGamePadBean.getPadType() == 60 || wlcgGamePadBean.getPadType() == 70);
        wlcgGamePadBean.setSendAsPsGamePad(aBoolean);
        return aBoolean;
    }

    /**
     * 是否按ps4手柄模拟
     */
    public static boolean isPsGamePadType(GameActivity await, int unityInt) {

        // Type 60 counts as PS4 whenever the session supports PS4. Type 70 counts only when the
        // session supports PS4 but not PS5, so type 70 with both supported gives false.
        return (
                ((unityInt == 60) && await.gsSdpInfo.getF().isPs4()) ||
                ((unityInt == 70) && !await.gsSdpInfo.getF().isPs5() && await.gsSdpInfo.getF().isPs4())
        );
    }

    /**
     * 重置手柄
     */
    public final void resetPads() {
        // Only slots 0 to 3 are reset.
        for (int i1 = 0; i1 < 4; i1++) {
            GamePadKeyMapper.padBeans[i1].resetValue();
        }
    }


    /**
     * 连接状态发生改变
     *
     * @param await              activity
     * @param gameStickIndex     连接索引
     * @param connectState       连接状态
     * @param controllerType     手柄类型
     * @param gamePadControlType 连接类型
     */
    public final void onConnectionChanged(GameActivity await, int gameStickIndex, boolean connectState, int controllerType, int gamePadControlType) {
        // gameStickIndex is not range-checked and must be a valid padBeans slot.
        WLCGGamePadBean wlcgGamePadBean = GamePadKeyMapper.padBeans[gameStickIndex];
        String str = GamePadKeyMapper.KERNEL_OS_VERSION;
        // The kernel version is fetched only while the cached value is null, so a null result from
        // getKernelVersion means the next call asks again.
        if (str == null) {
            str = await.getKernelVersion();
            GamePadKeyMapper.KERNEL_OS_VERSION = str;

            WLLog.debug_i(GamePadEventHandler.LOG_TAG, "KERNEL_OS_VERSION = " + GamePadKeyMapper.KERNEL_OS_VERSION);

            // Each remap flag is decided only the first time it is null. A kernel string starting
            // with "3." sets the primary flag and one starting with "4." sets the secondary flag.
            // A null kernel string fixes both flags as false.
            if (GamePadKeyMapper.remapFlagPrimary == null) {
                GamePadKeyMapper.remapFlagPrimary = (str != null && str.startsWith("3."));
            }
            if (GamePadKeyMapper.remapFlagSecondary == null) {
                GamePadKeyMapper.remapFlagSecondary = (str != null && str.startsWith("4."));
            }


        }
        // Before the first video, only the kernel version is cached; no state is stored or sent.
        if (!await.videoStarted) {
            return;
        }
        boolean change = false;

        // Status is sent on the first report for this slot or when the state flips; a repeated
        // identical state skips both the mode update and the send.
        if (wlcgGamePadBean.getSendGsGamePadConnectStatus() == null || wlcgGamePadBean.getSendGsGamePadConnectStatus() != Boolean.valueOf(connectState)) {

            wlcgGamePadBean.setSendGsGamePadConnectStatus(connectState);

            // The mock mode is 12 when the pad is sent as PS and its controller counts as
            // PS4-type, 13 when it is sent as PS otherwise, and 11 when it is not sent as PS.
            // dispatchEvent relies on 12 to choose the PS4 path.
            if (shouldSendAsPsGamePad(await, wlcgGamePadBean)) {
                if (isPsGamePadType(await, controllerType)) {
                    wlcgGamePadBean.setMockMode(12);
                } else {
                    wlcgGamePadBean.setMockMode(13);
                }
            } else {
                wlcgGamePadBean.setMockMode(11);
            }

            await.sendGamePadStatus(gameStickIndex, wlcgGamePadBean, connectState);

        }

        // 根据手柄类型设置相应的连接状态，并在状态改变时标记change变量为true
        switch (gamePadControlType) {
            // Control types 1, 2 and 4 each keep their own connect flag, so the same state can be
            // reported once per channel. Any other type leaves change false, and nothing is
            // reported.
            case 1:
                if (wlcgGamePadBean.getPhysicalConnect() == null || !wlcgGamePadBean.getPhysicalConnect().equals(connectState)) {
                    change = true;
                }
                if (change) {
                    wlcgGamePadBean.setPhysicalConnect(connectState);
                }
                break;
            case 2:
                if (wlcgGamePadBean.getVirtualConnect() == null || !wlcgGamePadBean.getVirtualConnect().equals(connectState)) {
                    change = true;
                }
                if (change) {
                    wlcgGamePadBean.setVirtualConnect(connectState);
                }

                break;
            case 4:
                if (wlcgGamePadBean.getWechatConnect() == null || !wlcgGamePadBean.getWechatConnect().equals(connectState)) {
                    change = true;
                }
                if (change) {
                    wlcgGamePadBean.setWechatConnect(connectState);
                }
                break;
        }


        // The summary is reported whenever a channel flag changed, even if the overall connect
        // status above was unchanged.
        if (change) {

            // 上报gamepad整体状态
            JSONObject jsonObject = new JSONObject();
            try {
                String gamePadTypeStr;
                jsonObject.put("index", gameStickIndex);
                // gamePadType carries the mock mode last chosen, while originalGamePadType names
                // the physical pad type.
                int padType = wlcgGamePadBean.getMockMode();
                //判断手柄类型
                jsonObject.put("gamePadType", padType);
                //判断ps5或者ps4
                switch (wlcgGamePadBean.getPadType()) {
                    case 30:
                        gamePadTypeStr = "Xbox";
                        break;
                    case 60:
                        gamePadTypeStr = "PS4";
                        break;
                    case 70:
                        gamePadTypeStr = "PS5";
                        break;
                    default:
                        gamePadTypeStr = "Unknown";
                        break;
                }
                jsonObject.put("originalGamePadType", gamePadTypeStr);
                jsonObject.put("gamePadControlType", gamePadControlType);
                jsonObject.put("connectStatus", connectState ? 1 : 0);
            } catch (JSONException e) {
                // After a JSON error, the partly filled object is still sent below.
                e.printStackTrace();
            }
            String message = jsonObject.toString();
            // Goes through the activity held by GameConfigManager2, not the await parameter.
            GameConfigManager2.getInstance().gameActivity.sendMessageWithArg(6185, message, 0L);
        }
    }
}
