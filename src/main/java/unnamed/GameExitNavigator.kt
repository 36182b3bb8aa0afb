/*
 * Exits the game in two steps: it posts a GameExitEvent on the RxBus tag game_exit_notice, then
 * finishes the GameContainerActivity instances through AppActivityManager.
 */
package unnamed

import com.cloud.mobilecloud.activity.GameContainerActivity
import com.zennorio.xianjian.mi.bean.event.GameExitEvent
import com.welbenia.common.manager.AppActivityManager
import com.hwangjr.rxbus.RxBus

object GameExitNavigator {

    /** 退出游戏 */
    fun exitGame() {
        RxBus.get().post("game_exit_notice", GameExitEvent())
        AppActivityManager.getInstance().finishActivitiesOf(GameContainerActivity::class.java)
    }
}
