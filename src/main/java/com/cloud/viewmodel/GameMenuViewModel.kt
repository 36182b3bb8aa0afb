/*
 * Loads menu data for one game from the repository on the IO dispatcher and publishes it through
 * LiveData: the menu tab list, VIP status, whether to show an operation guide, and a signal that
 * virtual key schemes were refreshed. Each fetch does nothing unless a MilinkAccount exists with a
 * non-empty base64Uuid. Menu tabs are filtered to supported types, "commonActions" tabs get a
 * grouped component list built, and the result is cached in MMKV per game so loadMenuListFromCache
 * can republish it. The two virtual-mapping fetches share one MMKV key for the selected scheme id
 * and also store the scheme data on AppGlobal.
 */
package com.cloud.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.net.entity.ApiEmptyResponse
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.net.entity.ApiSuccessResponse
import com.zennorio.xianjian.mi.bean.CombComponentBean
import com.zennorio.xianjian.mi.bean.CombComponentListBean
import com.zennorio.xianjian.mi.bean.ComponentItemBean
import com.zennorio.xianjian.mi.bean.MenuComponentBean
import com.zennorio.xianjian.mi.bean.MenuTabBean
import com.zennorio.xianjian.mi.bean.MenuTabListBean
import com.zennorio.xianjian.mi.bean.MenuUserVipBean
import com.zennorio.xianjian.mi.bean.OperationGuideBean
import com.zennorio.xianjian.mi.bean.TransOperationList
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.BaseViewModel
import unnamed.DurationFormatter
import unnamed.Logger
import java.util.ArrayList

class GameMenuViewModel : BaseViewModel() {

    private val logTag = "gameMenuViewModel"

    val menuTabLiveData = MutableLiveData<ApiResponse<MenuTabListBean>>()
    val vipLevelLiveData = MutableLiveData<ApiResponse<MenuUserVipBean>>()
    /**
     * Posted true when the guide's displayType and the stored show counters call for showing it,
     * false otherwise or when no guide data came back.
     */
    val guideNotifyLiveData = MutableLiveData<Boolean>()
    /**
     * Carries no data: both virtual-mapping fetches post 0 after a request, success or failure, so
     * observers re-read the scheme id from MMKV and the schemes from AppGlobal.
     */
    val virtualMappingLiveData = MutableLiveData<Int>()

    fun fetchGameMenuList(gameId: String) {
        // The old cache entry is dropped before the request, so a cache read during the request
        // finds nothing for this game until the new JSON is written.
        PMMKV.instance.getMmkv()?.remove("key_menu_list_cache_$gameId")
        val account = MilinkAccount.instance
        if (account != null && !TextUtils.isEmpty(account.base64Uuid)) {
            viewModelScope.launch(IO) {
                val result =
                    repository.getMenuDataList(account.base64Uuid!!, gameId).buildMenuTabList()
                Logger.d("$logTag getGameMenuList result :$result")
                // The built list is cached even when it has no tabs, which is how a failed request
                // ends up cached as an empty menu.
                PMMKV.instance.getMmkv()?.encode("key_menu_list_cache_$gameId", GsonUtils.toJson(result))
                // A failed request yields an empty tab list from buildMenuTabList, so observers
                // get ApiEmptyResponse instead of an error response.
                if (result.list != null) {
                    val resource =
                        if (result.list!!.isEmpty()) ApiEmptyResponse<MenuTabListBean>() else ApiSuccessResponse(result)
                    menuTabLiveData.postValue(resource)
                }
            }
        }
    }

    /**
     * Keeps server order and drops tabs whose tabType isn't in the supported set. A null receiver,
     * a failed response or null data all give an empty list, never an exception.
     */
    private fun ApiResponse<out List<MenuTabBean>>?.buildMenuTabList(): MenuTabListBean {
        val menuTabList: MutableList<MenuTabBean> = ArrayList()
        if (this != null && isSucceed && this.data != null) {
            for (menuTabBean: MenuTabBean in this.data!!) {
                if (isSupportedModuleType(menuTabBean.tabType)) {
                    // Only "commonActions" tabs carry components that need grouping. Every other
                    // supported tab is passed through unchanged.
                    if (menuTabBean.tabType == "commonActions") {
                        menuTabBean.buildComponentList()
                        menuTabList.add(menuTabBean)
                    } else {
                        menuTabList.add(menuTabBean)
                    }
                }
            }
        }
        return MenuTabListBean(menuTabList)
    }

