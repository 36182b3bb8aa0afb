/*
 * Base for named key-value storages: init calls openStorage at most once per instance, using
 * double-checked locking on the volatile flag, and later calls only log a warning.
 */
package unnamed

import android.content.Context
import com.eldanex.storage.StorageProtol
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog

abstract class BaseStorage(val name: String) : StorageProtol {

    @Volatile
    private var initialized = false

    /**
     * Log tag; SharedPrefsStorage replaces it in its init block.
     */
    var tag = WLCGTAGUtils.buildStorageLogTAG("")

    abstract fun openStorage(context: Context)

    override fun init(context: Context) {
        if (!initialized) {
            synchronized(this::class.java) {
                if (!initialized) {
                    initialized = true
                    WLLog.d(tag, "$name init")
                    openStorage(context)
                }
            }
        } else {
            WLLog.w(tag, "$name has initialed")
        }
    }
}
