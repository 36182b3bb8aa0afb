/*
 * Stand-in for the upgrade SDK's dialog base (the maker's self-update library, outside code). It
 * inflates the app's layout, binds the confirm and cancel buttons, and on confirm hands the new
 * release's apk address to the system to download (the SDK's own downloader and installer can't
 * run here); cancel closes an optional update, or tells the upgrade listener the user closed a
 * forced one.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valletro.upgrade.aphrodite.upgrade.UpdateResult

abstract class AbstractUpgradeDialog : DialogFragment(), View.OnClickListener {

    abstract val trackPageName: String

    abstract fun getLayoutId(): Int

    private var rootView: View? = null
    private var result: UpdateResult? = null
    private var forceUpdate = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        rootView = view
        bindViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UpgradeTool.instance?.description?.let { setDescription(it) }
    }

    open fun bindViews(rootView: View?) {
        rootView?.findViewById<View>(com.valletro.upgrade.aphrodite.R.id.tv_confirm)?.setOnClickListener(this)
        rootView?.findViewById<View>(com.valletro.upgrade.aphrodite.R.id.tv_cancel)?.setOnClickListener(this)
    }

    open fun setDescription(desc: String?) {
    }

    fun createDescriptionView(desc: String): TextView {
        return TextView(requireContext()).apply { text = desc }
    }

    open fun onUpdateResult(result: UpdateResult?) {
        this.result = result
    }

    open fun onUpdateStart() {
    }

    open fun onProgress(curProgress: Float) {
    }

    fun setForceUpdate(force: Boolean) {
        forceUpdate = force
        rootView?.findViewById<View>(com.valletro.upgrade.aphrodite.R.id.tv_force_update_tip)?.visibility =
            if (force) View.VISIBLE else View.GONE
    }

    fun setProgressText(text: String) {
        if (text.isNotEmpty()) {
            rootView?.findViewById<TextView>(com.valletro.upgrade.aphrodite.R.id.tv_confirm)?.text = text
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.valletro.upgrade.aphrodite.R.id.tv_confirm -> {
                val url = result?.downloadUrl
                onUpdateStart()
                if (!url.isNullOrEmpty()) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
                if (!forceUpdate) {
                    dismiss()
                }
            }
            com.valletro.upgrade.aphrodite.R.id.tv_cancel -> {
                if (forceUpdate) {
                    UpgradeTool.instance?.upgradeListener?.onClose()
                }
                dismiss()
            }
        }
    }
}