    /**
     * Mirrors the posting rule of fetchGameMenuList on the JSON it stored. Any exception from
     * reading or parsing is caught and only logged, so nothing is posted then.
     */
    fun loadMenuListFromCache(gameId: String) {
        try {
            val menuListStr: String? = PMMKV.instance.getMmkv()?.decodeString("key_menu_list_cache_$gameId")
            val menuListBean: MenuTabListBean? =
                GsonUtils.fromJson(menuListStr, GsonUtils.getType(MenuTabListBean::class.java))

            Logger.d("$logTag getMenuListFromCache: $menuListBean")

            if (menuListBean?.list != null) {
                val resource =
                    if (menuListBean.list!!.isEmpty()) ApiEmptyResponse<MenuTabListBean>() else ApiSuccessResponse(
                        menuListBean
                    )
                menuTabLiveData.postValue(resource)
            }
        } catch (e: Exception) {
            Logger.d("gameMenuViewModel get cache data failure")
        }
    }

    /**
     * The response is posted as received, failures included. Observers must check its state
     * themselves.
     */
    fun fetchVipLevel(gameId: String) {
        val account = MilinkAccount.instance
        if (account != null && !TextUtils.isEmpty(account.base64Uuid)) {
            viewModelScope.launch(IO) {
                val menuUserVipBeanApiResponse: ApiResponse<MenuUserVipBean> =
                    repository.getMenuUserStatuVIP(account.base64Uuid!!, gameId)
                vipLevelLiveData.postValue(menuUserVipBeanApiResponse)
            }
        }
    }

    /**
     * Matching is exact and case-sensitive.
     */
    private fun isSupportedModuleType(moduleType: String): Boolean {
        return moduleType == "commonActions" ||
                moduleType == "webUrl" ||
                moduleType == "rewardDuration" ||
                moduleType == "durationDetails" ||
                moduleType == "virtualKeySettings"
    }

    /**
     * Builds transOperationList, assigned before the empty check, so each commonActions tab gets a
     * list even with no components. "specialComponent" items each get their own entry.
     * "commonComponent" items share one group entry with id 6, and "switchComponent" items share
     * one with id 5. A group entry is added when its first member is seen, so it sits at that
     * position and later members join the same bean. Example: [special A, switch B, common C,
     * switch D] gives [A, 5{B,D}, 6{C}].
     */
    private fun MenuTabBean.buildComponentList() {
        val menuComponentList: MutableList<MenuComponentBean> = ArrayList()
        this.transOperationList = TransOperationList(menuComponentList)
        if (this.componentList == null || this.componentList?.isEmpty() == true) {
            return
        }

        val combComponentListBean = CombComponentListBean(0, ArrayList())
        val combCommonComponentListBean = CombComponentListBean(0, ArrayList())

        for (componentItemBean: ComponentItemBean in this.componentList!!) {
            val name = mapComponentNameToId(componentItemBean.componentName)
            when {
                // A Definition component (id 4) only sets a flag here. It is still placed below
                // according to its componentType.
                name == 4 -> {
                    this.hasDefinitionItem = true
                }
                else -> {}
            }
            // Names not known to mapComponentNameToId are skipped. So are items whose
            // componentType matches none of the three branches.
            if (name != -1) {
                when (componentItemBean.componentType) {
                    "specialComponent" -> {
                        menuComponentList.add(MenuComponentBean(name))
                    }
                    "commonComponent" -> {
                        // count doubles as the "group already added" test: it equals 1 only for
                        // the first member.
                        combCommonComponentListBean.count += 1
                        (combCommonComponentListBean.combList as? MutableList<CombComponentBean>)?.add(CombComponentBean(name))
                        if (combCommonComponentListBean.count == 1) {
                            menuComponentList.add(
                                MenuComponentBean(
                                    6,
                                    combCommonComponentListBean
                                )
                            )
                        }
                    }
                    "switchComponent" -> {
                        combComponentListBean.count += 1
                        (combComponentListBean.combList as? MutableList<CombComponentBean>)?.add(CombComponentBean(name))
                        if (combComponentListBean.count == 1) {
                            menuComponentList.add(MenuComponentBean(5, combComponentListBean))
                        }
                    }
                }
            }
        }
        // On x86 the switch group gets id 12 appended as its last member. This happens only if the
        // group exists, and the group is already in menuComponentList because it was added by
        // reference.
        if (combComponentListBean.count > 0 && GameInfoManager.instance.isX86) {
            combComponentListBean.count += 1
            (combComponentListBean.combList as? MutableList<CombComponentBean>)?.add(CombComponentBean(12))
        }
    }

