/*
 * Sends ad lifecycle events and diagnostic reports to the OneTrack analytics library through one
 * lazily created instance. The private constructor configures a single OneTrack object. Each
 * overridden reporting method only queues an ExceptionTask on ThreadPoolManager2.executor, so
 * building and sending the payload happens off the caller's thread. Inside each task a TrackParams
 * map is filled and passed to oneTrack.track or oneTrack.adTrack. onAdEvent also folds view, click
 * and load details into a nested JSON string via appendAdInfo and attaches the monitor URLs
 * matching the event. TrackParams skips empty strings and null objects, so absent values become
 * missing keys.
 */
package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.click.ClickEventType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.server.http.URLParser;
import com.miui.zeus.mimo.sdk.track.AdEvent;
import com.miui.zeus.mimo.sdk.utils.GsonHolder;
import com.miui.zeus.mimo.sdk.utils.MimoSdkInitHolder;
import com.miui.zeus.mimo.sdk.utils.android.AndroidUtils;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OneTrackTracker implements AdEventCallback, Reporter {
    /**
     * Identifiers handed to the OneTrack configuration: APP_ID for general tracking and AD_APP_ID
     * for ad events through setAdEventAppId.
     */
    private static final String APP_ID = "YOUR_ONETRACK_APP_ID";
    private static final String AD_APP_ID = "YOUR_ONETRACK_AD_APP_ID";

    private static final String TAG = "Tracker";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed tracker
     * to other threads instead of a partly built one.
     */
    private static volatile OneTrackTracker INSTANCE = null;

    /**
     * Created once in the constructor and shared by every queued task, which may run on different
     * executor threads.
     */
    private OneTrack oneTrack;

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * OneTrack instances. The first call runs the constructor, which reads
     * AppContext.getAppContext().
     */
    public static OneTrackTracker getInstance() {
        if (INSTANCE == null) {
            synchronized (OneTrackTracker.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OneTrackTracker();
                }
            }
        }
        return INSTANCE;
    }

    private OneTrackTracker() {
        OneTrack.setDebugMode(MimoSdkInitHolder.isDebugOn()); // Debug 模式
        OneTrack.setAccessNetworkEnable(AppContext.getAppContext(), true);
        Configuration configuration = new Configuration.Builder()
            .setExceptionCatcherEnable(true)
            .setMode(OneTrack.Mode.SDK)
            .setChannel("cn")
            .setAutoTrackActivityAction(false) // 关闭Activity自动埋点
            .setAppId(OneTrackTracker.APP_ID) // 设置appId
            .setAdEventAppId(OneTrackTracker.AD_APP_ID) // 设置广告appId
            .build();
        oneTrack = OneTrack.createInstance(AppContext.getAppContext(), configuration);
        oneTrack.setCustomPrivacyPolicyAccepted(true);
        Logger.info(TAG, "Init oneTracker success, debugMode = " + MimoSdkInitHolder.isDebugOn());
    }

    /**
     * OneTrack.setDebugMode is a static call, so it switches the library-level flag rather than
     * something held by this tracker's instance.
     */
    public void setDebugMode(boolean debugOn) {
        OneTrack.setDebugMode(debugOn);
    }

    /**
     * Returns at once for an empty message, so nothing is queued; otherwise the send happens later
     * on the executor.
     */
    @Override
    public void diagnosisCrash(String eventName, final String message) {
        if (StringUtils2.isEmpty(message)) {
            return;
        }
        ThreadPoolManager2.executor.execute(new ExceptionTask(TAG, "OneTrackTracker diagnosisCrash exception:") {
            @Override
            public void execute() throws Exception {
                Logger.debug(TAG, "OneTrackTracker diagnosisTrack : " + eventName);
                TrackParams trackParams = new TrackParams();
                TrackParams.putString(trackParams, "ver", MimoSdkInitHolder.getVersionName());
                // Caps the message at 500 characters: a 1,200-character stack trace is sent as
                // characters 0 to 499, while a 300-character one goes out whole.
                TrackParams.putString(trackParams, "msg", message.length() > 500 ? message.substring(0, 500) : message);
                oneTrack.track(eventName, trackParams.toMap());
            }
        });
    }

    /**
     * Same pattern as diagnosisCrash, but the app list string is sent whole with no length cap.
     */
    @Override
    public void diagnosisInstalledAppList(String eventName, final String appList) {
        if (StringUtils2.isEmpty(appList)) {
            return;
        }
        ThreadPoolManager2.executor.execute(new ExceptionTask(TAG, "OneTrackTracker diagnosisInstalledAppList exception:") {
            @Override
            public void execute() throws Exception {
                Logger.debug(TAG, "OneTrackTracker diagnosisTrack : " + eventName);
                TrackParams trackParams = new TrackParams();
                TrackParams.putString(trackParams, "installedAppList", appList);
                TrackParams.putString(trackParams, "ver", MimoSdkInitHolder.getVersionName());
                oneTrack.track(eventName, trackParams.toMap());
            }
        });
    }

    /**
     * No early return here: null or empty strings are simply dropped by TrackParams, so even a
     * call with all strings null still sends lat and the fixed biz field.
     */
    @Override
    public void trackDiagnosis(final String upId, final String adId, final URLParser.AdConfig adConfig, final String eventName,
                               final String result, final String url, final long startTime, final String message) {
        ThreadPoolManager2.executor.execute(new ExceptionTask(TAG, "OneTrackTracker diagnosisTrack exception:") {
            @Override
            public void execute() throws Exception {
                Logger.debug(TAG, "OneTrackTracker diagnosisTrack : " + eventName);
                TrackParams trackParams = new TrackParams();
                TrackParams.putString(trackParams, "upId", upId);
                TrackParams.putString(trackParams, "url", url);
                // Latency is measured when the task runs, so it includes time spent waiting in the
                // executor queue: startTime 1,000 and execution at 1,350 give lat 350.
                TrackParams.putLong(trackParams, "lat", System.currentTimeMillis() - startTime);
                TrackParams.putString(trackParams, "r", result);
                TrackParams.putString(trackParams, "adId", adId);
                TrackParams.putString(trackParams, "msg", message);
                TrackParams.putString(trackParams, "pn", adConfig != null ? adConfig.packageName :
                    AndroidUtils.getPackageName(AppContext.getAppContext()));
                TrackParams.putString(trackParams, "ver", MimoSdkInitHolder.getVersionName());
                TrackParams.putString(trackParams, "n", NetworkUtils2.getNetworkName(AppContext.getAppContext()));
                TrackParams.putString(trackParams, "traceId", AppContext.getSessionId());
                TrackParams.putString(trackParams, "biz", "mimo");
                oneTrack.track(eventName, trackParams.toMap());
            }
        });
    }

    /**
     * The payload is built in this order: anchor fields, app info, click coordinates, passback,
     * nested oneTrackParams, then monitor URLs. Whether a URL list results decides which adTrack
     * overload is called.
     */
    @Override
    public void onAdEvent(final AdEvent event, final BaseAdInfo adInfo, final AdRequestInfo requestInfo,
                          final AdLoadResult loadResult, final String adId) {
        ThreadPoolManager2.executor.execute(new ExceptionTask(TAG, "OneTrackTracker trackAdEvent exception:") {
            @Override
            public void execute() throws Exception {
                Logger.debug(TAG, "OneTrackTracker trackAdEvent : " + event.getName());
                // 1、基本信息-锚点
                TrackParams trackParams = new TrackParams();
                TrackParams.putString(trackParams, "uniqueId", adId);
                TrackParams.putString(trackParams, "n", NetworkUtils2.getNetworkType(AppContext.getAppContext()));

                // 3、广告App信息
                URLParser.AdConfig config = null;
                // The assignment inside the condition sets config only when adInfo exists. The two
                // blocks are mutually exclusive, so pn, avc and avn come either from the host app
                // or from the ad's AdConfig, never mixed.
                if (adInfo == null
                    || (config = adInfo.getAdConfig()) == null) {
                    TrackParams.putString(trackParams, "pn", AppContext.getAppContext().getPackageName());
                    TrackParams.putString(trackParams, "avc", AndroidUtils.getVersionCode(AppContext.getAppContext()));
                    TrackParams.putString(trackParams, "avn", AndroidUtils.getVersionName(AppContext.getAppContext()));
                }
                if (config != null) {
                    TrackParams.putString(trackParams, "pn", config.packageName);
                    TrackParams.putString(trackParams, "avc", config.versionCode);
                    TrackParams.putString(trackParams, "avn", config.versionName);
                }

                // 4、坐标信息
                if (requestInfo != null && event == AdEvent.CLICK) {
                    TrackParams.putLong(trackParams, "downX", requestInfo.downX);
                    TrackParams.putLong(trackParams, "downY", requestInfo.downY);
                    TrackParams.putLong(trackParams, "upX", requestInfo.upX);
                    TrackParams.putLong(trackParams, "upY", requestInfo.upY);
                    TrackParams.putLong(trackParams, "width", requestInfo.width);
                    TrackParams.putLong(trackParams, "height", requestInfo.height);
                }

                // A non-empty passback is wrapped as a one-element list of maps, for example
                // [{"ex": passback}], under adTrackInfo.
                String adPassBack = extractAdPassBack(adInfo);
                if (!TextUtils.isEmpty(adPassBack)) {
                    List<Map<String, String>> adTrackInfo = new ArrayList<>();
                    Map<String, String> adTrackInfoItem = new HashMap<>();
                    adTrackInfoItem.put("ex", adPassBack);
                    adTrackInfo.add(adTrackInfoItem);
                    TrackParams.putMapList(trackParams, "adTrackInfo", adTrackInfo);
                }

                // Adds the nested oneTrackParams JSON and, when a bid price exists, a top-level
                // bidPrice on this same trackParams.
                appendAdInfo(trackParams, loadResult, adInfo);

                // 4、监测链接处理
                List<String> urls = null;
                String urlsKey = "";
                if (adInfo != null) {
                    if (event == AdEvent.CLICK) {
                        urls = buildMonitorUrls(requestInfo, adInfo.getClickMonitorUrls());
                        urlsKey = "clickMonitorUrls";
                    } else if (event == AdEvent.VIEW) {
                        urls = adInfo.getViewMonitorUrls();
                        urlsKey = "viewMonitorUrls";
                    } else if (event == AdEvent.VIDEO_START) {
                        urls = adInfo.getPlayMonitorUrls();
                        urlsKey = "playMonitorUrls";
                    } else if (event == AdEvent.VIDEO_PAUSE) {
                        urls = adInfo.getStopMonitorUrls();
                        urlsKey = "stopMonitorUrls";
                    } else if (event == AdEvent.VIDEO_FINISH) {
                        urls = adInfo.getFinishMonitorUrls();
                        urlsKey = "finishMonitorUrls";
                    }
                    if (urls != null && !urls.isEmpty()) {
                        // adId is attached only to a non-empty list. attachAdId's result replaces
                        // urls, so the next check tests what it returned.
                        urls = UrlResolver.attachAdId(urls, adId);
                    }

                    if (urls != null && !urls.isEmpty()) {
                        Logger.info(TAG, "trackAdEvent " + urlsKey + " : " + GsonHolder.getGson().toJson(urls));
                    }
                }

                // Non-empty monitor URLs go through the three-argument adTrack alongside the
                // event; otherwise the event is sent without URLs.
                if (urls != null && !urls.isEmpty()) {
                    oneTrack.adTrack(event.getName(), trackParams.toMap(), urls);
                } else {
                    oneTrack.adTrack(event.getName(), trackParams.toMap());
                }
            }
        });
    }

    /**
     * Collects view, click and load details into a separate TrackParams and writes it as one Gson
     * JSON string under oneTrackParams, so these keys arrive nested rather than top-level. Either
     * argument may be null, and missing parts just add no keys.
     */
    public void appendAdInfo(TrackParams trackParams, AdLoadResult loadResult, BaseAdInfo adInfo) {
        // 3、其他重要信息
        TrackParams oneTrackParams = new TrackParams();
        // 视图基本信息
        if (adInfo != null) {
            TrackParams.putLong(oneTrackParams, "templateType", adInfo.getTemplateType());
            TrackParams.putLong(oneTrackParams, "style", adInfo.getAdStyle());
            // Reward ads add topCardType and guideToastType. When the install guide toast is not
            // shown, null is passed and addString drops it, so the key is absent.
            if (adInfo.isRewardAd()) {
                TrackParams.putLong(oneTrackParams, "topCardType", adInfo.getTopCardType());
                TrackParams.putString(oneTrackParams, "guideToastType",
                    adInfo.isShowInstallGuideToast() ? adInfo.getInstallGuideToastTypeReturnValue() : null);
            }
        }

        if (loadResult != null) {
            // 基本信息
            ClickInfo clickInfo = loadResult.getClickInfo();
            if (clickInfo != null) {
                TrackParams.putLong(oneTrackParams, "clickPageType", clickInfo.getClickPageType());
                TrackParams.putLong(oneTrackParams, "clickEventType", clickInfo.getClickEventType());

                // clickArea & isAutoDownloadArea
                ClickAreaType clickAreaType = clickInfo.getClickAreaType();
                // isAutoDownloadArea maps DEFAULT to 0, CLICK_AUTO_DOWNLOAD to 1 and
                // CLICK_NO_AUTO_DOWNLOAD to 2. Any other type from typeOf leaves that key out,
                // while clickArea is still set.
                if (clickAreaType != null && adInfo != null) {
                    TrackParams.putString(oneTrackParams, "clickArea", clickAreaType.getTag());
                    ClickEventType clickEventType = adInfo.typeOf(clickAreaType);
                    if (clickEventType == ClickEventType.DEFAULT) {
                        TrackParams.putLong(oneTrackParams, "isAutoDownloadArea", 0);
                    } else if (clickEventType == ClickEventType.CLICK_AUTO_DOWNLOAD) {
                        TrackParams.putLong(oneTrackParams, "isAutoDownloadArea", 1);
                    } else if (clickEventType == ClickEventType.CLICK_NO_AUTO_DOWNLOAD) {
                        TrackParams.putLong(oneTrackParams, "isAutoDownloadArea", 2);
                    }
                }

                ClickViewInfo clickViewInfo = clickInfo.getClickViewInfo();
                if (clickViewInfo != null) {
                    TrackParams.putRect(oneTrackParams, "containerViewInfo", clickViewInfo.containerViewRect);
                    TrackParams.putRect(oneTrackParams, "clickViewInfo", clickViewInfo.clickViewRect);
                    TrackParams.putRect(oneTrackParams, "closeViewInfo", clickViewInfo.closeViewRect);
                    TrackParams.putRectList(oneTrackParams, "downloadBtnInfo", clickViewInfo.downloadBtnRects);
                    TrackParams.putLong(oneTrackParams, "clickX", clickViewInfo.clickX);
                    TrackParams.putLong(oneTrackParams, "clickY", clickViewInfo.clickY);
                    TrackParams.putLong(oneTrackParams, "viewableArea", clickViewInfo.viewableArea);
                    TrackParams.putBoolean(oneTrackParams, "isObscured", clickViewInfo.isObscured);
                }
            }

            // Runs after the click view block, so when both exist its containerViewInfo,
            // viewableArea and isObscured replace the click values in the map. A null
            // containerViewRect leaves the earlier rect, because addRect then writes nothing.
            AdConfigHolder configHolder = loadResult.getAdConfigHolder();
            if (configHolder != null) {
                TrackParams.putRect(oneTrackParams, "containerViewInfo", configHolder.containerViewRect);
                TrackParams.putLong(oneTrackParams, "viewableArea", configHolder.viewableArea);
                TrackParams.putBoolean(oneTrackParams, "isObscured", configHolder.isObscured);
            }

            // Load-result strings are parsed with StringUtils2 helpers given defaults of false for
            // onlineLoading and 0 for rewardGetType and playTime.
            String onlineLoading = loadResult.getVideoOnlineLoading();
            if (!TextUtils.isEmpty(onlineLoading)) {
                TrackParams.putBoolean(oneTrackParams, "videoOnlineLoading", StringUtils2.parseBoolean(onlineLoading, false));
            }

            // 激励广告激励结果
            String rewardGetType = loadResult.getRewardGetType();
            if (!TextUtils.isEmpty(rewardGetType)) {
                TrackParams.putLong(oneTrackParams, "rewardGetType", StringUtils2.parseInt(rewardGetType, 0));
            }

            // 视频广告的播放信息
            String playTime = loadResult.getPlayTime();
            if (!TextUtils.isEmpty(playTime)) {
                TrackParams.putLong(oneTrackParams, "playTime", StringUtils2.parseInt(playTime, 0));
            }

            // 广告请求错误上报
            String errorCode = loadResult.getErrorCode();
            if (!TextUtils.isEmpty(errorCode)) {
                TrackParams.putString(oneTrackParams, "code", errorCode);
            }
            String errorMsg = loadResult.getErrorMessage();
            // No emptiness check is needed here because addString already drops a null or empty
            // message.
            TrackParams.putString(oneTrackParams, "msg", errorMsg);

            String bidPriceStr = loadResult.getBidPrice();
            if (!TextUtils.isEmpty(bidPriceStr)) {
                // Unlike the rest of this method, bidPrice goes into the outer trackParams as a
                // top-level long, not into the nested JSON.
                TrackParams.putLong(trackParams, "bidPrice", StringUtils2.parseLong(bidPriceStr, 0L));
            }
        }

        TrackParams.putBoolean(oneTrackParams, "isScreenOff", AndroidUtils.isScreenOff(AppContext.getAppContext()));

        Map<String, Object> oneTrackParamsMap = oneTrackParams.toMap();
        if (!oneTrackParamsMap.isEmpty()) {
            TrackParams.putString(trackParams, "oneTrackParams", GsonHolder.getGson().toJson(oneTrackParamsMap));
        }
    }

    /**
     * A null list yields null, which makes onAdEvent use adTrack without URLs. Empty entries are
     * skipped and each remaining URL is resolved with requestInfo. A list of only empty strings
     * therefore yields an empty list, which leads to the same fallback.
     */
    private List<String> buildMonitorUrls(AdRequestInfo requestInfo, List<String> urls) {
        if (urls == null) {
            return null;
        }
        List<String> monitorUrls = new ArrayList<>();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                monitorUrls.add(UrlResolver.resolveUrl(AppContext.getAppContext(), url, requestInfo));
            }
        }
        return monitorUrls;
    }


    /**
     * Collapses an empty passback to null, so the caller needs only one not-empty test.
     */
    private String extractAdPassBack(BaseAdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        String adPassBack = adInfo.getAdPassBack();
        if (!TextUtils.isEmpty(adPassBack)) {
            return adPassBack;
        }
        return null;
    }

    /**
     * Key-value payload builder. Its constructor is private, so only OneTrackTracker code creates
     * instances. The static put helpers delegate to private add methods that filter input. toMap
     * hands out the backing map itself, so later puts still show in a map already returned.
     */
    public static class TrackParams {
        private Map<String, Object> params = new HashMap<>();

        private TrackParams() {
        }

        public static void putString(TrackParams params, String key, String value) {
            params.addString(key, value);
        }

        public static void putLong(TrackParams params, String key, long value) {
            params.addLong(key, value);
        }

        public static void putBoolean(TrackParams params, String key, boolean value) {
            params.addBoolean(key, value);
        }

        public static void putMapList(TrackParams params, String key, List<Map<String, String>> value) {
            params.addMapList(key, value);
        }

        public static void putRect(TrackParams params, String key, ViewRect value) {
            params.addRect(key, value);
        }

        public static void putRectList(TrackParams params, String key, List<ViewRect> value) {
            params.addRectList(key, value);
        }

        /**
         * Stores the value only when key and value are both non-empty; a null or empty value
         * leaves any earlier entry for that key untouched.
         */
        private void addString(String key, String value) {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                params.put(key, value);
            }
        }

        /**
         * Numbers are stored for any non-empty key, including 0, so a zero cannot signal an absent
         * value.
         */
        private void addLong(String key, long value) {
            if (!TextUtils.isEmpty(key)) {
                params.put(key, value);
            }
        }

        private void addBoolean(String key, boolean value) {
            if (!TextUtils.isEmpty(key)) {
                params.put(key, value);
            }
        }

        private void addMapList(String key, List<Map<String, String>> value) {
            if (!TextUtils.isEmpty(key) && value != null) {
                params.put(key, value);
            }
        }

        /**
         * Flattens a ViewRect to a map of width, height, x and y; a null rect writes nothing.
         */
        private void addRect(String key, ViewRect value) {
            if (TextUtils.isEmpty(key) || value == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("width", value.width);
            map.put("height", value.height);
            map.put("x", value.x);
            map.put("y", value.y);
            params.put(key, map);
        }

        /**
         * Null elements are skipped, so a list holding only nulls still stores an empty list,
         * while a null or empty input stores nothing.
         */
        private void addRectList(String key, List<ViewRect> value) {
            if (TextUtils.isEmpty(key) || value == null || value.isEmpty()) {
                return;
            }
            List<Map<String, Object>> mapList = new ArrayList<>();
            for (ViewRect rect : value) {
                if (rect == null) {
                    continue;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("width", rect.width);
                map.put("height", rect.height);
                map.put("x", rect.x);
                map.put("y", rect.y);
                mapList.add(map);
            }
            params.put(key, mapList);
        }

        /**
         * Returns the live map, not a copy.
         */
        public Map<String, Object> toMap() {
            return params;
        }

    }
}
