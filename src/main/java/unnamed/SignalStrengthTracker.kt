/*
 * Samples signal strength into a list. About every 29 seconds, or on a network type change, it
 * reports the average, max, min and median as a session event and starts a new window. It
 * registers with NetworkMonitor on construction, so unregister must be called to release it.
 * Callers drive sampling by calling sampleSignal repeatedly, and the first call also starts the
 * window clock.
 */
package unnamed

import androidx.collection.ArrayMap

import com.cloud.common.track.AppEventTrack
import com.cloud.common.track.Event
import com.welbenia.common.network.NetworkHelper
import com.welbenia.common.network.NetworkMonitor

import java.util.ArrayList

class SignalStrengthTracker(val signalManager: NetworkSignalManager) : NetworkMonitor.NetworkChangeListener {
    val signalSamples: MutableList<Int> = ArrayList()
    var lastSampleTime = 0L
    /**
     * Set in init and overwritten just before each report; it is only read for the event.
     */
    private var signalType:Int=-1;

    init {
        signalType=NetworkHelper.currentNetworkType;
        NetworkMonitor.addListener(this)
    }

    fun summarize(list: MutableList<Int>): List<Int> {
        val returnList: MutableList<Int> = ArrayList()
        // Empty input returns an empty list, which makes reportSignalStats skip reporting.
        if (list.isEmpty()) return returnList
        val avg = list.average().toInt()
        val max = list.maxOrNull() ?: 0
        val min = list.minOrNull() ?: 0
        // Sorts the caller's list in place. With an even count the lower middle is taken, so
        // [3,7,9,10] gives median index 1, value 7, and an average of 7.25 truncated to 7.
        list.sort()
        val median = list[(list.size - 1) / 2]
        returnList.add(avg)
        returnList.add(max)
        returnList.add(min)
        returnList.add(median)
        return returnList
    }

    fun getSignalStrength(): Int {
        return signalManager.getSignalInfo().getStrength()
    }

    fun getSignalType(): Int {
        return signalManager.getSignalInfo().getType()
    }

    fun unregister() {
        NetworkMonitor.removeListener(this)
    }

    fun reportSignalStats() {
        val the4 = summarize(signalSamples)
        if (the4.isEmpty()) return
        // The type comes from NetworkHelper at report time, not from getSignalType.
        signalType=NetworkHelper.currentNetworkType
        AppEventTrack.getInstance().trackEventWithTip(
            Event.EVENT_SESSION.name,
            "712.0.0.0.20658",
            ArrayMap<String, String>().apply {
                put("singal_type", signalType.toString())
                put("avg_singal_strength", the4[0].toString())
                put("max_singal_strength", the4[1].toString())
                put("min_singal_strength", the4[2].toString())
                put("median_singal_strength", the4[3].toString())
            }
        )
    }

    fun sampleSignal(force: Boolean = false) {
        // Exceptions are swallowed. If reportSignalStats throws, the clear and timer reset are
        // skipped, so the window keeps its samples.
        try {
            if (lastSampleTime == 0L) {
                lastSampleTime = System.currentTimeMillis()
            }
            // A report replaces a sample, so the call that crosses 29 seconds, or a forced one,
            // records no new strength.
            if (System.currentTimeMillis() - lastSampleTime > 29000L || force) {
                reportSignalStats()
                signalSamples.clear()
                lastSampleTime = System.currentTimeMillis()
            } else {
                val signalStrength = getSignalStrength()
                signalSamples.add(signalStrength)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onNetworkTypeChanged(state: Int) {
        Logger.debug("NetworkTrack  onNetworkChanged : $state")
        // A type change forces a report, closing the window that holds the samples taken before
        // the change.
        sampleSignal(true)
    }
}
