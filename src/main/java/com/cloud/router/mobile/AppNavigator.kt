/*
 * Turns app-level navigation requests into router calls. The single AppNavigator builds a route
 * for one of the path constants, attaches extras under the key constants, and calls navigation. It
 * holds no state of its own, and most methods fetch RouterHelper.getInstance() on every call. Only
 * the SchemeGameBean overload of navigateToGame first initializes the router if it is not yet set
 * up. Two methods report arrival through an optional callback, and one opens an external activity
 * by URI instead of by route.
 */
package com.cloud.router.mobile

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import unnamed.RouterHelper

/**
 * @ClassName AppNavigator
 * @Description app页面跳转类
 */
class AppNavigator private constructor() {

    /**
     * Holds the route paths under /game, /app and /webView and the extra keys that go with them,
     * so every sender in this class uses the same string for a given route or extra.
     */
    companion object {

        const val PATH_GAME_CONTAINER_ACTIVITY = "/game/gameContainerActivity"

        /**
         * Target of the gameId overload of navigateToGame.
         */
        const val PATH_SCHEME_FILTER_ACTIVITY = "/game/schemeFilterActivity"

        /**
         * Target of both the SchemeGameBean and the flag overloads of navigateToGame.
         */
        const val PATH_ROUTER_ACTIVITY = "/game/routerActivity"

        /**
         * Extra key for the parcelable SchemeGameBean sent to the router activity.
         */
        const val KEY_SCHEME_GAME = "key_scheme_game"

        const val KEY_GAME_ID = "key_game_id"

        /**
         * KEY_GAME_ID and KEY_GID carry the two ids passed to the gameId overload of
         * navigateToGame to the scheme filter route.
         */
        const val KEY_GID = "key_global_id"

        /**
         * Renaming the JVM getter to instanceValue stops it from clashing with the getInstance()
         * function below, which would otherwise have the same JVM signature on the companion.
         */
        @get:JvmName("instanceValue")
        val instance: AppNavigator
            get() = SingletonHolder.INSTANCE

        // Callers reach the one instance under both names.
        @JvmStatic
        fun getInstance(): AppNavigator = SingletonHolder.INSTANCE

        /**
         * navigateSettingGameOpenTypeActivity chooses between this path and the pad one below
         * according to its flag.
         */
        const val PATH_SETTING_GAME_OPEN_TYPE_ACTIVITY = "/app/settingGameOpenTypeActivity"

        const val PATH_PAD_SETTING_GAME_OPEN_TYPE_ACTIVITY = "/app/padSettingGameOpenTypeActivity"

        /**
         * ARouter路由path，首页
         */
        const val PATH_MAIN_ACTIVITY = "/app/mainActivity"

        /**
         * ARouter路由path，游戏列表页
         */
        const val PATH_GAME_LIST_ACTIVITY = "/app/gameListPageActivity"

        /**
         * ARouter路由path，Pad游戏列表页
         */
        const val PATH_PAD_GAME_LIST_ACTIVITY = "/app/padGameListPageActivity"

        /**
         * ARouter路由path，游戏详情页
         */
        const val PATH_GAME_DETAIL_ACTIVITY = "/app/gameDetailActivity"

        /**
         * ARouter路由path，设置页
         */
        const val PATH_SETTING_ACTIVITY = "/app/settingActivity"

        /**
         * 模块ARouter路由path，游戏列表页跳转参数，模块Id
         */
        const val PARAM_MODULE_ID = "moduleId"

        /**
         * 模块ARouter路由path，游戏列表页跳转参数，模块名称
         */
        const val PARAM_MODULE_NAME = "moduleName"

        /**
         * 模块ARouter路由path，游戏列表页跳转参数，固定模块类型
         */
        const val PARAM_FIX_MODULE = "fixModule"

        /**
         * 游戏路由跳转参数，重新进入游戏
         */
        const val PARAM_RELAUNCH_GAME = "reLaunchGame"

        /**
         * 游戏路由跳转参数，切换账号
         */
        const val PARAM_CHANGE_ACCOUNT = "change_account"

        /**
         * 设置页跳转参数，用户昵称
         */
        const val PARAM_USER_NICKNAME = "user_param_nickname"

        /**
         * 设置中心页面显示，关联设置中心Fragment标签key
         */
        const val PARAM_TAG_SHOW = "show_fragment"

        /**
         * 设置中心Fragment-设置游戏启动方式
         */
        const val TAG_SETTING_GAME_OPEN_TYPE_FRAGMENT = "setting_game_open_type_fragment"

        /**
         * 设置中心Fragment-个人信息
         */
        const val TAG_PERSONAL_FRAGMENT = "personal_fragment"

        /**
         * 设置中心Fragment
         */
        const val TAG_SETTING_FRAGMENT = "setting_fragment"

        /**
         * H5页面标题
         */
        const val KEY_PAGE_TITLE = "key_page_title"

        /**
         * 通用H5链接
         */
        const val KEY_PAGE_LINK = "key_page_link"

        /**
         * H5页面类型
         */
        const val KEY_PAGE_LINK_TYPE = "key_page_link_type"

        /**
         * 本次H5跳转来源
         */
        const val KEY_FROM_APP = "key_from_app"

        /**
         * ARouter路由path，实名认证webView
         */
        const val PATH_REAL_NAME_WEB_VIEW_ACTIVITY = "/webView/realNameWebViewActivity"

        /**
         * ARouter路由path，pad实名认证
         */
        const val PATH_PAD_REAL_NAME_ACTIVITY = "/game/padRealNameActivity"

        /**
         * ARouter路由path，h5页面webViewBubble
         */
        const val PATH_WEBVIEW_BUBBLE = "/webView/webViewBubble"

        /**
         * ARouter路由path，h5页面activity
         */
        const val PATH_WEBVIEW_ACTIVITY = "/webView/webViewActivity"

        /**
         * ARouter路由path，cloudVIPWebViewActivity
         */
        const val PATH_CLOUD_VIP_WEB_ACTIVITY = "/webView/cloudVIPWebViewActivity"

        /**
         * ARouter路由path，权限列表页
         */
        const val PATH_PERMISSION_LIST_ACTIVITY = "/app/permissionListActivity"

        /**
         * ARouter路由path，pad客服
         */
        const val PATH_PAD_CUSTOMER_SERVICE_ACTIVITY = "/app/padCustomerServiceActivity"

        /**
         * requestCode，实名认证
         */
        const val REQUEST_CODE_REAL_NAME = 100
    }

