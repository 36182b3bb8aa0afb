/*
 * Turns game-menu and module codes into event names and sends view-item events through
 * AppEventTrack, all under the page label "游戏菜单". Everything lives in the companion object and
 * keeps no state. The name mappers return an empty string for unmapped codes, and the report
 * methods send the event even then. Only module type 3 reads cached state, from MMKV, to mark the
 * download event as subscribed.
 */
package unnamed

import com.cloud.common.track.AppEventTrack
import com.cloud.mobilecloud.R
import com.welbenia.common.mmkv.PMMKV
import android.os.Bundle
import android.text.TextUtils
import java.util.HashMap

class MenuTrack {

    /**
     * 游戏菜单事件上报
     */
    companion object {
        /**
         * 菜单点击事件名称映射
         */
        fun getMenuActionName(
            combineType: Int
        ): String {
            // An unmapped combineType, such as 25, returns "", and reportMenuClick still tracks an
            // event with that empty name.
            var actionName = ""

            when (combineType) {
                11 -> actionName = "menuNetStatus_0_0"
                20 -> actionName = "restartZennoRio"
                21 -> actionName = "chooseNewid_0_0"
                22 -> actionName = "menuJumpQQ_0_0"
                23 -> actionName = "menuFeedback_0_0"
                24 -> actionName = "menuAddDesk_0_0"
                26 -> actionName = "menuExitGame_0_0"
                27 -> actionName = "menuSteamApp_0_0"
                28 -> actionName = "menuRestartSteam_0_0"
            }

            return actionName
        }

        /**
         * 模块点击事件名称映射
         */
        fun getModuleEventName(
            type: Int,
            isSubscribe: Int
        ): String {
            var moduleName = ""

            when (type) {
                1 -> moduleName = "menuPay_0_0"
                // Only the download name embeds isSubscribe; for example, type 3 with isSubscribe
                // 1 gives "menuDownload_1_0". Other types ignore it.
                3 -> moduleName = "menuDownload_${isSubscribe}_0"
                4 -> moduleName = "menuPictureChoosse_0_0"
            }
            return moduleName
        }

        /**
         * 统计模块Tab分类点击事件
         */
        fun reportTabClick(tabId: Int) {
            val map = HashMap<String, String>()
            // The tab id is sent as a string under "pos_id".
            map["pos_id"] = tabId.toString()
            AppEventTrack.getInstance().trackViewItem(
                "menuTab",
                "游戏菜单",
                map
            )
        }

        /**
         * 分辨率开关打点统计
         */
        fun reportResolutionSwitch(type: Int) {
            val map = HashMap<String, String>()
            map["is_on"] = type.toString()
            AppEventTrack.getInstance().trackViewItem(
                "sup_resolution_0",
                "游戏菜单",
                map
            )
        }

        /**
         * 统计图片质量点击事件
         */
        fun reportPictureChoose(type: Int) {
            val map = HashMap<String, String>()
            map["type"] = type.toString()
            AppEventTrack.getInstance().trackViewItem(
                "menuPictureChoosse_0_0",
                "游戏菜单",
                map
            )
        }

        /**
         * 统计模块点击事件
         */
        fun reportModuleClick(type: Int) {
            /**
             * 判断当前状态是否为已预约
             */
            var isSubscribe = 0

            // Only the download module (type 3) checks subscription state; every other type
            // reports isSubscribe 0.
            if (type == 3) {
                /**
                 * 读取下载缓存中的状态
                 */
                var subscrbState: Bundle? = null

                // If MMKV is null or no Bundle is cached under the key, isSubscribe stays 0.
                var mmkv = PMMKV.getInstance().getMmkv()

                if (mmkv != null) {
                    subscrbState =
                        mmkv?.decodeParcelable("key_game_download_cache", Bundle::class.java) as Bundle?
                }

                if (subscrbState != null) {
                    val statusText = subscrbState.getString("statusText", "")

                    // The cached status text counts as subscribed when it equals either the
                    // subscribe or the already-subscribed button string. TextUtils.equals also
                    // accepts null text.
                    if (TextUtils.equals(
                            statusText,
                            ResUtils.getString(R.string.btn_game_subscribe)
                        ) || TextUtils.equals(
                            statusText,
                            ResUtils.getString(R.string.btn_game_subscribe_has)
                        )
                    ) {
                        isSubscribe = 1
                    }
                }
            }

            // Module clicks are sent without a params map, so the subscription state is carried
            // only in the event name.
            val eventName = getModuleEventName(type, isSubscribe)
            AppEventTrack.getInstance().trackViewItem(
                eventName,
                "游戏菜单"
            )
        }

        /**
         * 上报菜单开关点击事件
         */
        fun reportSwitch(
            itemPos: String,
            switchStatu: Int
        ) {
            // Here itemPos is used directly as the event name, with the switch state under
            // "is_on".
            val map = HashMap<String, String>()
            map["is_on"] = switchStatu.toString()
            AppEventTrack.getInstance().trackViewItem(
                itemPos,
                "游戏菜单",
                map
            )
        }

        fun reportMenuClick(type: Int) {
            val eventName = getMenuActionName(type)
            AppEventTrack.getInstance().trackViewItem(
                eventName,
                "游戏菜单"
            )
        }
    }

}
