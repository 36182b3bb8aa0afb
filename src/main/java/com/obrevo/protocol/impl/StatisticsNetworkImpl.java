/*
 * Keeps a sliding window of the latest 60 GameMsg samples of round-trip time and packet loss, and
 * periodically grades network quality from it. doStatistics feeds samples in. Once the window
 * first fills, and afterwards whenever the running count is a multiple of 10, collectNetworkData
 * scores each sample as an NQI, averages the scores and maps the average to a NetworkStateEnum. It
 * pushes that state to the listener under code 6087 and reports a detail JSON when the state
 * changes or is POOR. The normalization limits and weights start from DefaultConfig, can be
 * overridden with positive values from PaaS config, and are restored by updateConfig.
 */
package com.obrevo.protocol.impl;

import com.obrevo.entities.NetworkNormalizeInfoEntity;
import com.obrevo.entities.NetworkStateEntity;
import com.obrevo.entities.NetworkStateEnum;
import com.obrevo.mobile.entity.GameMsg;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.eldanex.bridge.entity.NetworkDescEntity;
import com.eldanex.bridge.listener.WLCGListener;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReportFactory;
import unnamed.NetworkStatistics;

public class StatisticsNetworkImpl implements NetworkStatistics {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("StatisticsNetwork");
    //第一次上报所需的数据条数
    private static final int first_statistics_time = 60;
    //之后的上报间隔（条数）
    private static final int statistics_period_time = 10;
    /**
     * Limits and weights used to normalize each sample; parsePaasConfigData replaces them and
     * updateConfig restores the defaults.
     */
    private int mRttMax = NetworkStatistics.DefaultConfig.rttMax;
    private double mRttWeight = NetworkStatistics.DefaultConfig.rttWeight;
    private int mPlrMax = NetworkStatistics.DefaultConfig.plrMax;
    private double mPlrWeight = NetworkStatistics.DefaultConfig.plrWeight;

    /**
     * Oldest sample at the head; it never holds more than 60 entries, and holds exactly 60
     * whenever collectNetworkData runs.
     */
    private LinkedList<GameMsg> mGameMsgList = new LinkedList<GameMsg>();
    /**
     * Counts every sample accepted since the last game start or exit; it is not capped and drives
     * the reporting schedule.
     */
    private int doStatisticsCount = 0;

    //最近一次的网络网络状态
    private NetworkStateEnum lastNetworkStateEnum = null;

    /**
     * Scores the current window, tells the listener the resulting state, and decides whether to
     * report the details; lastNetworkStateEnum carries the previous state between runs.
     */
    private void collectNetworkData(WLCGListener wlcgListener) {
        double sumNqi = 0;
        double sumPlr = 0;
        double sumRtt = 0;

        double avgNqi = 0;
        double avgPlr = 0;
        double avgRtt = 0;

        Iterator<GameMsg> iterator = mGameMsgList.iterator();
        while (iterator.hasNext()) {
            GameMsg gameMsg = iterator.next();
            NetworkNormalizeInfoEntity networkInfo = createNetworkNormalizeInfo(gameMsg);
            sumNqi += networkInfo.getNqi();
            sumRtt += networkInfo.getRtt();
            sumPlr += networkInfo.getPlr();
        }
        // Each average is rounded to two decimal places before use, so the state is derived from
        // the rounded NQI.
        avgNqi = sumNqi / mGameMsgList.size();
        avgNqi = WLCGConfigUtils.keepDecimalPlaces(avgNqi, 2);
        avgRtt = sumRtt / mGameMsgList.size();
        avgRtt = WLCGConfigUtils.keepDecimalPlaces(avgRtt, 2);
        avgPlr = sumPlr / mGameMsgList.size();
        avgPlr = WLCGConfigUtils.keepDecimalPlaces(avgPlr, 2);

        NetworkStateEnum networkStateEnum = NetworkStateEnum.create(avgNqi);

        WLLog.debug_d(StatisticsNetworkImpl.TAG, "doStatistics: " + avgNqi + "," + networkStateEnum.getDesc());

        NetworkDescEntity networkDescEntity = new NetworkDescEntity(networkStateEnum.getValue(), networkStateEnum.getDesc());
        // The listener gets the state value and description on every run, whether or not the state
        // changed.
        wlcgListener.startGameInfo(6087, GsonUtils.toJSONString(networkDescEntity));

        //取近1分钟数据
        NetworkStateEntity networkStateEntity = collect_1m_NetworkInfo();
        // NQI is this window's average score; the RTT and loss figures come from
        // collect_1m_NetworkInfo over the same list.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("desc", networkStateEnum.getDesc());
            jsonObject.put("NQI", avgNqi);
            jsonObject.put("RMAX", networkStateEntity.getRtt_max());
            jsonObject.put("1M_ARTT", networkStateEntity.getRtt_avg());
            jsonObject.put("RSD", networkStateEntity.getRtt_std_dev());

            jsonObject.put("PMAX", networkStateEntity.getPlr_max());
            jsonObject.put("1M_APLR", networkStateEntity.getPlr_avg());
            jsonObject.put("PSD", networkStateEntity.getPlr_std_dev());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //网络状态变化时记录埋点 or 网络为差则记录
        if (lastNetworkStateEnum != null && lastNetworkStateEnum != networkStateEnum
                || networkStateEnum == NetworkStateEnum.POOR) {
            // Since && binds tighter than ||, a report goes out when a previous state exists and
            // differs, or on any POOR result; on the first run after construction only POOR
            // triggers it.
            ReportFactory.reportMessage(WLCGStartService.sContext, 6087, jsonObject.toString());
        }
        // Not cleared by onGameStart or onGameExit, so the first run of a new game compares
        // against the last state of the previous one.
        lastNetworkStateEnum = networkStateEnum;
    }