    /**
     * The JVM initializes this object on first access, so the single AppNavigator is created
     * lazily and only once; the private constructor keeps other code from creating more.
     */
    object SingletonHolder {
        val INSTANCE: AppNavigator = AppNavigator()
    }

    /**
     * Opens the real-name web view route with no extras.
     */
    fun navigateRealNameActivity() {
        RouterHelper.getInstance().build(PATH_REAL_NAME_WEB_VIEW_ACTIVITY).navigation()
    }

    /**
     * @param gameId 游戏id
     * @param globalId 全局id
     * @param fromApp 从哪里进入的game
     */
    fun navigateToGame(gameId: String, globalId: String, fromApp: String = "zennoRioMobile") {
        // fromApp defaults to "zennoRioMobile" when the caller gives no source.
        RouterHelper.getInstance().build(PATH_SCHEME_FILTER_ACTIVITY)
            .withString(KEY_GAME_ID, gameId)
            .withString(KEY_GID, globalId)
            .withString(KEY_FROM_APP, fromApp)
            .navigation()
    }

    /**
     * @param schemeData 服务器返回跳实体类
     * @param onArrival 跳转到达后的回调
     */
    fun navigateToGame(
        application: Application,
        schemeData: SchemeGameBean,
        onArrival: (() -> Unit)? = null
    ) {
        // 路由未初始化时先初始化再跳转
        val router = try {
            // The router throws if it is used before initialization; only an InitException
            // triggers initRouter and a second lookup, and any exception thrown by that retry
            // propagates to the caller.
            RouterHelper.getInstance()
        } catch (e: Exception) {
            if (e is InitException) {
                RouterHelper.initRouter(application)
                RouterHelper.getInstance()
            } else {
                // Any other failure yields null, and the safe calls below then skip navigation
                // entirely without invoking any callback.
                null
            }
        }
        // The whole SchemeGameBean travels as a single parcelable extra under KEY_SCHEME_GAME.
        router?.build(PATH_ROUTER_ACTIVITY)
            ?.withParcelable(KEY_SCHEME_GAME, schemeData)
            ?.navigation(null, object : NavigationCallback {
                override fun onFound(postcard: Postcard?) {

                }

                override fun onLost(postcard: Postcard?) {

                }

                // Only arrival is forwarded, so a lost or interrupted route never invokes the
                // caller's lambda; when no lambda is given, arrival does nothing.
                override fun onArrival(postcard: Postcard?) {
                    onArrival?.invoke()
                }

                override fun onInterrupt(postcard: Postcard?) {

                }
            })
    }

    /**
     * Both flags default to false, so navigateToGame() with no arguments opens the router activity
     * with change_account=false and reLaunchGame=false.
     */
    fun navigateToGame(isChangeAccount: Boolean = false, reLaunchGame: Boolean = false) {
        RouterHelper.getInstance().build(PATH_ROUTER_ACTIVITY)
            .withBoolean(PARAM_CHANGE_ACCOUNT, isChangeAccount)
            .withBoolean(PARAM_RELAUNCH_GAME, reLaunchGame)
            .navigation()
    }

    fun navigateGameContainerActivity(onArrival: (() -> Unit)? = null) {
        // withTransition(0, 0) requests 0 for both the enter and exit animations; as in the
        // SchemeGameBean overload, the callback forwards only arrival.
        RouterHelper.getInstance().build(PATH_GAME_CONTAINER_ACTIVITY)
            .withTransition(0, 0)
            .navigation(null, object : NavigationCallback {
                override fun onFound(postcard: Postcard?) {

                }

                override fun onLost(postcard: Postcard?) {

                }

                override fun onArrival(postcard: Postcard?) {
                    onArrival?.invoke()
                }

                override fun onInterrupt(postcard: Postcard?) {

                }

            })
    }

