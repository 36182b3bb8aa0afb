/*
 * Loads the home tab header and the info for each page through the repository. Each successful
 * result is stored in MMKV as Gson JSON, and a failed request is replaced by the cached copy.
 * Cache keys are "tab_item" and "page_info" followed by the page id, for example page_info3 for
 * pageId 3. Results are posted to tabItemsLiveData and pageInfoLiveData.
 */
package com.cloud.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.cloud.common.net.entity.ApiSuccessResponse
import com.welbenia.common.mmkv.PMMKV
import kotlinx.coroutines.launch
import unnamed.TvHomeViewModel

class GameResourceViewModel  : TvHomeViewModel() {
    // Caches a successful response; on failure falls back to the cached tab items.
    fun getResourceHeader() {
        viewModelScope.launch {
            var apiResponse = repository.getResourceHeader()
            try {
                if (apiResponse.isSucceed()) {
                    // Nothing is cached if getMmkv() returns null.
                    PMMKV.getInstance().getMmkv()?.encode("tab_item", GsonUtils.toJson(apiResponse.data))
                } else {
                    val list = readCachedTabItems()
                    // Only a non-empty cached list replaces the failure; otherwise the failed
                    // response is posted unchanged.
                    if (!list.isNullOrEmpty()){
                        apiResponse = ApiSuccessResponse(list)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from caching or reading the cache are only printed, and the response
                // is posted anyway.
                e.printStackTrace()
            }
            tabItemsLiveData.postValue(apiResponse)
        }
    }

    /**
     * Loads the page info for [pageId]; on failure falls back to the cached page info.
     */
    fun getResourcePageInfo(pageId: Int) {
        viewModelScope.launch {
            var apiResponse = repository.getResourcePageInfo(pageId)
            if (apiResponse.isSucceed()) {
                PMMKV.getInstance().getMmkv()?.encode("page_info$pageId", GsonUtils.toJson(apiResponse.data))
            } else {
                // Here only the cache read is inside try; the encode on success is not.
                try {
                    val list = readCachedPageInfo(pageId)
                    if (!list.isNullOrEmpty()){
                        apiResponse = ApiSuccessResponse(list)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Posted on every path, whether the response is fresh, cached or failed.
            pageInfoLiveData.postValue(apiResponse)
        }
    }
}
