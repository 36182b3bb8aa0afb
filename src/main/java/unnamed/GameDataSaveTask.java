/*
 * Samples streaming statistics. Each run advances a counter on the owner, and only when it equals
 * WLCGStartService.logFreq does it build a GameData record. The record mixes fields of the GameMsg
 * with running counters and lists kept on the owner, is appended to the owner's touchPoints list,
 * and then those counters and lists are reset for the next interval. The list is then either
 * reported through ServiceHolder and emptied, or saved through SdkConnection.workUtils. The
 * owner's fields are read and written directly, so all sampling depends on this shared state.
 */
package unnamed;

import android.content.Context;

import com.obrevo.entities.GameData;
import com.obrevo.mobile.entity.GameMsg;
import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.log.WLLog;

import java.util.ArrayList;
import java.util.List;

public final class GameDataSaveTask implements Runnable {

    public final GameMsg gameMsg;
    public final WLCGGameAdapter owner;

    public GameDataSaveTask(WLCGGameAdapter wlcgGameAdapter, GameMsg gameMsg) {
        this.owner = wlcgGameAdapter;
        this.gameMsg = gameMsg;
    }

    @Override
    public final void run() {
        WLCGGameAdapter owner = this.owner;
        GameMsg gameMsg = this.gameMsg;
        try {
            // Example with logFreq 5: counter values 1 to 4 are only incremented, the call that
            // finds 5 records and sets the counter back to 1, so one record is built every 5 runs.
            int interval = WLCGStartService.logFreq;
            int counter = owner.gameDataCounter;
            // Only every interval-th message is recorded
            if (interval != counter) {
                owner.gameDataCounter = counter + 1;
            } else {
                owner.gameDataCounter = 1;
                GameData data = new GameData();
                // The values taken from owner fields rather than gameMsg are zeroed further down
                // once recorded, so each record covers only one interval.
                data.setAudioLost(owner.accumulatedFlow);
                data.setBandWidth(gameMsg.getBandWidth());
                data.setBitrate(gameMsg.getBitrate());
                data.setCartonTime(owner.receivedCount);
                data.setDecodecTime(gameMsg.getDecodecTime());
                data.setErrorMsg(gameMsg.getErrorMsg());
                data.setFps(gameMsg.getFps());
                data.setDropFrames(owner.serverFlag);
                data.setNetWorkDelay(gameMsg.getNetWorkDelay());
                data.setAudioCatonTime(owner.connectedCount);
                data.setServerFps(gameMsg.getServerFps());
                data.setPacketLossCont(gameMsg.getPacketLossCont());
                data.setPacketLossRate(gameMsg.getPacketLossRate());
                data.setPacketLossTime(gameMsg.getPacketLossTime());
                data.setDecodeFps(gameMsg.getDecodeFps());
                data.setRenderFps(gameMsg.getRenderFps());
                data.setNetWorkDelayUDP(gameMsg.getNetWorkDelayUDP());
                data.setNowTime(gameMsg.getNowTime());
                // Both lists are serialized here, before they are cleared below; clearing first
                // would store empty arrays.
                data.setAudioCartonList(GsonUtils.toJSONString(owner.receivedValues));
                data.setCartonTimeList(GsonUtils.toJSONString(owner.receivedCodes));
                data.setPacketLoss(gameMsg.getPacketLoss());
                data.setPacketTime(gameMsg.getPacketTime());
                data.setPacketTotal(gameMsg.getPacketTotal());
                data.setReceiveAudioNum(gameMsg.getReceiveAudioNum());
                data.setPlayAudioNum(gameMsg.getPlayAudioNum());
                data.setCurrentSetBitrate(owner.resetBitrate);
                data.setCurrentSetFps(owner.currentFps);
                data.setSrAvgTime(gameMsg.getSrAvgTime());
                data.setSrMaxTime(gameMsg.getSrMaxTime());
                data.setJank(gameMsg.getJank());
                data.setBigJank(gameMsg.getBigJank());
                data.setLargeJank(gameMsg.getLargeJank());
                data.setStrSession(gameMsg.getStrSession());
                data.setCurrentFlow(gameMsg.getCurrentFlow());
                data.setTotalFlow(gameMsg.getTotalFlow());
                data.setLatency(gameMsg.getLatency());
                data.setDownloadLimitInfo(gameMsg.getDownloadLimitInfo());
                data.setAudioBps(gameMsg.getAudioBps());
                data.setVideoAllBps(gameMsg.getVideoAllBps());
                data.setVideoFecBps(gameMsg.getVideoFecBps());
                data.setVideoFecPacketes(gameMsg.getVideoFecPacketes());
                data.setVideoPacketes(gameMsg.getVideoPacketes());
                data.setVideoPacketesLost(gameMsg.getVideoPacketesLost());
                data.setVideoRtxBps(gameMsg.getVideoRtxBps());
                data.setVideoRtxPacketes(gameMsg.getVideoRtxPacketes());
                data.setVideoSrcBps(gameMsg.getVideoSrcBps());
                data.setJitter(gameMsg.getJitter());
                data.setTimeJitter(gameMsg.getTimeJitter());
                data.setLastPacketReceived(gameMsg.getLastPacketReceived());
                // The list is created on first use and emptied completely once it holds more than
                // 200 entries, so it reaches at most 201 before starting over at 1.
                List gameDataList = owner.touchPoints;
                if (gameDataList == null) {
                    owner.touchPoints = new ArrayList<>();
                } else if (gameDataList.size() > 200) {
                    owner.touchPoints.clear();
                }
                owner.touchPoints.add(data);
                ArrayList audioCartonList = owner.receivedValues;
                if (audioCartonList != null && audioCartonList.size() > 0) {
                    owner.receivedValues.clear();
                }
                ArrayList cartonTimeList = owner.receivedCodes;
                if (cartonTimeList != null && cartonTimeList.size() > 0) {
                    owner.receivedCodes.clear();
                }
                owner.accumulatedFlow = 0;
                owner.receivedCount = 0;
                owner.serverFlag = 0;
                owner.connectedCount = 0;
                // Once lastFrameCount reaches gameDataUploadCount, the list is handed to the
                // uploader and emptied. Otherwise the whole list is cached.
                if (owner.lastFrameCount >= WLCGStartService.gameDataUploadCount) {
                    // The count is reset before reporting so the next upload waits for another
                    // full count.
                    owner.lastFrameCount = 0;
                    Context context = WLCGStartService.appContext;
                    List dataList = owner.touchPoints;
                    ServiceHolder.serviceInstance.reportSdkDetailInfo(context, dataList);
                    owner.touchPoints.clear();
                } else {
                    SdkConnection.workUtils.saveSdkDetailInfo(owner.touchPoints);
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed; fields already changed in this run stay
            // changed.
            WLLog.e(WLCGGameAdapter.TAG, "saveGameData has error:", e);
        }
    }
}
