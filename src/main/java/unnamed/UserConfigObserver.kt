/*
 * A lifecycle Observer that passes the first entry of each updated user virtual config list to the
 * registered VirtualConfigListener.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obrevo.solid.entity.UserVirtualConfigEntity
import com.obrevo.utils.WLCGCommonUtils
import com.obrevo.utils.log.WLLog
import com.obrevo.utils.prototol.WLCGProtocolService

class UserConfigObserver(val owner:UserConfigViewModel) : Observer<List<UserVirtualConfigEntity?>?> {
    override fun onChanged(value: List<UserVirtualConfigEntity?>?) {

        // Null lists and owners without a container are skipped; an empty list is only logged.
        value?.let { response ->

            owner.container?.let{conn->

                WLLog.d(conn.tag,"updateUserConfig "+ response.size)

                if (!WLCGCommonUtils.isEmpty(response)) {
                    val data = response[0]


                    // Nothing happens if no listener service is found.
                    WLCGProtocolService.getService(VirtualConfigListener::class.java)?.onConfigLoaded(data)
                }

            }

        }
    }
}
