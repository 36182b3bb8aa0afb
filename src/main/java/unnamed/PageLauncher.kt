/*
 * Opens pages through ACTION_VIEW intents. openUrl views a URL it is given; openBuyVipPage first
 * builds a purchase URL from the bean's fields plus the current game and account values. Both
 * start the activity with NEW_TASK and CLEAR_TOP, and on any exception they post a failure toast
 * through the main executor.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cloud.business.net.manager.GameInfoManager
import com.zennorio.xianjian.mi.bean.BuyVipBean
import com.welbenia.common.manager.MilinkAccount

object PageLauncher {

    @JvmStatic
    fun openUrl(activity: Context, url: String) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            Logger.log("smallWindowUrl=$url")
            intent.data = Uri.parse(url)
            // NEW_TASK is needed because the Context may not be an Activity, and starting an
            // activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)

        } catch (e: Exception) {
            // Catches failures such as no app handling the URI; the toast is run through the main
            // executor whatever thread openUrl was called on.
            BackgroundExecutor.mainExecutor.execute { showOpenFailure() }
        }
    }

    private fun showOpenFailure() {
        ToastHelper.showToastMessage("页面打开失败！")
    }

    @JvmStatic
    fun openBuyVipPage(activity: Context, buyVipBean: BuyVipBean) {
        try {
            val intent = Intent("android.intent.action.VIEW")
            val vipLinkPre = buyVipBean.vipLinkPre
            val memberSource = buyVipBean.memberSource

            // A null app id is passed as an empty string; an exception while reading any of these
            // values is caught by the same catch block.
            val buyUrl =  CloudEnvironment.buildVipBuyUrl(vipLinkPre, memberSource,
                    GameInfoManager.instance.gameId, GameInfoManager.instance.resolveAppId()?:"", MilinkAccount.getInstance().uuid,
                    MilinkAccount.getInstance().mid, MilinkAccount.getInstance().serviceToken
            )
            intent.data = Uri.parse(buyUrl)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)

        } catch (e: Exception) {
            BackgroundExecutor.mainExecutor.execute { showBuyVipFailure() }
        }
    }

    private fun showBuyVipFailure() {
        ToastHelper.showToastMessage("页面打开失败！")
    }
}
