/*
 * Gathers streaming samples (fps, bitrate, ping, bandwidth, loss, jank, signal) and reports batch
 * summaries through AppEventTrack, tagged with sessionId. recordSample is the entry point: it
 * ignores samples until one has ping above 5 or fps above 10, then appends to each list. When
 * thirty samples are held, it calls every report method and clears all lists before appending the
 * new sample. The numeric reports sort the shared lists in place, so the order of the report calls
 * shapes what reportJankDetail sends.
 */
package unnamed

import androidx.collection.ArrayMap
import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.Event
import com.zennorio.xianjian.mi.bean.GameNetInfo
import com.welbenia.common.network.NetworkHelper
import java.math.RoundingMode
import java.text.DecimalFormat

class NetworkStatsCollector(private val sessionId: String) {
    private val fpsList = mutableListOf<Int>()
    private val bitrateList = mutableListOf<Int>()
    private val pingList = mutableListOf<Int>()
    private val bandwidthList = mutableListOf<Int>()
    /**
     * Holds only loss values within 0..100, so it can be shorter than the other lists.
     */
    private val lossRateList = mutableListOf<Double>()
    /**
     * One-decimal pattern used for the loss average; formatValue sets its rounding mode on each
     * call.
     */
    private val decimalFormat = DecimalFormat("0.0")
    private val jankList = mutableListOf<Int>()
    private val bigJankList = mutableListOf<Int>()
    private val singalList = mutableListOf<Int>()
    /**
     * Latest displayLevel seen, sent only with the bitrate report.
     */
    private var videoQuality: Int = 0

    /**
     * Returns [avg to one decimal, max, min, median] as strings, or an empty list for no data, and
     * sorts data in place; e.g. [2.0, 0.5, 1.0] gives "1.2", "2.0", "0.5", "1.0".
     */
    fun summarizeDoubles(data: MutableList<Double>): List<String> {
        val res: MutableList<String> = ArrayList()
        if (data.isEmpty()) {
            return res
        }
        val avg = data.average()
        val max = data.maxOrNull() ?: 0.0
        val min = data.minOrNull() ?: 0.0
        data.sort()
        // Picks the lower middle for even sizes: with size 4, (4-1)/2 = 1.
        val median = data[(data.size - 1) / 2]
        res.add(formatValue(avg))
        res.add(max.toString() + "")
        res.add(min.toString() + "")
        res.add(median.toString() + "")
        return res
    }


    /**
     * Returns [avg, max, min, median], or an empty list, and sorts data in place; toInt truncates
     * the average, e.g. [10, 11] gives avg 10.5 → 10 and median at index 0 → 10.
     */
    fun summarizeInts(data: MutableList<Int>): List<Int> {
        val res: MutableList<Int> = ArrayList()
        if (data.isEmpty()) {
            return res
        }
        val avg = data.average()
        val max = data.maxOrNull() ?: 0
        val min = data.minOrNull() ?: 0
        data.sort()
        val median = data[(data.size - 1) / 2]
        res.add(avg.toInt())
        res.add(max)
        res.add(min)
        res.add(median)
        return res
    }


    /**
     * Rounds half up to one decimal, e.g. 1.25 → "1.3" and 3.0 → "3.0"; returns "0" if formatting
     * throws.
     */
    fun formatValue(value: Double): String {
        var formattedValue = "0"
        try {
            decimalFormat.roundingMode = RoundingMode.HALF_UP
            formattedValue = decimalFormat.format(value)
        } catch (e: Exception) {
        }
        return formattedValue
    }

    fun reportBandwidth() {
        val data = summarizeInts(bandwidthList)
        // An empty summary means no samples since the last flush, so no event is sent; each
        // summary report has the same guard.
        if (data.isEmpty()) return
        AppEventTrack.getInstance().trackEventWithTip(
            Event.EVENT_SESSION.name,
            "712.0.0.0.20338",
            ArrayMap<String, String>().apply {
                put("avg_bandwidth", data[0].toString())
                put("max_bandwidth", data[1].toString())
                put("min_bandwidth", data[2].toString())
                put("median_bandwidth", data[3].toString())
                put("sessionId", sessionId)
            })
    }

    fun reportPing() {
        val data = summarizeInts(pingList)
        if (data.isEmpty()) return
        AppEventTrack.getInstance().trackEventWithTip(
            Event.EVENT_SESSION.name,
            "712.0.0.0.20226",
            ArrayMap<String, String>().apply {
                put("avg_ping", data[0].toString())
                put("max_ping", data[1].toString())
                put("min_ping", data[2].toString())
                put("median_ping", data[3].toString())
                put("sessionId", sessionId)
            })
    }