    /**
     * Maps a sample to scores: part = (max - value) * weight / max, clamped at 0. For example,
     * with max 200, weight 0.5 and rtt 50, the score is 150 * 0.5 / 200 = 0.375. A value at or
     * above max scores 0. NQI is the sum of the RTT and loss parts, so lower latency and loss give
     * a higher NQI.
     */
    private NetworkNormalizeInfoEntity createNetworkNormalizeInfo(GameMsg gameMsg) {
        long rtt = gameMsg.getCalRtt();
        double plr = gameMsg.getCalPlr();
        double rtt_normalize = (this.mRttMax - rtt) * this.mRttWeight / this.mRttMax;
        if (rtt_normalize < 0) {
            WLLog.w(TAG, "计算出来的rtt归一化小于0，默认使用0" + ",rtt=" + rtt + ",rttValue=" + rtt_normalize);
            rtt_normalize = 0;
        }

        double plr_normalize = (this.mPlrMax - plr) * this.mPlrWeight / this.mPlrMax;
        if (plr_normalize < 0) {
            WLLog.w(TAG, "计算出来的丢包率归一化小于0，默认使用0" + ",plr=" + plr + ",plrValue=" + plr_normalize);
            plr_normalize = 0;
        }
        NetworkNormalizeInfoEntity normalizeInfoEntity = new NetworkNormalizeInfoEntity();
        normalizeInfoEntity.setRtt(rtt_normalize);
        normalizeInfoEntity.setPlr(plr_normalize);
        normalizeInfoEntity.setNqi(rtt_normalize + plr_normalize);
        return normalizeInfoEntity;
    }

