/*
 * Decides whether a report, identified by its numeric code and JSON body, should be dropped as a
 * repeat. Codes 6250 and 6998 find a sub-kind in the JSON and return the matching public flag of
 * the Ignore6250Report or Ignore6998Report object, which are only read here. Code 6086 returns its
 * vibrate flag and then sets it, so only the first such report passes until the game start and
 * exit callbacks reset those flags.
 */
package unnamed;

import com.obrevo.entities.Ignore6250Report;
import com.obrevo.entities.Ignore6998Report;
import com.obrevo.entities.IgnoreVibrateReport;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 过滤重复上报 
 */
public final class ReportIgnoreFilter implements GameLifeListener2, ReportIgnoreProtocol {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("IgnoreReport");

    /**
     * Flags for code 6250 sub-kinds; this class only reads them, and the field is public and
     * non-final, so the whole object can be replaced.
     */
    public Ignore6250Report ignore6250Report = new Ignore6250Report();
    /**
     * Flags for code 6998 report types, read but never changed here.
     */
    public Ignore6998Report ignore6998Report = new Ignore6998Report();
    /**
     * Per-session state for code 6086: shouldIgnore sets a flag after its first use, and reset
     * clears them.
     */
    public final IgnoreVibrateReport ignoreVibrateReport = new IgnoreVibrateReport();

