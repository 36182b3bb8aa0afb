/*
 * Turns measured playback counters into a codec and frame-rate suggestion and reports it.
 * suggestCodecConfig converts decode and render frame totals into per-second rates. It picks one
 * of four VideoCodecFpsEnum values by comparing those rates with the Constants2 thresholds, hands
 * the choice to session.callback, and, when asked, logs it as event 6318. returnDefaultSuggest
 * skips measurement and always delivers and logs H264_30. Both methods need session to be set
 * before they run.
 */
package unnamed;

import com.obrevo.check_playperformance.checkplay.BaseCheckVideoPlay;
import com.obrevo.check_playperformance.entity.VideoPlayPerformance;
import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.StorageProtol;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.entity.VideoCodecFpsEnum;

import org.json.JSONObject;

/**
 * Suggests a codec config from the measured decode and render fps.
 */
public final class VideoPlayPerfChecker implements CheckPlayPerformanceProtocol {

    public final static String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CheckPlayPerf");

    public RemoteVideoDownloader tracker;
    /**
     * Must be assigned before either suggest method is called, since both dereference
     * session.callback.
     */
    public CheckPlayPerformanceCallback session;
    public BaseCheckVideoPlay settings;
    public StorageProtol storage;

    public VideoPlayPerfChecker() {
        WLLog.d(TAG, "create");
    }

    /**
     * 提出建议配置
     */
    public final void suggestCodecConfig(VideoPlayPerformance vpp, String videoType, boolean save2Remote) {
        // The totals are treated as frame counts over getCurrentPlayTime milliseconds, so fps =
        // total * 1000 / time, rounded up. For example, 1500 frames over 25000 ms gives 60. A play
        // time of zero gives Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or
        // 0.
        int decodeFps = (int) Math.ceil((vpp.getDecodeFpsTotal() * 1000f) / vpp.getCurrentPlayTime());
        int renderFps = (int) Math.ceil((vpp.getRenderFpsTotal() * 1000f) / vpp.getCurrentPlayTime());
        WLLog.d("VideoCodecFps", "decodeFps=" + decodeFps + " renderFps=" + renderFps);
        WLLog.d("VideoCodecFps", "decodeFpsThreshold=" + Constants2.decodeFpsThreshold + " renderFpsThreshold=" + Constants2.renderFpsThreshold);

        /**
         *
         * 带策略的返回推荐配置
         */

        VideoCodecFpsEnum suggestion;

        // The decode rate picks the codec, with H265 at or above its threshold. The render rate
        // then picks 60 or 30. For example, with thresholds 45 and 30, decode 50 and render 25
        // yield H265_30.
        if (decodeFps >= Constants2.decodeFpsThreshold) {
            /** H265 */
            if (renderFps >= Constants2.renderFpsThreshold) {
                suggestion = VideoCodecFpsEnum.H265_60;
            } else {
                suggestion = VideoCodecFpsEnum.H265_30;
            }

        } else {
            /** H264 */
            if (renderFps >= Constants2.renderFpsThreshold) {
                suggestion = VideoCodecFpsEnum.H264_60;
            } else {
                suggestion = VideoCodecFpsEnum.H264_30;
            }
        }

        // The callback fires whatever save2Remote says, and before any remote report.
        session.callback.onSuggestCodecConfig(suggestion);

        if (save2Remote) {
            //上报推荐配置
            WLLog.d(TAG, "suggestConfig will send2SdkInfo");
            // The logged value is the suggestion name, the video type and the threshold config,
            // joined by underscores.
            String prefix = suggestion.toString() + "_" + videoType + "_";
            String fpsConfig;
            try {
                JSONObject json = new JSONObject();
                json.put("cDecodeFps", Constants2.decodeFpsThreshold);
                json.put("cRenderFps", Constants2.renderFpsThreshold);
                fpsConfig = json.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // If building the JSON throws, the value falls back to the two thresholds joined
                // by an underscore, e.g. 45_30.
                fpsConfig = Constants2.decodeFpsThreshold + "_" + Constants2.renderFpsThreshold;
            }
            WLCGStartService.logPoint(6318, prefix + fpsConfig);
        }

    }

    /**
     * Fallback path where caseType names the reason and fills the slot videoType uses in the
     * logged prefix. Unlike suggestCodecConfig, this always sends the report.
     */
    public final void returnDefaultSuggest(String caseType) {
        /** H264 */
        WLLog.e(TAG, "because [" + caseType + "] will retrun the defult config!!!");
        VideoCodecFpsEnum vcfe = VideoCodecFpsEnum.H264_30;
        WLLog.d(TAG, "retrunDefaultSuggest" + vcfe.name());
        session.callback.onSuggestCodecConfig(vcfe);
        String prefix = vcfe.name() + "_" + caseType + "_";
        String fpsConfig;
        try {
            JSONObject json = new JSONObject();
            json.put("cDecodeFps", Constants2.decodeFpsThreshold);
            json.put("cRenderFps", Constants2.renderFpsThreshold);
            fpsConfig = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            fpsConfig = Constants2.decodeFpsThreshold + "_" + Constants2.renderFpsThreshold;
        }
        WLCGStartService.logPoint(6318, prefix + fpsConfig);
    }
}
