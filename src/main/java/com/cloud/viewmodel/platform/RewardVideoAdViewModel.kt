/*
 * Drives rewarded video ads for three entry points: it fetches the reward ad configuration
 * (position ids and view quota), preloads ads into a per-position cache, and shows a cached or
 * freshly loaded ad on request. showRewardAd picks the position id from the from code and the
 * screen orientation, takes any cached ad, and otherwise loads one and shows it once loaded.
 * Before showing, presentAd requests a temporary key, and the ad's reward callback sends that key
 * to the server through fetchReward, whose reply refreshes rewardInfo and is posted to
 * rewardLiveData. Dismissal starts preloading the next ad while the quota allows. Config must
 * arrive through requestRewardVideoConfig without showAd before any load can happen, since
 * adPosition starts null and the initial quota total is zero.
 */
package com.cloud.viewmodel.platform

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.UnPeekLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ScreenUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.business.net.manager.GameInfoManager
import com.cloud.common.net.entity.ApiException
import com.cloud.common.net.entity.ApiResponse
import com.cloud.common.track.AppProcessTrack
import com.cloud.common.track.RTLoggerManager
import com.cloud.viewmodel.mobile.R
import com.zennorio.xianjian.mi.bean.AdPositionId
import com.zennorio.xianjian.mi.bean.PageAdId
import com.zennorio.xianjian.mi.bean.RewardAdConfig
import com.zennorio.xianjian.mi.bean.RewardInfo
import com.zennorio.xianjian.mi.bean.TemporaryKey
import com.welbenia.common.manager.MilinkAccount
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.utils.retryWithPolicy
import com.miui.zeus.mimo.sdk.RewardVideoAd
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.AppConfig
import unnamed.Logger
import unnamed.ResUtils
import unnamed.ToastHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RewardVideoAdViewModel : BaseViewModel() {

    companion object{
        private const val MAX_RETRY_COUNT = 3
        /**
         * 20 seconds in milliseconds; a show still flagged after this long is treated as stuck,
         * see showRewardAd.
         */
        private const val TIME_OUT = 20 * 1_000
    }

    init {
        Logger.d("RewardVideoAdViewModel")
    }

    /**
     * Keyed by ad position id; a null value is a placeholder for a preload still in flight, so
     * containsKey blocks a second load for that id while one is pending.
     */
    private val adCache = HashMap<String, RewardVideoAd?>()
    /**
     * Shared by loadAdInternal and loadAndShowInternal and reset on each first call, so with
     * MAX_RETRY_COUNT 3 a failing id is tried at most four times: the count goes 0, 1, 2, 3 across
     * the retries, then loading gives up.
     */
    private var retryCount: Int = 0
    private var adPosition: AdPositionId? = null
    /**
     * Blocks overlapping shows; it is cleared when the ad fails, is dismissed, or loading gives
     * up.
     */
    private var isShowing: Boolean = false
    private var lastShowTime = 0L

    //领取了奖励的LiveData
    val rewardLiveData = UnPeekLiveData<ApiResponse<RewardInfo>>()

    //获取所需要的信息 可以播放的次数...
    val rewardInfoLiveData = ExternalLiveData<RewardInfo>()

    //广告加载失败
    val noAdLiveData = ExternalLiveData<Boolean>()

    /**
     * The RewardInfo calls here pass viewed count, total count and isMax in that order; the
     * initial total of 0 makes loadAdInternal and preLoadNextAd skip until the config or a reward
     * reply replaces it.
     */
    var rewardInfo: RewardInfo? = RewardInfo(0, 0, true)

    /**
     * 预加载加载下一个广告,如果达到数量限制的话就不再加载
     */
    private fun preLoadNextAd(from: Int) {
        // Preloads only while the quota has room; from 3, the durationNotEnough position, is never
        // preloaded.
        if (rewardInfo != null && rewardInfo!!.viewedCount < rewardInfo!!.totalCount) {
            if (from == 3) {
                return
            }
            Logger.d("preLoadNextAd adCacheMap size =  ${adCache.size}")
            cacheAd(from, preLoad = true)
        }
    }

    fun showRewardAd(from: Int, act: Activity) {
        // Example: a show started 25 s ago that never ended gives 25000 >= 20000, so the flag is
        // cleared and this call proceeds; within 20 s a second call just returns.
        if ((SystemClock.elapsedRealtime() - lastShowTime) >= TIME_OUT && isShowing) {
            Logger.d("广告加载超时")
            isShowing = false
        }
        if (isShowing) return

        isShowing = true
        lastShowTime = SystemClock.elapsedRealtime()

        val adPositionId = getAdPositionId(from)
        // remove hands the cached ad to this show so it is not reused; a null placeholder from an
        // unfinished preload also comes back null and leads to a direct load.
        val rewardVideoAd = adCache.remove(adPositionId)
        Logger.d("showRewardAd from=$from")

        RTLoggerManager.instance.flush("MiZennoRio_Reward_Ad")
        if (null != rewardVideoAd) {
            logReward("使用缓存的广告")
            Logger.d("使用缓存的广告")
            presentAd(from, adPositionId, act, rewardVideoAd)
        } else {
            logReward("本地无缓存")
            Logger.d("本地无缓存")
            loadAndShowInternal(adPositionId) {
                presentAd(from, adPositionId, act, it)
            }
        }
    }

    /**
     * Shows an already loaded ad, and a null activity only clears isShowing.
     * requestRewardVideoConfig(true) here only shows the limit toast when the server reports
     * isMax; it leaves adPosition and rewardInfo unchanged. The temporary key is requested
     * asynchronously, so fetchReward sends whatever randomKey holds when onReward fires.
     */
    private fun presentAd(from: Int, adPositionId: String, act: Activity?, rewardVideoAd: RewardVideoAd) {
        if (null == act) {
            isShowing = false
            return
        }

        //在展示广告之前先更新可展示上次
        requestRewardVideoConfig(true)

        //请求随机key
        fetchRandomKey(adPositionId)

        rewardVideoAd.showAd(act, object : RewardVideoAd.RewardVideoInteractionListener {
            override fun onAdFailed(message: String?) {
                Logger.d("onAdFailed")
                // The ad is recycled on failure or dismissal; having been removed from adCache or
                // never put there, it is not shown again.
                rewardVideoAd.recycle()
                isShowing = false
                ToastHelper.showToastMessage(ResUtils.getString(R.string.model_no_ad_tip))
                logReward(message ?: "NULL")
                RTLoggerManager.instance.clear("MiZennoRio_Reward_Ad")
            }

            override fun onAdClick() {
                Logger.d("onAdClick")
            }

            override fun onAdDismissed() {
                Logger.d("onAdDismissed")
                rewardVideoAd.recycle()
                isShowing = false
                // Dismissal is where the next ad for the same entry point gets preloaded, subject
                // to the quota in rewardInfo.
                preLoadNextAd(from)
            }

            override fun onAdPresent() {
                Logger.d("onAdPresent")
            }

            override fun onVideoStart() {
                Logger.d("onVideoStart")
            }

            override fun onVideoPause() {
                Logger.d("onVideoPause")
            }

            override fun onVideoComplete() {
                Logger.d("onVideoComplete")
            }

            override fun onPicAdEnd() {
                Logger.d("onPicAdEnd")
            }

            override fun onReward() {
                Logger.d("onReward")
                // The reward is granted on the server with the temporary key; the outcome arrives
                // through rewardLiveData.
                fetchReward(from, adPositionId)
            }

            override fun onVideoSkip() {
                Logger.d("onVideoSkip")
            }
        })
    }

    /**
     * 播广告埋点
     *
     * @param step 打点具体内容
     */
    fun logReward(step: String) {
        RTLoggerManager.instance.log("MiZennoRio_Reward_Ad",step)
    }

    /**
     * 根据from获取对应的广告ID
     */
    private fun getAdPositionId(from: Int): String {
        // Example: from 2 in landscape gives adPosition.menuPage.landscape; from 1 maps to
        // loadingPage and 3 to durationNotEnough. Any other code, a null adPosition or a missing
        // page yields an empty string, which both load paths reject.
        val page: PageAdId? = adPosition?.run {
            when (from) {
                2 -> menuPage
                1 -> loadingPage
                3 -> durationNotEnough
                else -> null
            }
        }

        //获取横竖屏id
        val adPositionId = page?.let {
            if (ScreenUtils.isLandscape()) it.landscape else it.vertical
        }

        return adPositionId.orEmpty()
    }

    override fun onCleared() {
        super.onCleared()
        // Placeholders are null and skipped; only loaded ads are recycled.
        adCache.forEach { entry ->
            entry.value?.recycle()
        }
        adCache.clear()
    }

    private var randomKey = ""

    /**
     * 请求临时密钥
     * 在播放广告前先请求这个接口
     */
    private fun fetchRandomKey(adPositionId: String) {
        // Cleared first so a key fetched for an earlier ad is not sent with this ad's reward.
        randomKey = ""
        viewModelScope.launch {
            flow {
                val response = repository.getAdTemporaryKey(MilinkAccount.getInstance().base64Uuid, GameInfoManager.instance.gameId, adPositionId)
                if (response.isSucceed) {
                    emit(response)
                } else {
                    throw ApiException(response.code, response.message)
                }
            }.retryWithPolicy().catch {
                if (it is ApiException) {
                    emit(it.toResponse())
                }
            }.collect {
                if (it.isSucceed) {
                    // A failed or empty reply leaves randomKey as the empty string set above.
                    randomKey = it.data?.temporaryKey.orEmpty()
                }
            }
        }
    }

    /**
     * 发送event到后台的api
     */
    fun fetchReward(from: Int, adPositionId: String) {
        viewModelScope.launch {
            flow {
                // randomKey is read when this request runs, so it is empty if the key request has
                // not succeeded yet.
                val response = repository.getAdReward(from, adPositionId, MilinkAccount.getInstance().base64Uuid, GameInfoManager.instance.gameId, randomKey)
                if (response.isSucceed) {
                    emit(response)
                } else {
                    throw ApiException(response.code, response.message)
                }
            }.retryWithPolicy().catch {
                if (it is ApiException) {
                    emit(it.toResponse())
                }
            }.collect {
                //将后台发来的次数数据拿来更新一下
                it.data?.let {
                    // from is copied onto the reply so observers know which entry point earned it,
                    // and rewardInfo is rebuilt from the server counts, which gates later
                    // preloads. Failed responses are posted too, without data, so observers must
                    // check isSucceed.
                    it.from = from
                    rewardInfo = RewardInfo(it.viewedCount, it.totalCount, it.isMax)
                }

                //处理结果
                rewardLiveData.postValue(it)
            }
        }
    }

    fun requestRewardVideoConfig(showAd: Boolean = false) {
        // Does nothing unless one of the two AppConfig flags allows reward ads.
        if (AppConfig.rewardAdEnabled || AppConfig.isRewardAdAvailable()){
            // The source tag depends on the host app type; any other app sends an empty source.
            val source = when {
                AppGlobal.instance.isGameCenterApp -> "GAME_CENTER_MIMENG_AD"
                AppGlobal.instance.isTinyGame -> "MINI_GAME_MIMENG_AD"
                else -> ""
            }
            viewModelScope.launch {
                flow {
                    val response = repository.getRewardAdConfig("GCGAME", source)
                    if (response.isSucceed) {
                        emit(response)
                    } else {
                        throw ApiException(response.code, response.message)
                    }
                }.retryWithPolicy().catch {
                    if (it is ApiException) {
                        emit(it.toResponse())
                    }
                }.collect {
                    if (it.isSucceed) {
                        val data = it.data
                        if (null != data) {
                            // With showAd true the reply is used only for the limit toast;
                            // otherwise it sets the position ids and quota and publishes
                            // rewardInfo.
                            if (showAd){
                                if (data.isMax){
                                    ToastHelper.showToastMessage(ResUtils.getString(R.string.model_reward_ad_exceed_tip))
                                }
                            }else{
                                adPosition = data.adPositionIds
                                rewardInfo = RewardInfo(data.viewedCount, data.totalCount, data.isMax)
                                rewardInfoLiveData.postValue(rewardInfo)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 开始预加载广告
     */
    fun cacheAd(from: Int, preLoad: Boolean = false, retry: Boolean = false) {
        Logger.d("开始缓存广告 from =$from")
        loadAdInternal(getAdPositionId(from), preLoad, retry)
    }

    /**
     * Loads one ad for the given id. Example of the quota check: 5 viewed of a total of 5, or a
     * total of 0, returns at once.
     */
    private fun loadAdInternal(adPositionId: String, preLoad: Boolean, retry: Boolean = false) {
        if (TextUtils.isEmpty(adPositionId)) {
            Logger.w("adPositionId为空")
            return
        }

        val rewardInfo = rewardInfo
        if (null != rewardInfo) {
            if ((rewardInfo.viewedCount >= rewardInfo.totalCount) || (rewardInfo.totalCount <= 0)) {
                return
            }
        }

        //有缓存直接返回
        if (adCache.containsKey(adPositionId)) {
            Logger.d("对应adPositionId已经缓存数据")
            return
        }

        // A first call restarts the retry budget; the recursive retry below keeps the count.
        if (!retry) retryCount = 0

        if (preLoad) {
            Logger.d("开始缓存广告 adPositionId= $adPositionId")
            //先占位，加载成功后再放入广告
            adCache[adPositionId] = null
        }

        val rewardVideoAd = RewardVideoAd()

        rewardVideoAd.loadAd(adPositionId, object : RewardVideoAd.RewardVideoLoadListener {
            override fun onAdLoadSuccess() {
                Logger.d("onAdLoadSuccess")
                // Storing only while the slot reads null keeps an ad already stored for this id
                // from being replaced.
                if (preLoad && adCache[adPositionId] == null) {
                    Logger.d("开始缓存广告 请求成功 adPositionId= $adPositionId")
                    adCache[adPositionId] = rewardVideoAd
                }
            }

            override fun onAdLoadFailed(errorCode: Int, errorMsg: String) {
                Logger.d("onAdLoadFailed errorCode =$errorCode errorMsg=$errorMsg")
                if (preLoad) {
                    // The placeholder is dropped so the retry, which passes preLoad again, can set
                    // a fresh one; otherwise the retry would stop at the containsKey check.
                    adCache.remove(adPositionId)
                }
                // Retries run straight from the failure callback with no delay.
                if (retryCount < MAX_RETRY_COUNT) {
                    retryCount++
                    loadAdInternal(adPositionId, preLoad,true)
                } else {
                    Logger.e("loadAdError, errcode = $errorCode")
                    when (errorCode) {
                        // For these two SDK error codes, the current wall-clock time is saved
                        // under can_show_ad in MMKV.
                        300602, 300603 -> {
                            Logger.e("mimo ad value low")
                            //当广告加载失败时，把can_show_ad设置为当前时间
                            PMMKV.instance.getMmkv()?.encode("can_show_ad", System.currentTimeMillis())
                        }
                    }
                    if (preLoad) {
                        Logger.d("开始缓存广告 请求失败 adPositionId= $adPositionId")
                    }
                }
            }

            override fun onAdRequestSuccess() {
                Logger.d("onAdRequestSuccess")
            }
        })
    }

    /**
     * 加载广告并播放
     */
    private fun loadAndShowInternal(adPositionId: String, retry: Boolean = false, callback: ((RewardVideoAd) -> Unit)? = null) {
        // Unlike loadAdInternal, an empty id here ends the show: it logs, calls clear on the
        // reward log, frees isShowing and tells the user there is no ad.
        if (TextUtils.isEmpty(adPositionId)) {
            Logger.w("adPositionId为空")
            logReward("adPositionId为空")
            RTLoggerManager.instance.clear("MiZennoRio_Reward_Ad")
            isShowing = false
            ToastHelper.showToastMessage(ResUtils.getString(R.string.no_ad_tip))
            return
        }

        if (!retry) {
            retryCount = 0
        }

        val rewardVideoAd = RewardVideoAd()
        rewardVideoAd.loadAd(adPositionId, object : RewardVideoAd.RewardVideoLoadListener {
            override fun onAdLoadSuccess() {
                Logger.d("loadAdAndShow onAdLoadSuccess")
                Logger.d("没有预缓存，本次直接加载广告")
                // isShowing stays set; presentAd's callbacks end the show once the ad is done.
                callback?.invoke(rewardVideoAd)
            }

            override fun onAdLoadFailed(errorCode: Int, errorMsg: String) {
                Logger.d("loadAdAndShow onAdLoadFailed errorCode =$errorCode errorMsg=$errorMsg")
                logReward("loadAdAndShow onAdLoadFailed errorCode =$errorCode errorMsg=$errorMsg")
                if (retryCount < MAX_RETRY_COUNT) {
                    logReward("loadAdAndShow 重试次数$retryCount")
                    retryCount++
                    loadAndShowInternal(adPositionId, true, callback)
                } else {
                    // After the last retry fails the show is abandoned and the user is told, with
                    // the error code formatted into the message.
                    isShowing = false
                    Logger.e("loadAdAndShowError, errCode = $errorCode")
                    when (errorCode) {
                        300602, 300603 -> {
                            Logger.e("mimo ad value low")
                            PMMKV.instance.getMmkv()?.encode("can_show_ad", System.currentTimeMillis())
                            // Only these two codes notify noAdLiveData observers.
                            noAdLiveData.postValue(true)
                            ToastHelper.showToastMessage(ResUtils.getFormattedString(R.string.model_no_ad_low_value, errorCode.toString()))
                        }
                        else -> ToastHelper.showToastMessage(ResUtils.getFormattedString(R.string.model_no_ad_tip, errorCode.toString()))
                    }
                    logReward("loadAdAndShow 广告加载失败，给用户提示暂无广告")
                    AppProcessTrack.reportApiError("mimoad", errorCode.toString(), "1")
                    RTLoggerManager.instance.clear("MiZennoRio_Reward_Ad")
                }
            }

            override fun onAdRequestSuccess() {
                Logger.d("loadAdAndShow onAdRequestSuccess")
            }
        })
    }
}
