/*
 * Drives rewarded video ads: it picks a placement id from the fetched config and the screen
 * orientation, shows a cached or freshly loaded ad, and claims the reward from the server when the
 * SDK reports it. showRewardAd uses adLoading and lastLoadTime to keep shows from overlapping. The
 * load and preload listeners retry through a shared retryCount, and adCacheMap holds preloaded ads
 * keyed by placement id. Before showing, a config refresh and a temporary key fetch run in
 * viewModelScope, and the reward request then sends that key. After a dismissed ad or a handled
 * reward, another ad is preloaded while rewards remain.
 */
package com.zennorio.xianjian.mi.viewmodel

import unnamed.ResUtils
import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ScreenUtils
import com.zennorio.xianjian.mi.R
import com.zennorio.xianjian.mi.bean.AdPositionId
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.TemporaryKey
import com.zennorio.xianjian.mi.protocol.http.ApiException
import com.zennorio.xianjian.mi.protocol.http.ResponseResult
import unnamed.AppConfig
import unnamed.BaseViewModel
import com.miui.zeus.mimo.sdk.RewardVideoAd
import unnamed.ToastHelper
import unnamed.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class RewardVideoAdViewModel : BaseViewModel() {

    init {
        Logger.i("RewardVideoAdViewModel")
    }

    /**
     * 来源
     */
    private var adPosition: AdPositionId? = null

    /**
     * 广告声明周期 loadAd -> onAdRequestSuccess -> onAdLoadSuccess
     */
    private var adLoading = false

    /**
     * Elapsed-realtime of the last accepted showRewardAd call, used to expire a stuck adLoading
     * flag after 20 seconds.
     */
    private var lastLoadTime = 0L

    /**
     * Retry attempts for the current load or preload. Both listener types share it, and a
     * non-retry call resets it to 0, so with MAX_RETRY of 3 an ad gets at most four load attempts.
     */
    private var retryCount = 0

    /**
     * 存储广告  key为对应的广告位
     */
    private val adCacheMap = HashMap<String, RewardVideoAd?>()

    /**
     * Carries each successful reward response.
     */
    val rewardResultLiveData = UnPeekLiveData<ResponseResult<RewardInfo>>()

    /**
     * Carries the RewardInfo from each successful reward response.
     */
    val rewardInfoLiveData = ExternalLiveData<RewardInfo>()

    /**
     * Temporary key sent with the reward request; it is reset to empty before each show and filled
     * asynchronously by getRandomKey.
     */
    private var randomKey : String = ""

    /**
     * Latest reward counts. Preloading compares viewedCount against totalCount, and getReward
     * replaces this value on success.
     */
    var rewardInfo: RewardInfo? = RewardInfo(0, 0, true)

    /**
     * 展示激励视频的来源    1，loading   2,菜单界面 3,时长不足
     */
    fun showRewardAd(from: Int, act: Activity) {
        //超过20秒允许重试
        if (SystemClock.elapsedRealtime() - lastLoadTime >= 20 * 1000) {
            // A flag older than 20 seconds is treated as a timed-out load and cleared, so a load
            // that never called back cannot block showing forever.
            if (adLoading) {
                Logger.i("广告加载超时")
                adLoading = false
            }
        }
        // Still within 20 seconds of an accepted request, so a second call is ignored.
        if (adLoading) {
            return
        }
        lastLoadTime = SystemClock.elapsedRealtime()
        adLoading = true

        val adPositionId = resolveAdPositionId(from)
        // Removing rather than reading hands the ad to this show. A null result also covers an
        // entry still holding the in-flight placeholder, which then falls through to a fresh load.
        val rewardVideoAd = adCacheMap.remove(adPositionId)
        Logger.i("showRewardAd from=$from")
        if (rewardVideoAd != null) {
            Logger.i("使用缓存的广告")
            showAd(from, adPositionId, act, rewardVideoAd)
        } else {
            Logger.i("本地无缓存")
            // ShowLoadListener runs this callback once the SDK finishes loading, so the ad is
            // shown as soon as it is ready.
            loadAd(adPositionId) {
                showAd(from, adPositionId, act, it)
            }
        }
    }

    /**
     * 三方激励视频回调
     */
    class InteractionListener(private val ad: RewardVideoAd, private val model: RewardVideoAdViewModel, private val from: Int, private val adPositionId: String) :
        RewardVideoAd.RewardVideoInteractionListener {
        override fun onAdPresent() {
            Logger.i("onAdPresent")
        }

        override fun onAdClick() {
            Logger.i("onAdClick")
        }

        /**
         * Normal end of a show: release the SDK ad, allow the next show, and preload a
         * replacement.
         */
        override fun onAdDismissed() {
            Logger.i("onAdDismissed")
            ad.recycle()
            model.adLoading = false
            model.preLoadNextAd(from)
        }

        /**
         * A failed show also releases the ad and the flag, but no replacement is preloaded here.
         */
        override fun onAdFailed(errorMessage: String?) {
            Logger.i("onAdFailed")
            ad.recycle()
            model.adLoading = false
            ToastHelper.showToastMessage(ResUtils.getString(R.string.no_ad_tip))
        }

        /**
         * The server-side reward claim uses the placement id this ad was shown for.
         */
        override fun onReward() {
            Logger.i("onReward")
            model.getReward(from, adPositionId)
        }

        override fun onPicAdEnd() {
            Logger.i("onPicAdEnd")
        }

        override fun onVideoStart() {
            Logger.i("onVideoStart")
        }

        override fun onVideoPause() {
            Logger.i("onVideoPause")
        }

        override fun onVideoComplete() {
            Logger.i("onVideoComplete")
        }

        override fun onVideoSkip() {
            Logger.i("onVideoSkip")
        }
    }

    /**
     * Skipped when no views remain or when the ad came from the duration-not-enough source.
     * Example: viewedCount 2 of totalCount 3 preloads; 3 of 3 does not.
     */
    private fun preLoadNextAd(from: Int) {
        rewardInfo?.let {
            if (it.viewedCount < it.totalCount && from != FROM_DURATION_NOT_ENOUGH) { //剩余次数
                // 预加载下一个广告
                Logger.i("preLoadNextAd adCacheMap size =  ${adCacheMap.size}")
                preLoadAd(from, true)
            }
        }
    }

    /**
     * 加载广告
     */
    private fun loadAd(adPositionId: String, isRetry: Boolean = false, callback: ((RewardVideoAd) -> Unit)? = null) {
        // An empty id means no placement resolved for this source or orientation; the flag is
        // cleared so the user can try again.
        if (TextUtils.isEmpty(adPositionId)) {
            Logger.e("adPositionId为空")
            adLoading = false
            ToastHelper.showToastMessage(ResUtils.getString(R.string.no_ad_tip))
            return
        }
        if (!isRetry) {
            retryCount = 0
        }
        val rewardVideoAd = RewardVideoAd()
        rewardVideoAd.loadAd(adPositionId, ShowLoadListener(callback, rewardVideoAd, this, adPositionId))
    }

    /**
     * Load listener for the show path: success hands the ad to the callback, and failure retries
     * with the same callback until MAX_RETRY, then clears adLoading and shows the no-ad toast.
     */
    class ShowLoadListener(private val callback: ((RewardVideoAd) -> Unit)?, private val ad: RewardVideoAd, private val model: RewardVideoAdViewModel, private val adPositionId: String) :
        RewardVideoAd.RewardVideoLoadListener {
        override fun onAdRequestSuccess() {
            Logger.i("loadAdAndShow onAdRequestSuccess")
        }

        override fun onAdLoadSuccess() {
            Logger.i("loadAdAndShow onAdLoadSuccess")
            Logger.i("没有预缓存，本次直接加载广告")
            callback?.invoke(ad)
        }

        override fun onAdLoadFailed(errorCode: Int, errorMsg: String) {
            Logger.i("loadAdAndShow onAdLoadFailed errorCode =$errorCode errorMsg=${errorMsg}")
            // retryCount is incremented before the retry, and the retry passes isRetry true so
            // loadAd keeps the count.
            if (model.retryCount < MAX_RETRY) {
                model.retryCount++
                model.loadAd(adPositionId, true, callback)
            } else {
                model.adLoading = false
                ToastHelper.showToastMessage(ResUtils.getString(R.string.no_ad_tip))
            }
        }
    }

    /**
     * Maps the source to the config's page entry, then to its landscape or vertical id by the
     * current orientation. An unknown source, a missing config or a missing id all yield an empty
     * string, which both loaders reject.
     */
    private fun resolveAdPositionId(from: Int) : String {
        if (adPosition != null) {
            val adPageId = when (from) {
                FROM_LOADING -> {
                    adPosition?.loadingPage
                }
                FROM_MENU -> {
                    adPosition?.menuPage
                }
                FROM_DURATION_NOT_ENOUGH -> {
                    adPosition?.durationNotEnough
                }
                else -> {
                    null
                }
            }
            if (adPageId != null) {
                //横竖屏
                return (if (ScreenUtils.isLandscape()) {
                    adPageId.landscape
                } else {
                    adPageId.vertical
                }) ?: ""
            }
        }
        return ""
    }

    fun preLoadAd(from: Int, isPreLoad :Boolean = false, isRetry: Boolean = false) {
        Logger.i("开始缓存广告 from =${from}")
        val adPositionId = resolveAdPositionId(from)
        preloadAd(adPositionId, isPreLoad, isRetry)
    }

    /**
     * 预加载广告
     */
    private fun preloadAd(adPositionId: String, isPreLoad :Boolean = false, isRetry: Boolean = false) {
        if (TextUtils.isEmpty(adPositionId)) {
            Logger.e("adPositionId为空")
            return
        }
        // Stops when no reward views remain or totalCount is zero or less.
        rewardInfo?.let {
            if (it.viewedCount >= it.totalCount || it.totalCount <= 0)  { //已经无奖励
                return
            }
        }
        // Any entry, including the null placeholder of an in-flight preload, blocks a duplicate
        // request for the same placement.
        if (adCacheMap.containsKey(adPositionId)) {
            Logger.i("对应adPositionId已经缓存数据")
            return
        }
        if (!isRetry) {
            retryCount = 0
        }
        // Only true preloads put a null placeholder in the map to mark the request as in flight.
        if (isPreLoad) {
            Logger.i("开始缓存广告 adPositionId= $adPositionId")
            adCacheMap[adPositionId] = null
        }

        val rewardVideoAd = RewardVideoAd()
        rewardVideoAd.loadAd(adPositionId, PreloadLoadListener(isPreLoad, this, adPositionId, rewardVideoAd))
    }

    class PreloadLoadListener(
        private val preLoad: Boolean,
        private val model: RewardVideoAdViewModel,
        private val adPositionId: String,
        private val ad: RewardVideoAd
    ) :
        RewardVideoAd.RewardVideoLoadListener {

        override fun onAdRequestSuccess() {
            Logger.i("onAdRequestSuccess")
        }

        override fun onAdLoadSuccess() {
            Logger.i("onAdLoadSuccess")
            if (preLoad) {
                // The lookup yields null both for the placeholder and for a missing key, so the ad
                // is still stored after showRewardAd removed the placeholder; an ad already stored
                // is kept.
                if (model.adCacheMap[adPositionId] == null) {
                    Logger.i("开始缓存广告 请求成功 adPositionId= $adPositionId")
                    model.adCacheMap[adPositionId] = ad
                }
            }
        }

        override fun onAdLoadFailed(errorCode: Int, errorMsg: String) {
            Logger.i("onAdLoadFailed errorCode =$errorCode errorMsg=${errorMsg}")
            // Removing the placeholder lets the retry below pass the containsKey check.
            if (preLoad) {
                model.adCacheMap.remove(adPositionId)
            }
            if (model.retryCount < MAX_RETRY) {
                model.retryCount++
                model.preloadAd(adPositionId, preLoad, true)
            } else if (preLoad) {
                Logger.i("开始缓存广告 请求失败 adPositionId= $adPositionId")
            }
        }
    }

    /**
     * Recycles every cached ad; null placeholders are skipped.
     */
    override fun onCleared() {
        super.onCleared()
        for ((_, value) in adCacheMap) {
            value?.recycle()
        }
        adCacheMap.clear()
    }

    /**
     * A null activity aborts and releases the show flag.
     */
    private fun showAd(from: Int, adPositionId: String, act: Activity?, rewardVideoAd: RewardVideoAd) {
        if (act == null) {
            adLoading = false
            return
        }
        // The refreshed config only affects later id resolutions, because this show already has
        // its id.
        getRewardVideoConfig(true)
        // The key fetch runs alongside the show, so getReward sends whatever key has arrived when
        // onReward fires, possibly the empty string set there.
        getRandomKey(adPositionId)
        rewardVideoAd.showAd(act, InteractionListener(rewardVideoAd, this, from, adPositionId))
    }

    /**
     * 获取随机Key
     */
    private fun getRandomKey(adPositionId: String) {
        this.randomKey = ""
        val flow = flow {
            val repository = ServiceRepository()
            val value = repository.getRandomKey(adPositionId)
            emit(value)
        }

        viewModelScope.launch {
            flow.catch { RandomKeyErrorHandler().invoke(this, it) }
                .collect(RandomKeyCollector(this@RewardVideoAdViewModel))
        }
    }

    /**
     * ApiException 转为响应结果下发
     */
    private class RandomKeyErrorHandler {
        /**
         * Only ApiException becomes a response; other errors emit nothing, leaving randomKey
         * empty.
         */
        suspend operator fun invoke(collector: FlowCollector<ResponseResult<TemporaryKey>>, e: Throwable) {
            when (e) {
                is ApiException -> collector.emit(e.toResponse())
            }
        }
    }

    /**
     * On success it stores the temporary key, or empty when the data holds none; failed responses
     * leave the key as getRandomKey reset it.
     */
    private inner class RandomKeyCollector(private val model: RewardVideoAdViewModel) : FlowCollector<ResponseResult<TemporaryKey>> {
        override suspend fun emit(result: ResponseResult<TemporaryKey>) = handleRandomKey(result)

        private suspend fun handleRandomKey(result: ResponseResult<TemporaryKey>) {
            when (result.isSucceed()) {
                true -> {
                    val temKey = result.data
                    model.randomKey = temKey?.temporaryKey ?: ""
                }
                else -> {
                }
            }
        }
    }

    /**
     * 获取奖励
     */
    fun getReward(from: Int, adPositionId: String) {
        val flow = flow {
            val repository = ServiceRepository()
            val req = RewardReq(adPositionId , randomKey)
            val value = repository.getReward(req)
            if (value.isSucceed()) {
                val rewardInfo = value.data
                // Counts the view just rewarded locally, so a returned viewedCount of 1 is stored
                // as 2. Null data ends the flow without emitting, so neither the collector nor its
                // preload runs.
                rewardInfo?.viewedCount = rewardInfo?.viewedCount?.plus(1) ?: return@flow
                this@RewardVideoAdViewModel.rewardInfo = rewardInfo
            }
            // Failed responses are emitted unchanged so the collector still sees them.
            emit(value)
        }

        viewModelScope.launch {
            flow.catch { RewardErrorHandler().invoke(this, it) }
                .collect(RewardCollector(this@RewardVideoAdViewModel, from))
        }
    }

    /**
     * ApiException 转为响应结果下发
     */
    @Suppress("UNCHECKED_CAST")
    private class RewardErrorHandler {
        /**
         * Any other error is mapped by ApiException.from, so every failure reaches the collector
         * and handleReward still preloads.
         */
        suspend operator fun invoke(collector: FlowCollector<ResponseResult<RewardInfo>>, e: Throwable) {
            when (e) {
                is ApiException -> collector.emit(e.toResponse())
                else -> collector.emit(ApiException.from(e).toResponse())
            }
        }
    }

    private inner class RewardCollector(private val model: RewardVideoAdViewModel, private val from: Int) : FlowCollector<ResponseResult<RewardInfo>> {
        override suspend fun emit(result: ResponseResult<RewardInfo>) = handleReward(result, from)

        /**
         * Success publishes to both LiveData; every emitted result, successful or not, then tries
         * to preload the next ad.
         */
        private suspend fun handleReward(result: ResponseResult<RewardInfo>, from: Int) {
            when (result.isSucceed()) {
                true -> {
                    constructReward(result)
                }
                else -> {
                }
            }
            preLoadNextAd(from)
        }

        private fun constructReward(result: ResponseResult<RewardInfo>) {
            model.rewardResultLiveData.value = result
            model.rewardInfoLiveData.value = result.data
        }
    }

    /**
     * Logs config fetch errors only; no value reaches the collector, so adPosition keeps its
     * previous config.
     */
    private class ApiErrorHandler2 {
        suspend operator fun invoke(collector: FlowCollector<ResponseResult<RewardVideoAdConfig>>, e: Throwable) {
            Logger.e("fetchRewardVideoConfig error msg=${e.message}")
        }
    }

    /**
     * Replaces adPosition whenever the response carries data, whatever its success flag.
     */
    private inner class RewardVideoConfigCollector : FlowCollector<ResponseResult<RewardVideoAdConfig>> {
        override suspend fun emit(result: ResponseResult<RewardVideoAdConfig>) {
            val data = result.data
            when {
                data != null -> {
                    adPosition = data.adPlaceId
                }
                else -> {
                    Logger.e("获取广告ID失败")
                }
            }
        }
    }

    /**
     * 获取激励视频配置
     */
    fun getRewardVideoConfig(showAd: Boolean = false) {
        // Fetching is skipped only when both the enabled flag and the availability check are
        // false.
        if (!AppConfig.rewardAdEnabled && !AppConfig.isRewardAdAvailable()) {
            return
        }
        val flow = flow {
            val repository = ServiceRepository()
            val value = repository.getRewardVideoConfig()
            emit(value)
        }
        viewModelScope.launch {
            flow.catch { ApiErrorHandler2().invoke(this, it) }
                .collect(RewardVideoConfigCollector())
        }
    }

    companion object {
        const val FROM_LOADING = 1
        const val FROM_MENU = 2
        const val FROM_DURATION_NOT_ENOUGH = 3

        /**
         * Upper bound on retries after the first load attempt, shared by show and preload loads.
         */
        const val MAX_RETRY = 3
    }
}
