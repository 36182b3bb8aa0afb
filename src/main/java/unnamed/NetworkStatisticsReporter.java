/*
 * Scores each game stats message for network quality from round-trip time and packet loss, and
 * sorts the score into a good, fair or poor level. A level is reported to the listener and to
 * ReportFactory under code 6087 right away if nothing has been reported yet. After that, a new
 * level is reported only once it has held for its configured number of consecutive samples.
 * Separately, the same messages are checked against a stuck-render pattern, and a key frame is
 * requested once enough matching samples arrive in a row. Both configurations are parsed from JSON
 * literals in the constructor, and onGameStart and onGameExit reset every counter so each session
 * starts fresh.
 */
package unnamed;

import android.content.Context;

import com.obrevo.entities.SoAlwaysDropFrameNiFConfig;
import com.obrevo.entities.StatisticNetworkConfigEntity;
import com.obrevo.mobile.entity.GameMsg;
import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.NetworkDescEntity;
import com.eldanex.bridge.listener.WLCGListener;

public final class NetworkStatisticsReporter implements GameLifeCallback2, NetworkStatisticsProtocol {
    public static final String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("StatisticsNetwork");
    /**
     * If parsing in the constructor fails, this default instance stays in use.
     */
    public StatisticNetworkConfigEntity networkConfig = new StatisticNetworkConfigEntity();
    public long sampleCount = 0;
    public long commonStreak = 0;
    public long goodStreak = 0;
    public long poorStreak = 0;
    /**
     * Null means no level has been reported this session, so the next scored sample is reported
     * whatever its streak.
     */
    public Integer lastNetworkValue = null;
    public SoAlwaysDropFrameNiFConfig frameConfig = new SoAlwaysDropFrameNiFConfig();
    /**
     * Counts consecutive samples that match the stuck-render bounds in frameConfig.
     */
    public int stuckFrameCount = 0;
    public boolean gameRunning = false;

