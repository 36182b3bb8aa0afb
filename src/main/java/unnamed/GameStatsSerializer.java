/*
 * Turns a list of GameData samples into one JSON array string, with one object per sample and each
 * metric stored under a short key such as "f" or "plr". Null or empty input gives null instead of
 * JSON.
 */
package unnamed;

import com.obrevo.entities.GameData;
import com.eldanex.storage.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class GameStatsSerializer {

    /**
     * List order is kept, so the i-th JSON object describes the i-th sample; the static method
     * needs no instance of this abstract class.
     */
    public static String toJson(List<GameData> list) {
        // Callers must handle a null return, because an empty list does not produce the text "[]".
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            List<HashMap<String, Object>> result = new ArrayList<>();
            for (GameData gameData : list) {
                HashMap<String, Object> stats = new HashMap<>();
                // The first group of values is appended to "" so each is stored as a string: an
                // fps of 60 becomes "60", and a null object value becomes the four-letter string
                // "null".
                stats.put("w", gameData.getBandWidth() + "");
                stats.put("f", gameData.getFps() + "");
                stats.put("n", gameData.getNetWorkDelay() + "");
                stats.put("c", gameData.getCartonTime() + "");
                stats.put("d", gameData.getDropFrames() + "");
                stats.put("t", gameData.getNowTime() + "");
                stats.put("b", gameData.getBitrate() + "");
                stats.put("e", gameData.getErrorMsg() + "");
                stats.put("sf", gameData.getServerFps() + "");
                stats.put("act", gameData.getAudioCatonTime() + "");
                stats.put("dt", gameData.getDecodecTime() + "");

                stats.put("plr", gameData.getPacketLossRate() + "");
                stats.put("plc", gameData.getPacketLossCont() + "");
                stats.put("plt", gameData.getPacketLossTime() + "");
                stats.put("df", gameData.getDecodeFps() + "");
                stats.put("rf", gameData.getRenderFps() + "");
                stats.put("nudp", gameData.getNetWorkDelayUDP() + "");
                stats.put("aul", gameData.getAudioLost() + "");
                // From here on values go in unconverted, so lists and numbers keep their own JSON
                // type instead of becoming strings.
                stats.put("actl", gameData.getAudioCartonList());
                stats.put("vctl", gameData.getCartonTimeList());
                stats.put("pln", gameData.getPacketLoss());
                stats.put("pt", gameData.getPacketTime());
                stats.put("ptl", gameData.getPacketTotal());

                stats.put("ran", gameData.getReceiveAudioNum());
                stats.put("pan", gameData.getPlayAudioNum());
                stats.put("csb", gameData.getCurrentSetBitrate());
                stats.put("csf", gameData.getCurrentSetFps());
                stats.put("sat", gameData.getSrAvgTime());
                stats.put("smt", gameData.getSrMaxTime());
                stats.put("j", gameData.getJank());
                stats.put("bj", gameData.getBigJank());
                stats.put("lj", gameData.getLargeJank());
                stats.put("ss", gameData.getStrSession());
                stats.put("cf", gameData.getCurrentFlow());
                stats.put("tf", gameData.getTotalFlow());
                stats.put("dl", gameData.getDownloadLimitInfo());
                stats.put("abs", gameData.getAudioBps());
                stats.put("vbs", gameData.getVideoAllBps());
                stats.put("vfbs", gameData.getVideoFecBps());
                stats.put("vfps", gameData.getVideoFecPacketes());
                stats.put("vps", gameData.getVideoPacketes());
                stats.put("vpl", gameData.getVideoPacketesLost());
                stats.put("vrb", gameData.getVideoRtxBps());
                stats.put("vrp", gameData.getVideoRtxPacketes());
                stats.put("vsb", gameData.getVideoSrcBps());

                stats.put("jt", gameData.getJitter());
                stats.put("tj", gameData.getTimeJitter());
                stats.put("lpr", gameData.getLastPacketReceived());
                // Each map is a fresh HashMap, so key order inside each JSON object is not fixed.
                result.add(stats);
            }
            // The list of maps is serialized in one call, giving an array such as
            // [{"f":"60",...},{...}].
            return GsonUtils.toJSONString(result);
        }
    }
}
