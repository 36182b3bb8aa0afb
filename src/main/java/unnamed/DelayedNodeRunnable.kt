package unnamed

import android.content.Context
import com.eldanex.wlcg_catchcrash.CrashCatchFactory
import com.obrevo.service.WLCGStartService

/**
 * Background part of initialize (run whether or not the keys verified): starts crash capture with
 * the app's context.
 */
class DelayedNodeRunnable(private val service: WLCGStartService, private val context: Context) : Runnable {
    override fun run() {
        CrashCatchFactory.getInstance().init(context)
    }
}