    @Override
    public NetworkStateEntity collect_1m_NetworkInfo() {
        // Works in two passes over the window: max and sum, then squared deviations from the mean.
        // For RTTs 10, 20, 30, the mean is 20 and the squared sum is 200. 200/3 truncates to 66
        // through the long casts, and sqrt(66) gives 8.12.
        long rtt_max = 0;
        double rtt_avg = 0;
        long rtt_sum = 0;
        long rtt_variance = 0;
        double rtt_std_dev = 0;

        double plr_max = 0;
        double plr_avg = 0;
        double plr_sum = 0;
        double plr_variance = 0;
        double plr_std_dev = 0;

        NetworkStateEntity networkStateEntity = new NetworkStateEntity();
        int size = mGameMsgList.size();
        WLLog.d(TAG, "collect_1m_NetworkInfo,size= " + size);

        //统计最大值，求和
        Iterator<GameMsg> rttIterator = mGameMsgList.iterator();
        while (rttIterator.hasNext()) {
            GameMsg node = rttIterator.next();
            long rtt = node.getCalRtt();
            double plr = node.getCalPlr();
            if (rtt_max < rtt) {
                rtt_max = rtt;
            }
            if (plr_max < plr) {
                plr_max = plr;
            }
            rtt_sum = rtt_sum + rtt;
            plr_sum += plr;
        }
        //计算平均值 = 求和/个数
        rtt_avg = (rtt_sum * 1.0) / size;

        //计算平均值 = 求和/个数
        plr_avg = (plr_sum * 1.0) / size;

        //计算标准差 = 方差开根号
        //1.计算方差 = 求和((当前值 -平均值) ^ 2) / 个数
        Iterator<GameMsg> rttVarianceIterator = mGameMsgList.iterator();
        while (rttVarianceIterator.hasNext()) {
            GameMsg node = rttVarianceIterator.next();
            long rtt = node.getCalRtt();
            double plr = node.getCalPlr();
            rtt_variance = (long) (rtt_variance + Math.pow(rtt - rtt_avg, 2));
            plr_variance = plr_variance + Math.pow(plr - plr_avg, 2);
        }
        //2.计算标准差
        rtt_std_dev = Math.sqrt((long) (rtt_variance / (size * 1.0)));
        plr_std_dev = Math.sqrt(plr_variance / (size * 1.0));

        // Every value except RTT max is rounded to two decimal places.
        networkStateEntity.setRtt_max((long) rtt_max);
        networkStateEntity.setRtt_avg(WLCGConfigUtils.keepDecimalPlaces(rtt_avg, 2));
        networkStateEntity.setRtt_std_dev(WLCGConfigUtils.keepDecimalPlaces(rtt_std_dev, 2));

        networkStateEntity.setPlr_max(WLCGConfigUtils.keepDecimalPlaces(plr_max, 2));
        networkStateEntity.setPlr_avg(WLCGConfigUtils.keepDecimalPlaces(plr_avg, 2));
        networkStateEntity.setPlr_std_dev(WLCGConfigUtils.keepDecimalPlaces(plr_std_dev, 2));
        return networkStateEntity;
    }

    /**
     * Statistics run before the new sample is added. The 61st call therefore scores samples 1 to
     * 60, drops sample 1 and then adds the new one. Later runs happen when the count reaches 70,
     * 80 and so on, each over the 60 samples that came before the current one.
     */
    @Override
    public void doStatistics(GameMsg gameMsg, WLCGListener wlcgListener) {
        //最多保留60条数据，满后移除最早的一条
        if (doStatisticsCount >= first_statistics_time) {
            //第一次满60条时统计，之后每10条统计一次
            if (doStatisticsCount == first_statistics_time || doStatisticsCount % statistics_period_time == 0) {
                collectNetworkData(wlcgListener);
            }
            // Dropping the oldest sample before the offer keeps the window at 60.
            mGameMsgList.removeFirst();
        }
        mGameMsgList.offer(gameMsg);
        doStatisticsCount++;
    }

    @Override
    public void onGameExit(boolean data) {
        // Restarts the schedule, so another 60 samples must arrive before the next run.
        doStatisticsCount = 0;
        mGameMsgList.clear();
    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameStart(GameSchemeEnum gameSchemeEnum) {
        // Same reset as on exit, so samples from a previous game never mix into the new one.
        doStatisticsCount = 0;
        mGameMsgList.clear();
    }

    @Override
    public void parsePaasConfigData(JSONObject jsonObject) {
        //最大联通时间
        int rtt_max = jsonObject.optInt("rtt_max", 0);
        if (rtt_max > 0) {
            this.mRttMax = rtt_max;
        }

        //联通时间归一化的权重
        double rtt_weight = jsonObject.optDouble("rtt_weight", 0);
        if (rtt_weight > 0) {
            this.mRttWeight = rtt_weight;
        }

        //最大平台丢包率
        int loss_max = jsonObject.optInt("loss_max", 0);
        if (loss_max > 0) {
            this.mPlrMax = loss_max;
        }

        //丢包两归一化的权重
        double loss_weight = jsonObject.optDouble("loss_weight", 0);
        if (loss_weight > 0) {
            this.mPlrWeight = loss_weight;
        }

        WLLog.d(TAG, "parsePaasConfigData,rtt_max=" + rtt_max + ",rtt_weight=" + rtt_weight
                + ",loss_max=" + loss_max + ",loss_weight=" + loss_weight);
    }

    @Override
    public void updateConfig() {
        // Drops any PaaS overrides; parsePaasConfigData must run again to reapply them.
        this.mRttMax = NetworkStatistics.DefaultConfig.rttMax;
        this.mRttWeight = NetworkStatistics.DefaultConfig.rttWeight;
        this.mPlrMax = NetworkStatistics.DefaultConfig.plrMax;
        this.mPlrWeight = NetworkStatistics.DefaultConfig.plrWeight;
    }


}
