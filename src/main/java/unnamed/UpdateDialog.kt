/*
 * A full-screen upgrade prompt built on AbstractUpgradeDialog. bindViews looks up the layout's
 * views, posts a relayout and wires the close button. onUpdateResult stores the UpdateResult, and
 * onViewCreated styles the window and calls refreshViews, which fills the title, version and
 * buttons from that result. The result's isForce flag decides whether the close button shows,
 * whether closing posts a CloseEvent and what setForceUpdate receives. Sizing is redone after each
 * configuration change: the panel width follows orientation and the content area is capped in
 * height once laid out.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.cloud.common.track.AppEventTrack
import com.cloud.mobile.R
import com.zennorio.xianjian.mi.bean.event.CloseEvent
import com.valletro.upgrade.aphrodite.upgrade.UpdateResult

open class UpdateDialog : AbstractUpgradeDialog() {

    companion object {
        /**
         * Reached only through the close button's listener set in bindClickListeners.
         */
        private fun onCloseClick(updateDialog: UpdateDialog, view: View) {
            // Only a forced update posts a CloseEvent on the EventBus on close. Optional updates just
            // dismiss.
            if (updateDialog.updateResult != null && updateDialog.updateResult!!.isForce) {
                EventBus.getDefault().post(CloseEvent())
            }
            updateDialog.dismiss()
        }

        private fun relayoutOnLayout(updateDialog: UpdateDialog) {
            updateDialog.relayout()
        }

        /**
         * Runs from a posted block in onUpdateStart, so the color is set on a later pass of the
         * main thread's queue.
         */
        private fun applyWhiteText(textView: TextView, updateDialog: UpdateDialog) {
            textView.setTextColor(updateDialog.resources.getColor(R.color.white))
        }
    }

    //供打点使用
    override val trackPageName: String = ""

    override fun getLayoutId() = R.layout.dialog_update
    /**
     * These view fields are filled by bindViews and stay null until then, or when the layout has
     * no such id. setDescription dereferences upgradeContentLayout with !!, so it needs bindViews
     * to have run first.
     */
    open var mainLayout: LinearLayout? = null
    open var titleView: TextView? = null
    open var subTitleView: TextView? = null
    open var upgradeContentLayout: LinearLayout? = null
    open var confirmButton: TextView? = null
    open var cancelButton: TextView? = null
    /**
     * Set only by onUpdateResult. Read by refreshViews, the close handler and onClick, which each
     * do nothing result-specific while it is null.
     */
    open var updateResult: UpdateResult? = null
    open var closeButton: ImageView? = null
    open var upgradeTitleView: TextView? = null
    open var contentContainer: LinearLayout? = null

    /**
     * Returns a color resource id, not a color value; onViewCreated resolves it through
     * resources.getColor.
     */
    private fun getMaskColor(): Int{
        return R.color.color_black_p05
    }

    override fun bindViews(rootView: View?) {
        super.bindViews(rootView)
        rootView?.run {
            mainLayout = findViewById<LinearLayout>(R.id.ll_main)
            titleView = findViewById<TextView>(R.id.tv_title)
            subTitleView = findViewById<TextView>(R.id.sub_title)
            upgradeContentLayout = findViewById<LinearLayout>(R.id.ll_upgrade_content)
            confirmButton = findViewById<TextView>(R.id.tv_confirm)
            cancelButton = findViewById<TextView>(R.id.tv_cancel)
            closeButton = findViewById<ImageView>(R.id.iv_update_close)
            upgradeTitleView = findViewById<TextView>(R.id.tv_upgrade_title)
            contentContainer = findViewById<LinearLayout>(R.id.ll_content)
        }
        // Views must be found first: scheduleRelayout posts on mainLayout and bindClickListeners
        // wires closeButton, and each silently does nothing if its view is still null.
        scheduleRelayout()
        bindClickListeners()
    }

    var dismissListener: DismissListener? = null
    /**
     * Every dismissal through this method, including the close button's, notifies dismissListener
     * after the base dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.onDismiss()
    }

    open fun bindClickListeners() {
        closeButton?.setOnClickListener { onCloseClick(this,it) }
    }

    override fun setDescription(desc: String?) {
        // With a null or empty description the content layout is hidden. Otherwise any earlier
        // views are removed, so repeated calls show only the latest text.
        if (!TextUtils.isEmpty(desc)) {
            if (upgradeContentLayout!!.childCount > 0) {
                upgradeContentLayout!!.removeAllViews()
            }
            var view: View? = null
            var descSimple = desc!!.replace("\r\n", "\n")
            descSimple = descSimple.trim { it <= ' ' }
            if (!TextUtils.isEmpty(desc)) {
                view = createDescriptionView(desc)
            } else {
                view = createDescriptionView("")
            }
            // Line spacing is 1.2 times the normal height plus 1 px.
            view.setLineSpacing(1.0f, 1.2f)
            view.setTextColor(
                resources.getColor(
                    R.color.dark_color_black
                )
            )

            upgradeContentLayout!!.addView(view)
        } else {
            upgradeContentLayout!!.visibility = View.GONE
        }
    }

    @SuppressLint("ResourceType")
    open fun refreshViews() {
        if (updateResult == null) {
            return
        }
        closeButton?.let { view ->
            if (updateResult!!.isForce) {
                // INVISIBLE rather than GONE keeps the close button's space, so the layout does
                // not shift between forced and optional updates.
                view.visibility = View.INVISIBLE
            } else {
                view.visibility = View.VISIBLE
            }
        }
        titleView?.let { view ->
            view.text = getText(R.string.update_window_title)
        }
        subTitleView?.let { view ->
            if (!TextUtils.isEmpty(updateResult!!.versionNumber)) {
                view.visibility = View.VISIBLE
                view.text = updateResult!!.versionNumber
            }
        }

        cancelButton?.let { view ->
            if (!updateResult!!.isForce) {
                view.text = getString(R.string.update_after_update)
            }
        }

        if (confirmButton != null) {
            confirmButton?.let { view ->
                view.setBackgroundResource(R.drawable.shape_retangle_corner_81_solid_14b9c7)
            }
        }
        setForceUpdate(updateResult!!.isForce)
        // Clears any progress text left from before.
        setProgressText("")
    }

    override fun onUpdateResult(result: UpdateResult?) {
        // Only stores the result; it does not refresh the views.
        super.onUpdateResult(result)
        this.updateResult = result
    }

    override fun onProgress(curProgress: Float) {
        // Sets the confirm text color again on every progress callback.
        super.onProgress(curProgress)
        confirmButton?.let { view ->
            view.setTextColor(resources.getColor(com.valletro.upgrade.aphrodite.R.color.color_14b9c7))
        }
    }

    @SuppressLint("ResourceType")
    override fun onUpdateStart() {
        super.onUpdateStart()

        confirmButton?.let { view ->
            if (!ConfigManager2.getInstance().backgroundUpdate) {
                view.setBackgroundResource(R.drawable.shape_retangle_corner_81_solid_14b9c7)
                view.post{
                    applyWhiteText(view, this)
                }
            }
        }
    }

    fun limitHeight(maxHeight: Int) {
        // The cap only shrinks the container. It reads the current laid-out height, so it is
        // useful only after layout, which is why relayout runs from a posted block. A null
        // container counts as height 0 and is left alone. For example, with a cap of 500 px, a
        // height of 620 becomes 500, while a height of 400 is not touched.
        val layoutParams = contentContainer?.layoutParams
        Logger.debug("height:${contentContainer?.height}")
        if ((contentContainer?.height ?: 0) > maxHeight) {
            layoutParams?.height = maxHeight
            contentContainer?.layoutParams = layoutParams
        }
    }

    fun scheduleRelayout() {
        // Posting on mainLayout defers relayout until after the pending layout pass, when
        // contentContainer has a real height. If mainLayout is null, nothing is scheduled.
        val view = mainLayout
        if (view != null) {
            view.post{
                relayoutOnLayout(this)
            }
        }
    }

    fun relayout() {
        val view = mainLayout
        val layoutParams = view?.layoutParams
        // Orientation picks both the panel width and the content height cap, from separate
        // portrait and landscape dimensions.
        val portrait = DisplayHelper.isPortrait(
            context
        )
        if (portrait) {
            layoutParams?.width =
                resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_880)
            limitHeight(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_477))
        } else {
            layoutParams?.width = resources.getDimensionPixelSize(R.dimen.cloud_view_dimen_1200)
            limitHeight(ResUtils.getDimenPixelOffset(R.dimen.cloud_view_dimen_333))
        }
        mainLayout?.let {
            // The params are assigned back so the new width takes effect and a new layout is
            // requested.
            it.layoutParams = layoutParams
        }
    }

    override fun onClick(v: View?) {
        // Tracking happens only when a result is stored: NewVersion carries versionNumber and
        // is_Force is "1" or "0". Clicks on other ids are not tracked, and every click still
        // reaches super.onClick afterwards.
        updateResult?.let { result ->
            val id = v!!.id
            val map = hashMapOf<String, String>()
            map["NewVersion"] = result.versionNumber
            map["is_Force"] = if(result.isForce) "1" else "0"
            if (id == R.id.tv_confirm) {
                AppEventTrack.instance.trackClickError(trackPageName,"newVerUpdate_0_0", false, extra = map)
            } else if (id == R.id.tv_cancel) {
                AppEventTrack.instance.trackClickError(trackPageName,"newVerUpdate_0_1", false, extra = map)
            }
        }
        super.onClick(v)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation changes both width and height cap, so sizing is rescheduled after the new
        // configuration is laid out.
        scheduleRelayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Logs a view event for the prompt each time this fragment is created.
        AppEventTrack.instance.trackViewError(trackPageName, "newVerUpdate", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window gets the mask color as its background and is stretched to full screen. System
        // UI is hidden, the window may draw into short-edge cutouts, and it is made
        // non-cancelable, so back and outside touches do not dismiss it.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(getMaskColor())))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.let { window ->
            WindowStyler.hideSystemUi(window)
        }
        dialog?.window?.let { window ->
            WindowStyler.enableShortEdgesCutout(window)
        }
        dialog?.setCancelable(false)
        // Runs last, so the views are filled from whatever result onUpdateResult stored before the
        // view was created.
        refreshViews()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The order is kept around super.show: the fullscreen flag is set before showing,
        // immersive mode is applied after, and the flag is then cleared. Each step is skipped
        // while the dialog or its window is null.
        dialog?.window?.let { win ->
            WindowStyler.setFullscreenFlag(win)
        }
        super.show(manager, tag)
        dialog?.window?.let { win ->
            WindowStyler.enableImmersiveMode(win)
        }
        dialog?.window?.let { win ->
            WindowStyler.clearFullscreenFlag(win)
        }
    }

}
