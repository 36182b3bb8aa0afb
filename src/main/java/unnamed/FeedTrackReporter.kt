/*
 * Builds string maps for analytics events and hands them to the AppEventTrack singleton. Every
 * method takes a bean, fills module_type and the position fields, and picks a page name. Feed
 * cards use module_type "1", record pages "2", record items "3", feed items on Mine "4", and the
 * "more" entry of a module takes its type from the bean. The methods keep no state, so callers can
 * fire them in any order from any screen.
 */
package unnamed

import com.cloud.common.track.AppEventTrack
import com.zennorio.xianjian.mi.bean.FeedResBean
import com.zennorio.xianjian.mi.bean.GameRecordItemBean
import com.zennorio.xianjian.mi.bean.ModuleBean

import java.util.HashMap

/**
 * Holds no instance state; all entry points live in the companion object and are called without
 * creating the class.
 */
class FeedTrackReporter {

    companion object {

        fun trackFeedShow(feedResBean: FeedResBean){
            val map = HashMap<String, String>()
            map["module_type"] = "1"
            map["module_id"] = feedResBean.moduleId.toString()
            // pos_name holds the game id only for resource type 0. Other resource types send an
            // empty string, so a non-game resource is reported with just its module and rank.
            map["pos_name"] = if(feedResBean.resourceType == 0) feedResBean.gameId.toString() else ""
            map["pos_rank"] = feedResBean.curModuleIndex.toString()
            // A null curPageName is sent as an empty page name and does not throw.
            AppEventTrack.getInstance().trackClickItem("posMobile",feedResBean.curPageName?:"", map)
        }

        fun trackFeedClick(feedResBean: FeedResBean){
            val map = HashMap<String, String>()
            map["module_type"] = "1"
            map["module_id"] = feedResBean.moduleId.toString()
            map["pos_name"] = if(feedResBean.resourceType == 0) feedResBean.gameId.toString() else ""
            map["pos_rank"] = feedResBean.curModuleIndex.toString()
            AppEventTrack.getInstance().trackViewItem("posMobile",feedResBean.curPageName?:"", map)
        }

        fun trackRecordShow(gameRecordItemBean: GameRecordItemBean){
            val map = HashMap<String, String>()
            map["module_type"] = "3"
            // Record and Mine events send no module_id and use the fixed page name "Mine".
            map["pos_name"] = gameRecordItemBean.gameId.toString()
            map["pos_rank"] = gameRecordItemBean.curItemIndex.toString()
            AppEventTrack.getInstance().trackClickItem("posMobile","Mine", map)
        }

        fun trackMineFeedShow(feedResBean: FeedResBean){
            val map = HashMap<String, String>()
            map["module_type"] = "4"
            map["pos_name"] = feedResBean.gameId.toString()
            map["pos_rank"] = feedResBean.curModuleIndex.toString()
            AppEventTrack.getInstance().trackClickItem("posMobile","Mine", map)
        }

        fun trackMineFeedClick(feedResBean: FeedResBean){
            val map = HashMap<String, String>()
            map["module_type"] = "4"
            map["pos_name"] = feedResBean.gameId.toString()
            map["pos_rank"] = feedResBean.curModuleIndex.toString()
            AppEventTrack.getInstance().trackViewItem("posMobile","Mine", map)
        }

        fun trackRecordClick(gameRecordItemBean: GameRecordItemBean){
            val map = HashMap<String, String>()
            map["module_type"] = "3"
            map["pos_name"] = gameRecordItemBean.gameId.toString()
            map["pos_rank"] = gameRecordItemBean.curItemIndex.toString()
            AppEventTrack.getInstance().trackViewItem("posMobile","Mine", map)
        }

        /**
         * pageName 页面名称
         */
        fun trackRecordPageShow(gameRecordItemBean: GameRecordItemBean?,pageId:Int,pageName:String){
            val map = HashMap<String, String>()
            map["module_type"] = "2"
            map["module_id"] = ""
            // With a null bean, the safe call gives null, and Kotlin's toString on null yields the
            // text "null". For example, a null record is sent as pos_name "null" and pos_rank
            // "null", not as empty strings.
            map["pos_name"] = gameRecordItemBean?.gameId.toString()
            map["pos_rank"] = gameRecordItemBean?.curItemIndex.toString()
            AppEventTrack.getInstance().trackClickItem("posMobile",pageName, map)
        }

        /**
         * pageName 页面名称
         */
        fun trackRecordPageClick(gameRecordItemBean: GameRecordItemBean?,pageId:Int,pageName:String){
            val map = HashMap<String, String>()
            map["module_type"] = "2"
            map["module_id"] =""
            map["pos_name"] = gameRecordItemBean?.gameId.toString()
            map["pos_rank"] = gameRecordItemBean?.curItemIndex.toString()
            AppEventTrack.getInstance().trackViewItem("posMobile",pageName, map)
        }

        /**
         * pageName 页面名称
         */
        fun trackModuleMoreClick(moduleBean: ModuleBean,pageId:Int,pageName:String){
            val map = HashMap<String, String>()
            map["module_type"] = moduleBean.innerModuleType.toString()
            map["module_id"] = moduleBean.moduleId.toString()
            AppEventTrack.getInstance().trackViewItem("posMore",pageName, map)
        }
    }
}
