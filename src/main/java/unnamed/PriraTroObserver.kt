/*
 * Reacts to changes in a user's virtual control configuration. A non-null entity is parsed into
 * control data and shown in the host's container, and an event is then reported to the start
 * service. A null entity hides the container and clears its contents. All UI work is skipped when
 * the host currently has no container.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.obrevo.service.WLCGStartService
import com.obrevo.solid.entity.UserVirtualConfigContentEntity
import com.eldanex.storage.GsonUtils
import com.obrevo.utils.log.WLLog
import com.wl_times.virtual_control.entity.WLControlConfig
import org.json.JSONObject

class PriraTroObserver(val host: UserConfigViewModel) : Observer<UserVirtualConfigContentEntity?> {
    override fun onChanged(entity: UserVirtualConfigContentEntity?) {
        if (entity != null) {
            val vcContainer = host.priraTroContainer
            // Without a container the UI update is skipped, but the event below is still reported.
            if (vcContainer != null) {
                WLLog.debug_d(vcContainer.logTag, vcContainer.showVC.toString() + " updateUI " + entity.content)
                // Parse or view errors are only printed. When one occurs, hasVCUIData keeps its
                // previous value and the mapping type may already have been changed.
                try {
                    vcContainer.controlMappingType = entity.mappingType
                    val bean = GsonUtils.parseObject(entity.content, WLControlConfig.ControlData::class.java)
                    // A null parse result leaves the view as it was, so old UI data stays visible.
                    if (bean != null) {
                        vcContainer.wlContainerView
                            .visibility = View.VISIBLE
                        vcContainer.wlContainerView
                            .setHideMouseKeyView(!vcContainer.showVC)
                        vcContainer.wlContainerView.setConfig(bean)
                        vcContainer.hasVCUIData = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The report is sent for every non-null entity, whether or not the parse succeeded.
            val json = JSONObject()
            json.put("type", "configPriraTro")
            json.put("info", 1)
            val jsonString = json.toString()
            // The game listener is optional, but logPoint always receives the same code and
            // payload.
            val startListener = WLCGStartService.getInstance().startGameListener
            if (startListener != null) {
                startListener.startGameInfo(6254, jsonString)
            }
            WLCGStartService.logPoint(6254, jsonString)
        } else {
            // 无数据时隐藏ui并清空
            val container = host.priraTroContainer
            if (container != null) {
                WLLog.debug_d(container.logTag, "resetVCUI")
                container.wlContainerView.visibility = View.GONE
                // Clearing the child views as well as hiding them means the next config rebuilds
                // the layout from an empty container.
                container.wlContainerView.removeAllViews()
                container.hasVCUIData = false
            }
        }
    }
}