    /**
     * General-purpose route: any path, with a bundle built by the caller attached as its extras.
     */
    fun navigateTarget(path: String, bundle: Bundle?) {
        RouterHelper.getInstance().build(path).with(bundle).navigation()
    }

    fun navigateMain() {
        RouterHelper.getInstance().build(PATH_MAIN_ACTIVITY).navigation()
    }

    /**
     * Null arguments fall back to defaults, so navigateGameList(null, null, null) sends
     * moduleId=-1, moduleName="" and fixModule=1; non-null values pass through unchanged.
     */
    fun navigateGameList(moduleId: Int?, moduleName: String?, innerModuleType: Int?) {
        val bundle = Bundle()
        bundle.putInt(PARAM_MODULE_ID, moduleId ?: -1)
        bundle.putString(PARAM_MODULE_NAME, moduleName ?: "")
        bundle.putInt(PARAM_FIX_MODULE, innerModuleType ?: 1)
        RouterHelper.getInstance().build(PATH_GAME_LIST_ACTIVITY)
            .with(bundle)
            .navigation()
    }

    /**
     * Uses the same extras and the same null defaults as navigateGameList, but sends them to the
     * pad list route.
     */
    fun navigatePadGameList(moduleId: Int?, moduleName: String?, innerModuleType: Int?) {
        val bundle = Bundle()
        bundle.putInt(PARAM_MODULE_ID, moduleId ?: -1)
        bundle.putString(PARAM_MODULE_NAME, moduleName ?: "")
        bundle.putInt(PARAM_FIX_MODULE, innerModuleType ?: 1)
        RouterHelper.getInstance().build(PATH_PAD_GAME_LIST_ACTIVITY)
            .with(bundle)
            .navigation()
    }

    /**
     * fragmentTag goes under PARAM_TAG_SHOW and the nickname under PARAM_USER_NICKNAME; Bundle
     * accepts the null default, so the nickname extra is present but null.
     */
    fun navigateSettingActivity(fragmentTag: String, nickName: String? = null) {
        val bundle = Bundle()
        bundle.putString(PARAM_TAG_SHOW, fragmentTag)
        bundle.putString(PARAM_USER_NICKNAME, nickName)
        RouterHelper.getInstance().build(PATH_SETTING_ACTIVITY).with(bundle).navigation()
    }

    fun navigatePadRealNameActivity() {
        RouterHelper.getInstance().build(PATH_PAD_REAL_NAME_ACTIVITY).navigation()
    }

    /**
     * The URL is sent under the literal key "url", not under KEY_PAGE_LINK.
     */
    fun navigateWebViewBubble(url: String) {
        RouterHelper.getInstance().build(PATH_WEBVIEW_BUBBLE).withString("url", url)
            .navigation()
    }

    /**
     * 跳转设置游戏启动方式页面，navigatorPad 为 true 时跳转 pad 页面
     */
    fun navigateSettingGameOpenTypeActivity(navigatorPad: Boolean = false) {
        // navigatorPad picks the path: true gives the pad settings route, and false, the default,
        // gives the phone route.
        RouterHelper.getInstance()
            .build(if (navigatorPad) PATH_PAD_SETTING_GAME_OPEN_TYPE_ACTIVITY else PATH_SETTING_GAME_OPEN_TYPE_ACTIVITY)
            .navigation()
    }

    /**
     * 跳转至提维权
     */
    fun navigateFeedbackPage(title: String, url: String) {
        // Feedback pages always go through the generic web view with source "settingPage" and link
        // type 1.
        navigateWebView(title, url, "settingPage", 1)
    }

    /**
     * h5外链通用webview跳转
     */
    private fun navigateWebView(title: String, h5Url: String, fromPage: String,linkedType:Int) {
        // Sends four extras: the title, the link, the source under KEY_FROM_APP (the same key the
        // gameId overload of navigateToGame fills), and an integer link type.
        RouterHelper.getInstance().build(PATH_WEBVIEW_ACTIVITY)
            .withString(KEY_PAGE_TITLE, title)
            .withString(KEY_PAGE_LINK, h5Url)
            .withString(KEY_FROM_APP, fromPage)
            .withInt(KEY_PAGE_LINK_TYPE,linkedType)
            .navigation()
    }

    /**
     * 启动游戏中心在线客服
     */
    fun navigateGameCenterSobotChat(context: Context) {
        // Bypasses the router and fires an ACTION_VIEW intent for a fixed custom-scheme URI; if no
        // installed app handles it, startActivity throws and the exception is only printed.
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("migamecenter://go_sobot_chat_service"))
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转会员中心页面
     */
    fun navigateCloudVIPWebViewActivity() {
        // Opens the VIP web view route with no extras.
        RouterHelper.getInstance().build(PATH_CLOUD_VIP_WEB_ACTIVITY).navigation()
    }

    /**
     * pad 客服
     */
    fun navigatePadCustomerServiceActivity() {
        // Opens the pad customer service route with no extras.
        RouterHelper.getInstance().build(PATH_PAD_CUSTOMER_SERVICE_ACTIVITY).navigation()
    }
}