    @Override
    public void onGameStart(GameSchemeEnum protocol) {
        // Clears the vibrate flags so the first vibrate reports of a new game are sent again.
        ignoreVibrateReport.reset();
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameResume() {
    }

    @Override
    public void onGameExit(boolean isTencentGame) {
        // Also cleared on exit, not only at start.
        ignoreVibrateReport.reset();
    }

    /**
     * 判断是否需要忽略上报
     * 注意这里的code与json对应
     */
    public boolean shouldIgnore(int code, String json) {
        // Starts false, so an unknown code or an unmatched type returns not-ignored.
        boolean ignore = false;
        try {
            // Only the codes 6250, 6998 and 6086 parse the body; any other code goes straight to
            // the return.
            if (code == 6250) {
                JSONObject obj = new JSONObject(json);
                // Keys are tested in this order and the first present one decides; a body with
                // both heightScale and imeActionId uses the heightScale flag.
                if (obj.has("heightScale")) {
                    ignore = ignore6250Report.ignoreHeightScale;
                } else if (obj.has("imeActionId")) {
                    ignore = ignore6250Report.ignoreImeActionId;
                } else if (obj.has("ultraData")) {
                    // optJSONObject gives null when ultraData is missing or not an object, which
                    // leaves ignore false.
                    JSONObject ultraData = obj.optJSONObject("ultraData");
                    if (ultraData != null) {
                        // An ultraData holding both text_before and text counts as a text change
                        // even if it also has the selection keys; one with neither pair is not
                        // ignored.
                        if (ultraData.has("text_before") && ultraData.has("text")) {
                            ignore = ignore6250Report.ignoreUltraDataAfterTextchange;
                        } else if (ultraData.has("selectionStart") && ultraData.has("selectionEnd")) {
                            ignore = ignore6250Report.ignoreUltraDataSelection;
                        }
                    }
                } else if (obj.has("displayCutoutRect")) {
                    ignore = ignore6250Report.ignoreDisplayCutoutRect;
                } else if (obj.has("deviceStatusData")) {
                    ignore = ignore6250Report.ignoreDeviceStatusData;
                }
            } else if (code == 6998) {
                JSONObject obj = new JSONObject(json);
                // optString returns an empty string for a missing type, which matches no case and
                // so is not ignored.
                String type = obj.optString("type");
                switch (type) {
                    case "configCodec":
                        ignore = ignore6998Report.ignoreConfigCodec;
                        break;
                    case "configCodecRetry":
                        ignore = ignore6998Report.ignoreConfigCodecRetry;
                        break;
                    case "qualityEnhanceBlackList":
                        ignore = ignore6998Report.ignoreQualityEnhanceBlackList;
                        break;
                    case "openglRender":
                        ignore = ignore6998Report.ignoreOpenglRender;
                        break;
                    case "audioTrack":
                        ignore = ignore6998Report.ignoreAudioTrack;
                        break;
                    case "ultraIme":
                        ignore = ignore6998Report.ignoreUltraIme;
                        break;
                    case "createCodec":
                        ignore = ignore6998Report.ignoreCreateCodec;
                        break;
                    case "startCodec":
                        ignore = ignore6998Report.ignoreStartCodec;
                        break;
                    case "recreateCodec":
                        ignore = ignore6998Report.ignoreRecreateCodec;
                        break;
                    case "createCodecRetry":
                        ignore = ignore6998Report.ignoreCreateCodecRetry;
                        break;
                    case "startCodecRetry":
                        ignore = ignore6998Report.ignoreStartCodecRetry;
                        break;
                    case "stopCodec":
                        ignore = ignore6998Report.ignoreStopCodec;
                        break;
                    case "releaseCodec":
                        ignore = ignore6998Report.ignoreReleaseCodec;
                        break;
                    case "codecBufferError":
                        ignore = ignore6998Report.ignoreCodecBufferError;
                        break;
                    case "gameContainerStatus":
                        ignore = ignore6998Report.ignoreGameContainerStatus;
                        break;
                    case "releaseAndInitStartCodec":
                        ignore = ignore6998Report.ignoreReleaseAndInitStartCodec;
                        break;
                    case "gamePageStatus":
                        ignore = ignore6998Report.ignoreGamePageStatus;
                        break;
                    case "decodeDownResolutionFail":
                        ignore = ignore6998Report.ignoreDecodeDownResolutionFail;
                        break;
                    case "gsGameInfo":
                        ignore = ignore6998Report.ignoreGsGameInfo;
                        break;
                    case "gameState":
                        ignore = ignore6998Report.ignoreGameState;
                        break;
                    case "obreVoWechatFactor":
                        ignore = ignore6998Report.ignoreObreVoWechatFactor;
                        break;
                    case "obreVoWechatFactorClient":
                        ignore = ignore6998Report.ignoreObreVoWechatFactorClient;
                        break;
                    case "gamePad":
                        ignore = ignore6998Report.ignoreGamePad;
                        break;
                    case "gamePadVibrator":
                        ignore = ignore6998Report.ignoreGamePadVibrator;
                        break;
                    case "weChatFactor":
                        ignore = ignore6998Report.ignoreWeChatFactor;
                        break;
                    case "inputDeviceList":
                        ignore = ignore6998Report.ignoreInputDeviceList;
                        break;
                    case "requestVCConfigList":
                        ignore = ignore6998Report.ignoreRequestVCConfigList;
                        break;
                    case "requestVCConfigContent":
                        ignore = ignore6998Report.ignoreRequestVCConfigContent;
                        break;
                    case "inputDeviceAdd":
                        ignore = ignore6998Report.ignoreInputDeviceAdd;
                        break;
                    case "inputDeviceRemove":
                        ignore = ignore6998Report.ignoreInputDeviceRemove;
                        break;
                    case "reloadRenderView":
                        ignore = ignore6998Report.ignoreReloadRenderView;
                        break;
                }
            } else if (code == 6086) {
                JSONObject obj = new JSONObject(json);
                // Any body carrying vibrateType is handled here, whatever its type field says.
                if (obj.has("vibrateType")) {
                    // The current flag is returned, then set: the first vibrate report gives false
                    // and is sent, every later one gives true until reset.
                    ignore = ignoreVibrateReport.ignoreVibrateJson;
                    ignoreVibrateReport.ignoreVibrateJson = true;
                } else {
                    // Both named failure types follow the same read-then-set pattern on their own
                    // flag; any other type is not ignored and sets nothing.
                    String type = obj.optString("type");
                    switch (type) {
                        case "getVibratorFail":
                            ignore = ignoreVibrateReport.ignoreGetVibratorFail;
                            ignoreVibrateReport.ignoreGetVibratorFail = true;
                            break;
                        case "notHasVibrator":
                            ignore = ignoreVibrateReport.ignoreNotHasVibrator;
                            ignoreVibrateReport.ignoreNotHasVibrator = true;
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (JSONException e) {
            // malformed payloads are never ignored
        }
        // Only dropped reports are logged, with their code and raw body.
        if (ignore) {
            WLLog.debug_d(TAG, "ignore this report code:" + code + ",msg:" + json);
        }
        return ignore;
    }
}