    fun reportFps() {
        val data = summarizeInts(fpsList)
        if (data.isEmpty()) return
        AppEventTrack.getInstance().trackEventWithTip(
            Event.EVENT_SESSION.name,
            "712.0.0.0.20224",
            ArrayMap<String, String>().apply {
                put("avg_fps", data[0].toString())
                put("max_fps", data[1].toString())
                put("min_fps", data[2].toString())
                put("median_fps", data[3].toString())
                put("sessionId", sessionId)
            })
    }

    /**
     * Latches true on the first qualifying sample and is never reset, so samples before it are
     * discarded.
     */
    private var started = false
    private var lastFlushTime = 0L
    /**
     * videoQuality is updated before the started check, so even a discarded sample changes the
     * quality reported later.
     */
    fun recordSample(gameNetInfo: GameNetInfo, displayLevel: Int) {
        try {
            this.videoQuality = displayLevel
            val fps = gameNetInfo.fps
            val bitrate = gameNetInfo.bitrate
            val ping = gameNetInfo.latency
            val bandwidth = gameNetInfo.bandWidth
            val loss = gameNetInfo.packetLossRate
            val jank = gameNetInfo.jank
            val bigJank = gameNetInfo.bigJank
            val singal = gameNetInfo.singal
            if (ping > 5 || fps > 10) {
                started = true
            }
            if (!started) {
                return
            }
            // Runs when 30 samples are held: the reports cover those 30, the lists are cleared,
            // and the current sample then starts the next batch.
            if (fpsList.size > 29) {
                reportFps()
                reportBitrate()
                reportPing()
                reportBandwidth()
                reportLossRate()
                reportJankDetail()
                fpsList.clear()
                bitrateList.clear()
                pingList.clear()
                bandwidthList.clear()
                jankList.clear()
                bigJankList.clear()
                singalList.clear()
                lossRateList.clear()
                lastFlushTime = System.currentTimeMillis()
            }
            fpsList.add(fps)
            bitrateList.add(bitrate)
            pingList.add(ping)
            bandwidthList.add(bandwidth)
            jankList.add(jank)
            bigJankList.add(bigJank)
            singalList.add(singal)
            // 仅记录合法的丢包率
            if (loss in 0.0..100.0) {
                lossRateList.add(loss)
            }
        } catch (e: Exception) {
        }
    }

    // 卡顿详细
    fun reportJankDetail() {
        // Sends the raw lists as toString text, e.g. "[3, 1]", plus the signal type. When this is
        // called from the flush, the fps, bitrate, ping, bandwidth and loss lists are already
        // sorted, while jank, bigjank and singal keep arrival order.
        val signalType = NetworkHelper.instance.signalType()
        Logger.log("jankList size = ${jankList.size}")
        Logger.log("bigJankList size = ${bigJankList.size}")
        AppEventTrack.getInstance().trackEventWithTip(
            Event.EVENT_SESSION.name,
            "",
            ArrayMap<String, String>().apply {
                put("jank", jankList.toString())
                put("bigjank", bigJankList.toString())
                put("fps", fpsList.toString())
                put("bitrate", bitrateList.toString())
                put("ping", pingList.toString())
                put("band_width", bandwidthList.toString())
                put("lossPack", lossRateList.toString())
                put("singal", singalList.toString())
                put("singal_type", signalType.toString())
            })
        // Only the jank lists are cleared here; the flush in recordSample clears the others.
        jankList.clear()
        bigJankList.clear()
    }

    fun reportLossRate() {
        // summarizeDoubles already returns strings, so the values go into the map as they are.
        val data = summarizeDoubles(lossRateList)
        if (data.isEmpty()) return
        AppEventTrack.getInstance().trackEventWithTip(
            Event.EVENT_SESSION.name,
            "712.0.0.0.21803",
            ArrayMap<String, String>().apply {
                put("avg_lossPack_rate", data[0])
                put("max_lossPack_rate", data[1])
                put("min_lossPack_rate", data[2])
                put("median_lossPack_rate", data[3])
                put("sessionId", sessionId)
            })
    }

    fun reportBitrate() {
        val data = summarizeInts(bitrateList)
        if (data.isEmpty()) return
        AppEventTrack.getInstance().trackEventWithTip(
            Event.EVENT_SESSION.name,
            "712.0.0.0.20225",
            ArrayMap<String, String>().apply {
                put("avg_bitrate", data[0].toString())
                put("max_bitrate", data[1].toString())
                put("min_bitrate", data[2].toString())
                put("median_bitrate", data[3].toString())
                put("sessionId", sessionId)
                put("video_quality", videoQuality.toString())
            })
    }
}