    /**
     * Maps a component name to the numeric id used by MenuComponentBean. The ids are not
     * contiguous. A null or unrecognised name gives -1.
     */
    private fun mapComponentNameToId(name: String?): Int {
        return when (name) {
            "MembershipCard" -> {
                1
            }
            "RemainDuration" -> {
                2
            }
            "Download" -> {
                3
            }
            "Definition" -> {
                4
            }
            "Steam" -> {
                27
            }
            "NetworkStatus" -> {
                11
            }
            "Shortcut" -> {
                24
            }
            "RestartGame" -> {
                20
            }
            "Feedback" -> {
                23
            }
            "PlayerGroup" -> {
                22
            }
            "SwitchAccount" -> {
                21
            }
            "QuitGame" -> {
                26
            }
            "RestartSteam" -> {
                28
            }
            else -> {
                -1
            }
        }
    }

    fun fetchOperationGuide(gameId: String) {
        val account = MilinkAccount.instance
        if (account != null && !TextUtils.isEmpty(account.base64Uuid)) {
            viewModelScope.launch(IO) {
                val menuOperationGuideBeanApiResponse: ApiResponse<OperationGuideBean> =
                    repository.getMenuOperationGuide(account.base64Uuid!!, gameId)
                val pmmkv = PMMKV.instance
                // This method reads these two counters but never writes them. The time defaults to
                // -1 and the count to 0 when absent.
                val lastLongCacheTime =
                    pmmkv.getMmkv()?.decodeLong("${gameId}showTime", -1) ?: -1L
                val showTimes = pmmkv.getMmkv()?.decodeInt("${gameId}showTimes", 0) ?: 0
                val sameDay = DurationFormatter.isSameDay(
                    lastLongCacheTime,
                    System.currentTimeMillis()
                )
                var isShouldNotify = false
                val operationGuideBean = menuOperationGuideBeanApiResponse.data
                if (operationGuideBean != null) {
                    // SHOW_ON_FIRST shows only while the stored count is 0, and SHOW_ONCE_DAILY
                    // only when the last stored time is not today. Any other displayType, or null
                    // data, leaves the flag false.
                    when (operationGuideBean.displayType) {
                        "SHOW_ON_FIRST" -> {
                            isShouldNotify = showTimes == 0
                        }
                        "SHOW_ONCE_DAILY" -> {
                            isShouldNotify = !sameDay
                        }
                        "SHOW_EVERY_TIME" -> {
                            isShouldNotify = true
                        }
                    }
                }
                // The guide data is cached whatever the display decision, including null when the
                // response had no data.
                pmmkv.getMmkv()
                    ?.encode("Operation_Guide$gameId", GsonUtils.toJson(menuOperationGuideBeanApiResponse.data))
                Logger.d("shouldNotify:$isShouldNotify")
                guideNotifyLiveData.postValue(isShouldNotify)
            }
        }
    }

