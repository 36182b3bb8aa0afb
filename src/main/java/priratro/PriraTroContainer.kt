/*
 * Wraps a WLContainerView, inflated from layout_vc_container, inside a FrameLayout and installs an
 * EmptyMouseKeyCallback and a GamePadEventAdapter on it at construction. Setting showVC shows or
 * hides the container's mouse-key view.
 */
package priratro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.wlcgsdk.R
import com.wl_times.virtual_control.view.WLContainerView
import unnamed.EmptyMouseKeyCallback
import unnamed.GamePadEventAdapter

internal class PriraTroContainer(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    private val wlContainerView: WLContainerView

    private val logTag = WLCGTAGUtils.buildLogTAG("PriraTroContainer")

    /**
     * The setter passes the inverse, so true makes the mouse-key view visible and false hides it.
     */
    var showVC: Boolean = false
        set(value) {
            field = value
            wlContainerView.setHideMouseKeyView(value.not())
        }

    var hasVCUIData: Boolean = false

    var controlMappingType: String = ""

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_vc_container, this, true)
        // The !! throws at construction if the inflated layout lacks viewPriraTro.
        wlContainerView = findViewById<WLContainerView>(R.id.viewPriraTro)!!
        wlContainerView.setMouseKeyEventCallback(EmptyMouseKeyCallback())
        wlContainerView.setGamePadEventCallback(GamePadEventAdapter())
    }
}
