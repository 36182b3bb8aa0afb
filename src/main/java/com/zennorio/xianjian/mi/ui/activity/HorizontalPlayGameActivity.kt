/*
 * Subclass of PlayGameActivity that is started with SDK parameters, a session id and a vendor code
 * as string extras. It handles two RxBus tags on the main thread. A "drawer_exit_game" event
 * closes the start-side drawer and then shows the exit dialog. A "game_alive" event is logged and
 * then calls keepGameAlive.
 */
package com.zennorio.xianjian.mi.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.core.view.GravityCompat
import com.zennorio.xianjian.mi.bean.DrawerLayoutExitGameEvent
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import unnamed.GameAliveEvent
import unnamed.Logger

class HorizontalPlayGameActivity : PlayGameActivity() {

    companion object {

        @JvmStatic
        fun launch(activity: Activity, sdkParams: String, sessionId: String, vendorCode: String) {
            val intent = Intent(activity, HorizontalPlayGameActivity::class.java).apply {
                putExtra("sdk_params", sdkParams)
                putExtra("sdk_session_id", sessionId)
                putExtra("sdk_vendor_code", vendorCode)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            // The calling activity is finished after the launch, so Back does not return to it.
            activity.finish()
        }
    }


    @Subscribe(tags = [Tag("drawer_exit_game")], thread = EventThread.MAIN_THREAD)
    override fun onDrawerLayoutExitGameEvent(event: DrawerLayoutExitGameEvent) {
        // 关闭DrawerLayout
        this.mBinding.drawerLayout.closeDrawer(GravityCompat.START)
        // The drawer is closed first, so the dialog does not appear over an open drawer.
        showExitGameDialog()
    }

    @Subscribe(tags = [Tag("game_alive")], thread = EventThread.MAIN_THREAD)
    override fun onReceiveKeyInputEvent(event: GameAliveEvent) {
        Logger.e("接受到其他页面的触摸事件:${event}")
        // Each received event triggers keepGameAlive, so any event sent with this tag counts as
        // activity.
        keepGameAlive()
    }
}