    /**
     * Selects the key scheme to use. Schemes with an empty key mapping list are ignored, the
     * cached selection is kept if it matches one of the rest, and otherwise the first remaining
     * scheme is selected. Example: schemes with ids 3 (no mappings), 7 and 9 and a cached 9 keep
     * 9. A cached 5 becomes 7. If no scheme has mappings, -1 is stored.
     */
    fun fetchVirtualMappingInfo(gameId: String, screenRatio: String) {
        val account = MilinkAccount.instance
        if (account != null && !TextUtils.isEmpty(account.base64Uuid)) {
            viewModelScope.launch(IO) {
                val versionCode = AppConfig.appVersion.toString()
                Logger.d("$logTag  getVirtualMappingInfo  uuid ${account.base64Uuid}  gameId $gameId screenRatio $screenRatio appVersion $versionCode")
                val result =
                    repository.getVirtualMappingInfo(
                        account.base64Uuid!!,
                        gameId,
                        screenRatio,
                        versionCode
                    )
                Logger.d("$logTag  getVirtualMappingInfo  result $result ")
                var firstSchemeId = -1
                var defaultSchemeId = -1
                // On failure neither the cached selection nor AppGlobal is touched.
                if (result.isSuccess) {
                    defaultSchemeId =
                        PMMKV.instance.getMmkv()?.decodeInt("cache_select_virtual_scheme_id$gameId", -1) ?: -1
                    var isFind = false
                    // return@run ends the whole forEach as soon as the cached id is found, so
                    // schemes after it are not looked at.
                    run {
                        result.data?.gameVirtualKeySchemes?.forEach {
                            if (!it.keyMappingsList.isNullOrEmpty()) {
                                // Set only when at least one scheme has key mappings, so an
                                // all-empty response leaves the previous defaultKeySchemes in
                                // place.
                                AppGlobal.instanceLazy.defaultKeySchemes = result.data
                                if (firstSchemeId == -1) {
                                    firstSchemeId = it.id
                                }
                                if (defaultSchemeId == it.id) {
                                    PMMKV.instance.getMmkv()
                                        ?.encode("cache_select_virtual_scheme_id$gameId", defaultSchemeId)
                                    isFind = true
                                    return@run
                                }
                            }
                        }
                    }
                    // No cached scheme matched: fall back to the first scheme with key mappings
                    if (!isFind) {
                        PMMKV.instance.getMmkv()
                            ?.encode("cache_select_virtual_scheme_id$gameId", firstSchemeId)
                    }
                }
                virtualMappingLiveData.postValue(0)
            }
        }
    }

    /**
     * Same selection logic as fetchVirtualMappingInfo, but it sends appVersionCode and stores the
     * data in changedKeySchemes. It writes the same MMKV selection key, so whichever fetch
     * finishes last decides the stored scheme id.
     */
    fun fetchFoldVirtualMappingInfo(gameId: String, screenRatio: String) {
        val account = MilinkAccount.instance
        if (account != null && !TextUtils.isEmpty(account.base64Uuid)) {
            viewModelScope.launch(IO) {
                val versionCode = AppConfig.appVersionCode.toString()
                val result =
                    repository.getVirtualMappingInfo(
                        account.base64Uuid!!,
                        gameId,
                        screenRatio,
                        versionCode
                    )
                Logger.d("$logTag  getFoldVirtualMappingInfo  result $result ")
                var firstSchemeId = -1
                var defaultSchemeId = -1
                if (result.isSuccess) {
                    defaultSchemeId =
                        PMMKV.instance.getMmkv()?.decodeInt("cache_select_virtual_scheme_id$gameId", -1) ?: -1
                    var isFind = false
                    run {
                        result.data?.gameVirtualKeySchemes?.forEach {
                            if (!it.keyMappingsList.isNullOrEmpty()) {
                                AppGlobal.instanceLazy.changedKeySchemes = result.data
                                if (firstSchemeId == -1) {
                                    firstSchemeId = it.id
                                }
                                if (defaultSchemeId == it.id) {
                                    PMMKV.instance.getMmkv()
                                        ?.encode("cache_select_virtual_scheme_id$gameId", defaultSchemeId)
                                    isFind = true
                                    return@run
                                }
                            }
                        }
                    }

                    // firstSchemeId stays -1 when no scheme has key mappings, and that -1 is then
                    // written as the selection.
                    if (!isFind) {
                        PMMKV.instance.getMmkv()
                            ?.encode("cache_select_virtual_scheme_id$gameId", firstSchemeId)
                    }
                }
                // Posted even when the request failed, as in fetchVirtualMappingInfo.
                virtualMappingLiveData.postValue(0)
            }
        }
    }

    companion object

}
