/*
 * Extends DownloadViewModel with an exit-popup request and a short-url request, each launched in
 * its viewModelScope and posted to that view model's LiveData fields. getExitPopInfo posts only
 * successful, non-null data, so a failure leaves downloadResource untouched. createShortUrl always
 * posts its result, replacing a missing short url with the long one.
 */
package com.cloud.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.zennorio.xianjian.mi.bean.DownLoadResource
import com.zennorio.xianjian.mi.bean.ShortUrlBean
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.DownloadViewModel
import unnamed.toJsonBody

fun DownloadViewModel.getExitPopInfo() {
    viewModelScope.launch {
        val result = repository.getExitPopInfo()
        if (result.isSucceed) {
            result.data?.let { downloadResource.postValue(it) }
        }
    }
}

fun DownloadViewModel.createShortUrl(downLoadResource: DownLoadResource?, longUrl: String) {
    viewModelScope.launch {
        val bodyJsonObject = JSONObject()
        // With a null resource, put(null) drops the "gameId" key and the path argument becomes an
        // empty string.
        bodyJsonObject.put("gameId", downLoadResource?.gameId)
        bodyJsonObject.put("url", longUrl)
        val result = repository.getShortUrl(downLoadResource?.gameId ?: "", bodyJsonObject.toString().toJsonBody())
        // Fall back to the original url when no short url was returned
        if (TextUtils.isEmpty(result.data?.shortUrl)) {
            // This overwrites data even on a failed request, so the posted result can report
            // failure while carrying the long url.
            result.data = ShortUrlBean(longUrl)
        }
        shortUrlResult.postValue(result)
    }
}
