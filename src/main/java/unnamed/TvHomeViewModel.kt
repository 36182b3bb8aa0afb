/*
 * Holds the TV home screen's observable tab and page data, and reads cached copies of both from
 * MMKV as JSON lists. Page data is cached under one key per page id.
 */
package unnamed

import androidx.lifecycle.UnPeekLiveData
import com.cloud.common.net.entity.ApiResponse
import com.zennorio.xianjian.mi.bean.TabItemBean
import com.zennorio.xianjian.mi.bean.TvFeedModuleBean
import com.welbenia.common.mmkv.PMMKV

open class TvHomeViewModel : BaseViewModel() {




    companion object

    fun readCachedTabItems(): List<TabItemBean>? {
        // If MMKV is unavailable, json is null and that null is passed on to the parser.
        val json = PMMKV.getInstance().mmkv?.decodeString("tab_item")
        val tabList = com.blankj.utilcode.util.GsonUtils.fromJson(json, com.blankj.utilcode.util.GsonUtils.getListType(TabItemBean::class.java)) as List<TabItemBean>?

        return tabList
    }

    fun readCachedPageInfo(id: Int): List<TvFeedModuleBean>? {
        // The key is the page id appended to "page_info", so id 3 reads "page_info3".
        val json = PMMKV.getInstance().mmkv?.decodeString("page_info${id}")
        val pageInfo = com.blankj.utilcode.util.GsonUtils.fromJson(
            json,
            com.blankj.utilcode.util.GsonUtils.getListType(TvFeedModuleBean::class.java)
        ) as List<TvFeedModuleBean>?

        return pageInfo
    }


    val tabItemsLiveData = UnPeekLiveData<ApiResponse<List<TabItemBean>>>()
    val pageInfoLiveData = UnPeekLiveData<ApiResponse<List<TvFeedModuleBean>>>()


}
