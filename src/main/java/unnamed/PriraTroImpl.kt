package unnamed

import androidx.lifecycle.MutableLiveData
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog
import org.json.JSONObject

/**
 * Keeps whether the virtual controls are to be shown, for the overlay to observe. The param is
 * "1"/"0", "true"/"false" or {"show":...}; anything else shows them.
 */
open class PriraTroImpl : PriraTroProtocol {
    protected val logTag: String = WLCGTAGUtils.buildLogTAG("VCControl")

    val controlUIVisible = MutableLiveData<Boolean>()

    override fun showOrHideControlUI(param: String?) {
        val text = param?.trim().orEmpty()
        val show = when {
            text == "0" || text.equals("false", true) -> false
            text.startsWith("{") -> try {
                JSONObject(text).optBoolean("show", true)
            } catch (e: Exception) {
                true
            }
            else -> true
        }
        WLLog.d(logTag, "showOrHideControlUI:$param -> $show")
        controlUIVisible.postValue(show)
    }
}

/**
 * The same service paired with the older key-mapping request (PriraTroRequest2).
 */
class LegacyPriraTroImpl : PriraTroImpl()
