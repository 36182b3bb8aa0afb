/*
 * Turns a GameMsg snapshot of streaming metrics into a JSON string and passes it to the game
 * listener. The snapshot covers bitrate, frame rates, jank, latency, network delay, packet loss
 * and audio counts. A decodeType entry is added when the game parameter protocol service is
 * registered.
 */
package unnamed;

import com.obrevo.mobile.entity.GameMsg;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.eldanex.bridge.listener.WLCGListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameStatsReporter {
    /**
     * dataEntity must be non-null, because the first getter is called on it directly.
     * startGameListener may be null, in which case the JSON is built and thrown away.
     */
    public static void reportStatistics(GameMsg dataEntity, WLCGListener startGameListener) {
        JSONObject jsonObject = new JSONObject();
        // If any put throws JSONException, the keys after it are skipped. The object filled so far
        // is still delivered below.
        try {
            // Key names are part of what the listener receives, including the spellings
            // "decodecTime" and "netWorkDelay", so renaming one changes the output.
            jsonObject.put("nowTime", dataEntity.getNowTime());
            jsonObject.put("bitrate", dataEntity.getBitrate());
            jsonObject.put("bandWidth", dataEntity.getBandWidth());
            jsonObject.put("currentFlow", dataEntity.getCurrentFlow());
            jsonObject.put("totalFlow", dataEntity.getTotalFlow());
            jsonObject.put("serverFps", dataEntity.getServerFps());
            jsonObject.put("fps", dataEntity.getFps());
            jsonObject.put("decodeFps", dataEntity.getDecodeFps());
            jsonObject.put("renderFps", dataEntity.getRenderFps());
            jsonObject.put("decodecTime", dataEntity.getDecodecTime());
            jsonObject.put("jank", dataEntity.getJank());
            jsonObject.put("bigJank", dataEntity.getBigJank());
            jsonObject.put("latency", dataEntity.getLatency());
            jsonObject.put("netWorkDelay", dataEntity.getNetWorkDelay());
            jsonObject.put("netWorkDelayUDP", dataEntity.getNetWorkDelayUDP());
            jsonObject.put("packetLoss", dataEntity.getPacketLoss());
            jsonObject.put("packetLossCont", dataEntity.getPacketLossCont());
            jsonObject.put("packetLossRate", dataEntity.getPacketLossRate());
            jsonObject.put("packetLossTime", dataEntity.getPacketLossTime());
            jsonObject.put("packetTime", dataEntity.getPacketTime());
            jsonObject.put("packetTotal", dataEntity.getPacketTotal());
            jsonObject.put("receiveAudioNum", dataEntity.getReceiveAudioNum());
            jsonObject.put("playAudioNum", dataEntity.getPlayAudioNum());

            // The service is looked up on every report rather than cached.
            GameParamProtocol param = WLCGProtocolService.getService(GameParamProtocol.class);
            // decodeType is present only when the protocol service is registered. The cast assumes
            // the implementation is GameParamImpl and throws ClassCastException otherwise,
            // which the JSONException catch does not handle.
            if (param!=null) {
                jsonObject.put("decodeType", ((GameParamImpl) param).gameParam.getCodecTypeEnum().value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener receives one compact JSON string per call.
        if (startGameListener != null) {
            startGameListener.showGameStatisticsData(jsonObject.toString());
        }
    }
}