    public NetworkStatisticsReporter() {
        try {
            // A parse failure here only prints the stack trace and leaves the field's default
            // instance in place.
            this.frameConfig = GsonUtils.parseObject("{\n  \"calculate\": true,\n  \"btLatencyMin\": 1,\n  \"btLatencyMax\": 100,\n  \"btPlrMin\": 0,\n  \"btPlrMax\": 5,\n  \"leFps\": 0,\n  \"lelBandwidth\": 0,\n  \"geServerFps\": 10,\n  \"geVideoPackets\": 1024,\n  \"stillCount\": 2\n}",
                    SoAlwaysDropFrameNiFConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            this.networkConfig = GsonUtils.parseObject(
                "{\n  \"rtt\": 50,\n  \"rttRatio\": 0.7,\n  \"plr\": 2,\n  \"plrRatio\": 0.3,\n  \"statisticsDelay\": 2,\n  \"goodScore\": 90,\n  \"commonScore\": 70,\n  \"goodReportPeriod\": 4,\n  \"commonReportPeriod\": 4,\n  \"poorReportPeriod\": 2\n}",
                    StatisticNetworkConfigEntity.class
                );
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void collectNetworkData(GameMsg gameMsg, WLCGListener listener) {
        String string;
        int number;
        long videoPackets = 0;
        this.sampleCount++;
        // Samples before statisticsDelay are not scored. With a delay of 2, the first sample is
        // skipped and the second is scored. The stuck-frame check below still runs on every
        // sample.
        if (this.sampleCount >= this.networkConfig.statisticsDelay) {
            long calRtt = gameMsg.getCalRtt();
            double calPlr = gameMsg.getCalPlr();
            RotationInfo createNetworkNormalizeInfo;
            if (calRtt <= 0L) {
                // no valid round trip time yet: mark the sample as invalid
                createNetworkNormalizeInfo = new RotationInfo(-1.0, true);
            } else {
                StatisticNetworkConfigEntity config = this.networkConfig;
                double rtt = config.rtt;
                // Only the overshoot above the configured baselines lowers the score. For example,
                // with rtt 80 against 50 at ratio 0.7, rttScore is 42. With plr 3 against 2 at
                // ratio 0.3, plrScore is 15. The score is then (int)(100-42)=58 and then
                // (int)(58-15)=43. The score can fall below zero.
                double rttScore = (calRtt - rtt) / rtt * config.rttRatio * 100.0;
                double plr = config.plr;
                double plrScore = (calPlr - plr) / plr * config.plrRatio * 100.0;
                // start from a full score and deduct the weighted overshoot of rtt and packet loss
                int score = 100;
                if (rttScore > 0.0) {
                    score = (int) (100 - rttScore);
                }
                if (plrScore > 0.0) {
                    score = (int) (score - plrScore);
                }
                WLLog.debug_d(logTag,
                        "collectNetworkData createNetworkNormalizeInfo: --score:" + score + "--rtt:" + calRtt
                        + "--rttScore:" + rttScore + "--plr:" + calPlr + "--plrScore:" + plrScore);
                createNetworkNormalizeInfo = new RotationInfo(score, false);
            }
            // The boolean carries the invalid-sample flag and angle carries the score. An invalid
            // sample changes no streak and reports nothing.
            if (!createNetworkNormalizeInfo.clockwise) {
                double d = createNetworkNormalizeInfo.angle;
                // With goodScore 90 and commonScore 70, a score of 95 gives value 20, 75 gives 10,
                // and 43 gives 1.
                if (d >= this.networkConfig.goodScore) {
                    string = WLCGResUtils.INSTANCE.getString(R.string.welin_game_networkstate_good);
                    number = 20;
                } else if (d >= this.networkConfig.commonScore) {
                    string = WLCGResUtils.INSTANCE.getString(R.string.welin_game_networkstate_fair);
                    number = 10;
                } else {
                    string = WLCGResUtils.INSTANCE.getString(R.string.welin_game_networkstate_poor);
                    number = 1;
                }
                boolean needReport = false;
                // Each level increments its own streak and zeroes the other two, so a streak
                // counts only uninterrupted samples. A sample at the last reported level never
                // reports again. For example, after good was reported and with poorReportPeriod 2,
                // the second poor sample in a row reports poor.
                switch (number) {
                    case 1:
                        this.goodStreak = 0L;
                        this.commonStreak = 0L;
                        this.poorStreak++;
                        Integer num = this.lastNetworkValue;
                        if (num == null || (num.intValue() != 1 && this.poorStreak >= this.networkConfig.poorReportPeriod)) {
                            needReport = true;
                        }
                        break;
                    case 10:
                        this.goodStreak = 0L;
                        this.commonStreak++;
                        this.poorStreak = 0L;
                        Integer num2 = this.lastNetworkValue;
                        if (num2 == null || (num2.intValue() != 10 && this.commonStreak >= this.networkConfig.commonReportPeriod)) {
                            needReport = true;
                        }
                        break;
                    case 20:
                        this.goodStreak++;
                        this.commonStreak = 0L;
                        this.poorStreak = 0L;
                        Integer num3 = this.lastNetworkValue;
                        if (num3 == null || (num3.intValue() != 20 && this.goodStreak >= this.networkConfig.goodReportPeriod)) {
                            needReport = true;
                        }
                        break;
                }
                WLLog.debug_d(logTag, "score: " + createNetworkNormalizeInfo.angle + "--lastNetworkValue:" + this.lastNetworkValue + "--value:" + number + "--desc:" + string + "--needReport:" + needReport);
                if (needReport) {
                    // Stored before sending so that later streaks are compared against this newly
                    // reported level.
                    this.lastNetworkValue = Integer.valueOf(number);
                    String networkStateJson = GsonUtils.toJSONString(new NetworkDescEntity(number, string));
                    // The same JSON payload goes to the listener and to ReportFactory with the
                    // application context.
                    listener.startGameInfo(6087, networkStateJson);
                    Context context = WLCGStartService.appContext;
                    ReportFactory.reportMessage(context, 6087, networkStateJson);
                }
            }
        }
        // This check runs on every sample, including those skipped by statisticsDelay, whenever
        // the calculate flag is set.
        SoAlwaysDropFrameNiFConfig soAlwaysDropFrameNiFConfig = this.frameConfig;
        if (soAlwaysDropFrameNiFConfig != null && soAlwaysDropFrameNiFConfig.calculate) {
            try {
                // An unparsable packet count leaves videoPackets at 0. Under the default
                // geVideoPackets of 1024, that fails the check below and resets the streak.
                videoPackets = Long.parseLong(gameMsg.getVideoPacketes());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // All eight bounds must hold. Latency and packet loss must fall within their ranges,
            // client fps and bandwidth must be at or below their limits (0 by default), and server
            // fps and video packets must be at or above theirs.
            if (gameMsg.getLatency() >= this.frameConfig.btLatencyMin && gameMsg.getLatency() <= this.frameConfig.btLatencyMax && gameMsg.getPacketLossRate() >= this.frameConfig.btPlrMin && gameMsg.getPacketLossRate() <= this.frameConfig.btPlrMax && gameMsg.getFps() <= this.frameConfig.leFps && gameMsg.getBandWidth() <= this.frameConfig.lelBandwidth && gameMsg.getServerFps() >= this.frameConfig.geServerFps && videoPackets >= this.frameConfig.geVideoPackets) {
                this.stuckFrameCount++;
                WLLog.d(logTag, "render frame is stuck");
                // With stillCount 2, the second matching sample in a row triggers the request. The
                // counter resets even when the session is not connected, so the request is skipped
                // and counting starts over.
                if (this.stuckFrameCount >= this.frameConfig.stillCount) {
                    WLLog.d(logTag, "request IFrame");
                    this.stuckFrameCount = 0;
                    GameSession session = GameConfigManager2.getInstance().gameActivity;
                    if (session.connectSucceeded) {
                        // command 13 asks the server for a new key frame
                        session.mediaCodecController.requestIFrame(13);
                        return;
                    }
                }
                return;
            }
            // Any sample that falls outside the bounds breaks the stuck streak.
            this.stuckFrameCount = 0;
        }
    }

    @Override
    public final void onGameExit(boolean z) {
        // Clearing lastNetworkValue makes the first scored sample of the next session report
        // immediately.
        this.gameRunning = false;
        this.sampleCount = 0L;
        this.goodStreak = 0L;
        this.commonStreak = 0L;
        this.poorStreak = 0L;
        this.stuckFrameCount = 0;
        this.lastNetworkValue = null;
    }

    /**
     * Pausing leaves all counters and streaks unchanged.
     */
    @Override
    public final void onGamePause() {
    }

    @Override
    public final void onGameResume() {
    }

    @Override
    public final void onGameStart(GameSchemeEnum gameSchemeEnum) {
        // Starting a session also restarts the statisticsDelay warm-up, because sampleCount
        // returns to 0.
        this.gameRunning = true;
        this.sampleCount = 0L;
        this.goodStreak = 0L;
        this.commonStreak = 0L;
        this.poorStreak = 0L;
        this.stuckFrameCount = 0;
        this.lastNetworkValue = null;
    }
}
