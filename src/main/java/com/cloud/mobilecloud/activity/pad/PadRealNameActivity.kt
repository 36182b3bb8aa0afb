/*
 * Hosts a routed screen whose only content is a RealNameDialogFragment, shown in onCreate right
 * after the layout is set and made non-cancelable. showExitDialog builds a two-button prompt with
 * the close button hidden. Its left button posts a CloseEvent on the default EventBus and finishes
 * the activity. Its right button runs nothing in this listener. Every resume hands the activity to
 * ActivityLifecycleHelper.attach.
 */
package com.cloud.mobilecloud.activity.pad

import android.os.Bundle
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.databinding.PadActivityRealnameBinding
import com.zennorio.xianjian.mi.bean.event.CloseEvent
import com.welbenia.common.mvvm.MobileCommonDialogFragment
import miuix.appcompat.app.AppCompatActivity
import unnamed.ActivityLifecycleHelper
import org.greenrobot.eventbus.EventBus
import unnamed.RealNameDialogFragment
import unnamed.ResUtils

@Route(path = "/game/padRealNameActivity")
class PadRealNameActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so later uses of
     * binding share that same view tree.
     */
    val binding by lazy {
        PadActivityRealnameBinding.inflate(layoutInflater)
    }

    /**
     * Only delegates; context-menu selections get the superclass behaviour and are not tracked.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        return super.onContextItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        showLoadingDialog()
    }

    private fun showLoadingDialog() {
        val dl = RealNameDialogFragment.newInstance()
        dl.showWithDefaultTag(supportFragmentManager)
        // With this off, back presses and outside taps do not dismiss the verification dialog.
        dl.isCancelable = false
    }

    // AndroidX makes onMenuItemSelected final; options-panel selections reach onOptionsItemSelected
    // from it, and only those are tracked, as a "back" click.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AppEventTrack.getInstance().trackClickItem("back", "Setting")
        return super.onOptionsItemSelected(item)
    }

    fun showExitDialog() {
        val fragment = MobileCommonDialogFragment.Builder()
            .setTitle(ResUtils.getString(com.zennorio.webview.R.string.wv_warm_tip))
            .setContent(ResUtils.getString(com.zennorio.webview.R.string.wv_real_name_back_tip_content))
            .setLeftText(ResUtils.getString(com.zennorio.webview.R.string.wv_dialog_button_game_exit))
            .setRightText(ResUtils.getString(com.zennorio.webview.R.string.wv_continue_verify))
            .setCloseVisible(false)
            .setListener(object : MobileCommonDialogFragment.Listener {
                // The close button is hidden above, so there is nothing to close from.
                override fun onClose() {
                }

                override fun onLeftClick() {
                    // Posted before finish() so any subscriber hears of the exit while this
                    // activity still exists.
                    EventBus.getDefault().post(CloseEvent())
                    finish()
                }

                // No action here; the activity and its verification dialog stay as they are.
                override fun onRightClick() {
                }
            })
            .build()
        fragment.showDialog(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only once at creation.
        ActivityLifecycleHelper.attach(this)
    }
}
