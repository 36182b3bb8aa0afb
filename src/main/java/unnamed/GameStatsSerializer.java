package unnamed;

import com.obrevo.entities.GameData;
import com.eldanex.storage.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only a static helper and is not meant to be instantiated.
 */
public abstract class GameStatsSerializer {

    /**
     * A null or empty list gives null, not "[]". Callers must handle a null result.
     */
    public static String toJson(List<GameData> list) {
        if (list == null || list.isEmpty()) {
            return null;
        } else {
            List<HashMap<String, Object>> result = new ArrayList<>();
            for (GameData gameData : list) {
                HashMap<String, Object> map2 = new HashMap<>();
                // Scalar values are joined with "" so they are written as JSON strings. A null
                // getErrorMsg becomes the text "null".
                map2.put("w", gameData.getBandWidth() + "");
                map2.put("f", gameData.getFps() + "");
                map2.put("n", gameData.getNetWorkDelay() + "");
                map2.put("c", gameData.getCartonTime() + "");
                map2.put("d", gameData.getDropFrames() + "");
                map2.put("t", gameData.getNowTime() + "");
                map2.put("b", gameData.getBitrate() + "");
                map2.put("e", gameData.getErrorMsg() + "");
                map2.put("sf", gameData.getServerFps() + "");
                map2.put("act", gameData.getAudioCatonTime() + "");
                map2.put("dt", gameData.getDecodecTime() + "");

                map2.put("plr", gameData.getPacketLossRate() + "");
                map2.put("plc", gameData.getPacketLossCont() + "");
                map2.put("plt", gameData.getPacketLossTime() + "");
                map2.put("df", gameData.getDecodeFps() + "");
                map2.put("rf", gameData.getRenderFps() + "");
                map2.put("nudp", gameData.getNetWorkDelayUDP() + "");
                map2.put("aul", gameData.getAudioLost() + "");
                // From here on, values are stored as returned, so the JSON keeps their own types,
                // such as numbers or arrays. The short keys become the JSON field names; renaming
                // one changes the output.
                map2.put("actl", gameData.getAudioCartonList());
                map2.put("vctl", gameData.getCartonTimeList());
                map2.put("pln", gameData.getPacketLoss());
                map2.put("pt", gameData.getPacketTime());
                map2.put("ptl", gameData.getPacketTotal());

                map2.put("ran", gameData.getReceiveAudioNum());
                map2.put("pan", gameData.getPlayAudioNum());
                map2.put("csb", gameData.getCurrentSetBitrate());
                map2.put("csf", gameData.getCurrentSetFps());
                map2.put("sat", gameData.getSrAvgTime());
                map2.put("smt", gameData.getSrMaxTime());
                map2.put("j", gameData.getJank());
                map2.put("bj", gameData.getBigJank());
                map2.put("lj", gameData.getLargeJank());
                map2.put("ss", gameData.getStrSession());
                map2.put("cf", gameData.getCurrentFlow());
                map2.put("tf", gameData.getTotalFlow());
                map2.put("dl", gameData.getDownloadLimitInfo());
                map2.put("abs", gameData.getAudioBps());
                map2.put("vbs", gameData.getVideoAllBps());
                map2.put("vfbs", gameData.getVideoFecBps());
                map2.put("vfps", gameData.getVideoFecPacketes());
                map2.put("vps", gameData.getVideoPacketes());
                map2.put("vpl", gameData.getVideoPacketesLost());
                map2.put("vrb", gameData.getVideoRtxBps());
                map2.put("vrp", gameData.getVideoRtxPacketes());
                map2.put("vsb", gameData.getVideoSrcBps());

                map2.put("jt", gameData.getJitter());
                map2.put("tj", gameData.getTimeJitter());
                map2.put("lpr", gameData.getLastPacketReceived());
                result.add(map2);
            }
            return GsonUtils.toJSONString(result);
        }
    }
}
