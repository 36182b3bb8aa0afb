/*
 * ARouter-registered IUpgradeProvider for the phone self-update dialog, driven by a parcelable
 * "UpdateResult" bundle entry. onRestore shows an UpdateDialog with that result and attaches a
 * dismiss listener. If the entry is missing, it logs and posts GAME_LOADING at once. isShown is
 * true only for a forced update. For a non-forced update, GAME_LOADING is posted when the dialog
 * is dismissed.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welbenia.common.iprovider.IUpgradeProvider
import com.hwangjr.rxbus.RxBus
import com.valletro.upgrade.aphrodite.upgrade.UpdateResult

@Route(path = "/app/mobileUpgradeProvider", name = "云玩手机自更新")
class MobileUpgradeProvider : IUpgradeProvider {
    override fun init(context: Context?) {

    }

    override fun onRestore(fragmentManager: FragmentManager, bundle: Bundle) {
        val dialog = UpdateDialog()
        val updateResult: UpdateResult? = bundle.getParcelable("UpdateResult")
        if (updateResult != null) {
            // The dialog gets the result before it is shown.
            dialog.onUpdateResult(updateResult)
            dialog.show(fragmentManager, "UpgradeDialog")
            dialog.dismissListener = UpgradeDismissListener(updateResult)
        } else {
            Logger.log("bundle.getParcelable 获取自更新信息UpdateResult失败")
            RxBus.get().post("GAME_LOADING", GameLoadingEvent())
        }
    }

    override fun isShown(bundle: Bundle): Boolean {
        val result: UpdateResult? = bundle.getParcelable("UpdateResult")
        // A missing entry counts as not shown.
        return if (result != null) {
            result.isForce
        } else false
    }

    /**
     * Keeps the result so the dismiss path checks the same isForce flag as the dialog it belongs
     * to.
     */
    class UpgradeDismissListener(private val result: UpdateResult) : DismissListener {
        override fun onDismiss() {
            val forceUpgrade = result.isForce
            // When the update is forced, dismissing posts no GAME_LOADING.
            if (forceUpgrade) {
                return
            }
            RxBus.get().post("GAME_LOADING", GameLoadingEvent())
        }
    }
}
