/*
 * Fetches an encrypted, device-specific super-resolution configuration, downloads and verifies the
 * model packages it lists, and later picks one model for the running game and hands it to an init
 * service. request builds the config URLs and starts requestConfig; its success callback decrypts
 * and filters the entries in genSuperResolutionInfo, creates the download and unzip folders, then
 * starts one download per entry. A CyclicBarrier sized to the entry count waits until each
 * download has finished or used up its retries, then checkSuperResolutionDownloadModels checks MD5
 * values and unzips packages into mSuperReslutionDownInfoList. When game parameters arrive,
 * parsePassSdkMsg or updateSelectSuperResolution selects a model and checkAndInitSR either
 * initializes it or reports why it cannot. request must run first, because it resets and refills
 * the state that every later call reads.
 */
package com.obrevo.protocol.impl.srs;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obrevo.entities.LocalSuperResolutionSoInfo;
import com.obrevo.entities.SuperReslutionDownInfo;
import com.obrevo.entities.SuperResolutionInfo;
import com.obrevo.entities.SuperResolutionResultEnum;
import com.obrevo.entities.SuperResolutionSpecEnum;
import com.obrevo.entities.SuperResolutionStep;
import com.obrevo.entities.WLCGSDKGameParam;
import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.FileDownload;
import com.obrevo.game.utils.GameErrorJsonUtils;
import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.listener.FileDownloadListener;
import com.obrevo.listener.OpenSuperResolutionListener;
import com.obrevo.listener.RequestSuperResolutionListener;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.Base64ModeEnum;
import com.obrevo.solid.entity._enum.EnableSrEnum;
import com.obrevo.entities.EncryptModeEnum;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.FileUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkFactory;
import com.obrevo.utils.prototol.AppActivityStateProtocol;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.SdkChannelEnum;
import com.eldanex.bridge.listener.WLCGListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import exceptions.SuperResolutionException;

import unnamed.WLCGGameAdapter;
import unnamed.SuperResolutionInitService;
import unnamed.SuperResolutionProtocol;
import unnamed.ZipArchiveReader;
import unnamed.ZipItem;

/**
 * Keeps all request, download and selection state in instance fields, so one instance serves one
 * request cycle at a time; calling request again wipes the previous cycle through resetData.
 */
public class RequestSuperResolutionImpl implements SuperResolutionProtocol {

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("RequestSuperResolution");

    /**
     * Prefixed to the download URL to form the task tag, so each model package gets its own
     * download task and listener key.
     */
    private static final String TASK_TAG_PREFIX = "download_superscript_";

    private RequestSuperResolutionListener mSuperResolutionListener;

    /**
     * Both folders are set by checkDir under the app files directory and are keyed by tenant,
     * trimmed game id and mLocalKey, so packages for different devices or games never share a
     * folder.
     */
    private File mSuperResolutionDownloadDir;
    private File mSuperResolutionUnzipDir;
    private String mTenantKey;
    private String mGameId;

    /**
     * mLocalKey selects this device's entry inside the decrypted superInfo object; mConfigSuffix
     * is the hashed page name appended to both config URLs.
     */
    private String mLocalKey;
    private String mConfigSuffix;

    /**
     * mCdnDownUrl holds a "%s" placeholder that downloadSuperResolutionFile fills with each
     * entry's package address.
     */
    private String mMainUrl;
    private String mBackUpUrl;
    private String mCdnDownUrl;

    private long requestConfigStartTime;
    private long downloadStartTime;

    /**
     * Created per successful config response with one party per model entry; each download
     * listener awaits it exactly once when that download reaches a final result.
     */
    private CyclicBarrier mDownCyclicBarrier;
    /**
     * Filled from download callback threads with the downloaded file, or null when a download gave
     * up; read only by the barrier action after all parties have arrived.
     */
    private Map<SuperResolutionInfo, File> mDownloadResultList = new HashMap<>();
    /**
     * Holds only the models that passed the MD5 check and unzipped, and is the list every later
     * selection reads.
     */
    private List<SuperReslutionDownInfo> mSuperReslutionDownInfoList = new ArrayList<>();

    /**
     * Set in request from an MD5 of a fixed string and passed to the unzip step only when an
     * archive reports itself as encrypted.
     */
    private String unZipPwd = "";
    private TryAgain mRequestTryAgain;
    /**
     * Records the stage reached so that later calls can log where the request cycle stood when
     * they ran.
     */
    private SuperResolutionStep mSuperResolutionStep = SuperResolutionStep.pre;

    private Context mContext;

    private LocalSuperResolutionSoInfo mLocalSuperResolutionSoInfo;

    /**
     * The next four fields describe the current game session; they are filled by parsePassSdkMsg
     * and cleared by both onGameExit and resetData.
     */
    private SuperResolutionSpecEnum mSuperResolutionSpecEnum;
    private boolean mHasSre;
    /**
     * Boxed on purpose: null means game parameters have not arrived yet, which
     * doSuperResolutionResize and checkAndInitSR treat differently from a "not supported" value.
     */
    private Integer mSupportSre;
    private SuperReslutionDownInfo mSelectSuperReslutionDownInfo;
    private WLCGListener mWLCGListener;

    /**
     * Starts with no spec, no sre flag and a null support value, the same state resetData and
     * onGameExit restore.
     */
    public RequestSuperResolutionImpl() {
        mSuperResolutionSpecEnum = SuperResolutionSpecEnum.NULL;
        mHasSre = false;
        mSupportSre = null;
    }

    @Override
    public void request(
            Context context,
            String tenantKey,
            String gameId,
            LocalSuperResolutionSoInfo superResolutionSoInfo,//本地so库信息
            RequestSuperResolutionListener requestSuperResolutionListener
    ) {
        WLLog.d(TAG, "request start..." + tenantKey + " " + gameId);
        // Clears results of any earlier cycle before new listeners and keys are stored, so stale
        // models cannot be selected.
        resetData();
        mLocalSuperResolutionSoInfo = superResolutionSoInfo;
        mRequestTryAgain = new TryAgain("RequestSuperResolution", 1);
        mSuperResolutionListener = requestSuperResolutionListener;
        mContext = context;
        mTenantKey = tenantKey;
        mGameId = gameId;
        // Game ids longer than six characters are cut to their last six, then leading zeros are
        // stripped; for example "12000345" becomes "000345" and then "345", while "0000000"
        // becomes "000000" and then the empty string, because the loop stops only when the string
        // starts with a non-zero or is empty.
        if(mGameId.length() > 6) {
            mGameId = mGameId.substring(mGameId.length() - 6);
            while (mGameId != null && mGameId.length() >= 1 && mGameId.startsWith("0")) {
                mGameId = mGameId.substring(1);
            }
        }

        /*前置准备，信息准备*/
        unZipPwd = WLCGSignUtils.md5EncodeContent("MODEL_ZIP_PASSWORD");
        final int mAndroidSystemVersion = Build.VERSION.SDK_INT;
        // Appends the fixed 200000 to the SDK level, so an Android SDK level of 30 gives the key
        // "30200000"; this key must match a property name inside the config's superInfo object.
        mLocalKey = String.valueOf(mAndroidSystemVersion) + String.valueOf(200000);
        WLLog.d(TAG, "genSuperInfo,locakKey=" + mLocalKey);

        String deviceBrand = Build.BRAND.toLowerCase();
        String deviceModel = Build.MODEL.toLowerCase();
        String deviceChip = Build.HARDWARE.toLowerCase();
        // Tenant key, trimmed game id and lower-cased brand, model and hardware are concatenated
        // and hashed, so each device type and game asks for its own config page.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(mTenantKey);
        stringBuffer.append(mGameId);
        stringBuffer.append(deviceBrand);
        stringBuffer.append(deviceModel);
        stringBuffer.append(deviceChip);
        WLLog.d(TAG, "info->" + stringBuffer.toString());
        //加密算法位md5
        mConfigSuffix = WLCGSignUtils.md5FromContent(stringBuffer.toString()) + ".html";

        // The channel check picks which pair of ping hosts serves the config and model downloads;
        // both branches build the same path shape and differ only in the host constants.
        if (SdkChannelEnum.create("Main") == SdkChannelEnum.CLOUD_GENSHIN) {
            this.mMainUrl = String.format("%s/super-resolution/white/%s", WLCGSDKUrlConstant.PING_URL_MIHOYO, mConfigSuffix);
            this.mBackUpUrl = String.format("%s/super-resolution/white/%s", WLCGSDKUrlConstant.PING_URL_MIHOYO_BACKUP, mConfigSuffix);
            this.mCdnDownUrl = WLCGSDKUrlConstant.PING_URL_MIHOYO + "/%s";
        }else {
            this.mMainUrl = String.format("%s/super-resolution/white/%s", WLCGSDKUrlConstant.PING_URL, mConfigSuffix);
            this.mBackUpUrl = String.format("%s/super-resolution/white/%s", WLCGSDKUrlConstant.PING_URL_BACKUP, mConfigSuffix);
            this.mCdnDownUrl = WLCGSDKUrlConstant.PING_URL + "/%s";
        }

        // Marks the first attempt as using the main URL; onFail switches the step to
        // request_backup when it retries.
        mSuperResolutionStep = SuperResolutionStep.request_main;
        requestConfigStartTime = System.currentTimeMillis();
        requestConfig(mMainUrl);
    }

    /**
     * Fetches the config page and, on success, drives the whole download stage; the same method is
     * reused for the backup URL so both attempts share one callback.
     */
    private void requestConfig(String url) {
        WLLog.debug_d(TAG, "doRequest:" + url);
        //链接专为超分配置定制
        HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().get(url, new ResponseSuccessFulCallback() {

            @Override
            public void onCallbackSuccess(Call call, String data) {
                WLLog.d(TAG, "requestSRModelInfos success " + (System.currentTimeMillis() - requestConfigStartTime));
                // The raw, still encrypted response is passed to the listener before any parsing,
                // so the listener is told of success even if decryption or filtering later rejects
                // the data.
                mSuperResolutionListener.onSuccess(data);
                List<SuperResolutionInfo> superResolutionInfoList = genSuperResolutionInfo(data);
                if (superResolutionInfoList == null || superResolutionInfoList.isEmpty()) {
                    //错误统一上报，genSuperResolutionInfo已经上报
                    return;
                }

                //检查目录与下载
                if (!checkDir()) {
                    //错误统一上报，checkDir已经上报
                    return;
                }

                //同步,接收到全部下载结果后
                mDownCyclicBarrier = new CyclicBarrier(superResolutionInfoList.size(), new Runnable() {
                    @Override
                    public void run() {
                        WLLog.d(TAG, "CyclicBarrier-------end" + (System.currentTimeMillis() - downloadStartTime));
                        mSuperResolutionStep = SuperResolutionStep.check_download;
                        checkSuperResolutionDownloadModels();
                        mSuperResolutionStep = SuperResolutionStep.end;
                    }
                });

                // Each entry gets its own retry counter, so a failing package never uses up the
                // retries of another.
                mSuperResolutionStep = SuperResolutionStep.download;
                downloadStartTime = System.currentTimeMillis();
                for (SuperResolutionInfo superResolutionInfo : superResolutionInfoList) {
                    TryAgain tryAgain = new TryAgain(superResolutionInfo.getSuperResolutionName(), 1);
                    downloadSuperResolutionFile(superResolutionInfo, tryAgain);
                }
            }

            @Override
            public void onFail(int errorCode, String failInfo) {
                // With the counter created in request, a failed main request falls back to the
                // backup URL; when no retry remains the failure is reported with the config page
                // name and the cycle stops at request_fail.
                if (mRequestTryAgain.canTryAgain()) {
                    mRequestTryAgain.doTryAgain();
                    mSuperResolutionStep = SuperResolutionStep.request_backup;
                    requestConfig(mBackUpUrl);
                } else {
                    WLLog.d(TAG, "requestSRModelInfos fail " + (System.currentTimeMillis() - requestConfigStartTime));
                    mSuperResolutionStep = SuperResolutionStep.request_fail;
                    JSONObject errorInfo = GameErrorJsonUtils.buildErrorJson(errorCode, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_request_failed, mConfigSuffix), failInfo);
                    WLCGStartService.getInstance().sendGameInfo(6434, errorInfo.toString());
                }
            }
        });
    }

    /**
     * Creates the download folder and then the unzip folder, stopping at the first failure; mkdirs
     * exceptions and a false return are both turned into one error report, and existing folders
     * are reused as they are.
     */
    private boolean checkDir() {
        mSuperResolutionStep = SuperResolutionStep.check_dir;
        boolean succ = true;
        Throwable error = null;
        mSuperResolutionDownloadDir = new File(mContext.getFilesDir(), String.format("superScript/%s/%s/%s/download", mTenantKey, mGameId, mLocalKey));
        if (!mSuperResolutionDownloadDir.exists()) {
            try {
                succ = mSuperResolutionDownloadDir.mkdirs();
            } catch (Exception e) {
                error = e;
                e.printStackTrace();
                succ = false;
            }
        }
        if (!succ) {
            WLLog.e(TAG, mSuperResolutionDownloadDir.getAbsolutePath() + "----mkdirs fail");
            JSONObject errorInfo = GameErrorJsonUtils.buildErrorJson(-1011, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_create_download_dir_failed, mSuperResolutionDownloadDir.getAbsolutePath()), error);
            WLCGStartService.getInstance().sendGameInfo(6430, errorInfo.toString());
            return false;
        }
        // succ still holds true here, because a failed first folder already returned, so only this
        // second mkdirs can turn it false.
        mSuperResolutionUnzipDir = new File(mContext.getFilesDir(), String.format("superScript/%s/%s/%s/unzip", mTenantKey, mGameId, mLocalKey));
        if (!mSuperResolutionUnzipDir.exists()) {
            try {
                succ = mSuperResolutionUnzipDir.mkdirs();
            } catch (Exception e) {
                error = e;
                e.printStackTrace();
                succ = false;
            }
        }
        if (!succ) {
            WLLog.e(TAG, mSuperResolutionUnzipDir.getAbsolutePath() + "----mkdirs fail");
            JSONObject errorInfo = GameErrorJsonUtils.buildErrorJson(-1011, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_create_unzip_dir_failed, mSuperResolutionUnzipDir.getAbsolutePath()), error);
            WLCGStartService.getInstance().sendGameInfo(6430, errorInfo.toString());
            return false;
        }
        return true;

    }

    /**
     * Decrypts the response with the tenant key, reads the array stored under mLocalKey in
     * superInfo, then drops entries whose package version differs from the local library; returns
     * null after reporting when decryption or parsing yields nothing.
     */
    private List<SuperResolutionInfo> genSuperResolutionInfo(String data) {
        mSuperResolutionStep = SuperResolutionStep.decrypt;
        String respondText = null;
        Throwable error = null;
        try {
            //解密
            respondText = WLCGSignUtils.decryptByAES(data, mTenantKey, EncryptModeEnum.METHODKEY_AESKEY_MD5, Base64ModeEnum.DECRYPT_DATA_FROM_PAAS);
        } catch (Exception e) {
            e.printStackTrace();
            error = e;
        }

        WLLog.debug_d(TAG, "解密超分配置=" + respondText);

        // An empty result covers both a thrown decryption error and a decryption that produced no
        // text, and both are reported under one code.
        if (TextUtils.isEmpty(respondText)) {
            JSONObject errorInfo = GameErrorJsonUtils.buildErrorJson(
                    -1401
                    , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_request_result_decrypt_failed, data)
                    , error
            );

            //如果解析失败
            WLCGStartService.getInstance().sendGameInfo(6430, errorInfo.toString());
            return null;
        }

        mSuperResolutionStep = SuperResolutionStep.parse_json;

        List<SuperResolutionInfo> srInfos = null;
        try {
            JSONObject jsonObject = new JSONObject(respondText);
            // If superInfo is absent, the next line throws and the exception is caught below, so a
            // missing object is reported the same way as a missing key.
            JSONObject superInfoObject = jsonObject.optJSONObject("superInfo");
            String superInfoJsonArray = superInfoObject.optString(mLocalKey);
            if (!TextUtils.isEmpty(superInfoJsonArray)) {
                srInfos = GsonUtils.parseArray(superInfoJsonArray, SuperResolutionInfo.class);
            } else {
                WLLog.d(TAG, mLocalKey + " SuperInfo is null!!!");
            }
        } catch (Exception e) {
            error = e;
            e.printStackTrace();
        }

        // A list that parses but is empty is treated the same as no entry for this device.
        if (srInfos == null || srInfos.isEmpty()) {
            JSONObject errorInfo = GameErrorJsonUtils.buildErrorJson(
                    -1400
                    , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_not_support_because_sr_config_not_contains, respondText, mLocalKey)
                    , error
            );

            WLCGStartService.getInstance().sendGameInfo(6430, errorInfo.toString());
            return null;
        }
        // Each entry whose package version differs from the local library version is removed and
        // reported on its own; if all are removed, the caller receives an empty list and starts no
        // downloads.
        if (mLocalSuperResolutionSoInfo != null) {
            String localVersion = mLocalSuperResolutionSoInfo.getVersion();
            Iterator<SuperResolutionInfo> iterator = srInfos.iterator();
            while (iterator.hasNext()) {
                SuperResolutionInfo superResolutionInfo = iterator.next();
                String remoteVersion = superResolutionInfo.getPackageVer();
                if (!TextUtils.equals(localVersion, remoteVersion)) {
                    iterator.remove();
                    WLLog.d(TAG, "超分模型[" + remoteVersion + "]跟超分so[" + localVersion + "]版本不匹配 " );
                    JSONObject errorInfo = GameErrorJsonUtils.buildErrorJson(
                            -1400
                            , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_model_not_compare_srso, GsonUtils.toJSONString(superResolutionInfo), GsonUtils.toJSONString(mLocalSuperResolutionSoInfo))
                            , error
                    );
                    WLCGStartService.getInstance().sendGameInfo(6430, errorInfo.toString());
                }
            }
        }
        return srInfos;
    }

    /**
     * Starts one background download into the download folder and registers a listener whose final
     * outcome, success or retries used up, awaits the shared barrier; intermediate failures retry
     * by calling this method again with the same counter.
     */
    private void downloadSuperResolutionFile(SuperResolutionInfo superResolutionInfo, TryAgain tryAgain) {
        WLLog.d(TAG, "start downloadSuperResolutionFile " + tryAgain.getCurrentTryCount());
        String downUrl = String.format(mCdnDownUrl, superResolutionInfo.getPackageAddress());
        String taskTag = TASK_TAG_PREFIX + downUrl;
        FileDownload.getInstance().request(taskTag, downUrl)
                .folder(mSuperResolutionDownloadDir.getAbsolutePath())
                .postOnMainThread(false)
                .register(new FileDownloadListener(taskTag) {

                    @Override
                    public void onError(Progress progress) {
                        super.onError(progress);
                        if (tryAgain.canTryAgain()) {
                            tryAgain.doTryAgain();
                            // The retry is the same method with the same counter, so each failure
                            // spends from one budget instead of restarting it.
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    downloadSuperResolutionFile(superResolutionInfo, tryAgain);
                                }
                            };
                            // With a connection the retry starts at once; offline, it is posted
                            // with a fixed delay so the next attempt has a chance to find the
                            // network back.
                            if (NetworkFactory.getInstance().isNetworkConnected()) {
                                WLLog.i(TAG, "will retry download,current retry download count = " + tryAgain.getCurrentTryCount());
                                runnable.run();
                            } else {
                                WLLog.i(
                                        TAG, "network is not connected,will retry download after "
                                                + WLCGSDKConstants.Time.DOWNLOAD_SUPER_SCRIPT_RETRY_DELAY_TIME + "ms,current retry download count = " + tryAgain.getCurrentTryCount()
                                );
                                WLCGConfigUtils.postDelay(runnable, WLCGSDKConstants.Time.DOWNLOAD_SUPER_SCRIPT_RETRY_DELAY_TIME);
                            }
                        } else {
                            WLLog.w(TAG, "stop!already retry download count = " + tryAgain.getCurrentTryCount());
                            // A null file marks this entry as failed for the barrier action, which
                            // reports it instead of checking its MD5.
                            mDownloadResultList.put(superResolutionInfo, null);
                            try {
                                mDownCyclicBarrier.await();
                            } catch (BrokenBarrierException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        super.onFinish(file, progress);
                        mDownloadResultList.put(superResolutionInfo, file);
                        try {
                            mDownCyclicBarrier.await();
                        } catch (BrokenBarrierException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .save()
                .start();
    }

    /**
     * Runs once per cycle from the barrier action; entries that failed to download, fail the MD5
     * check or fail to unzip are each reported and skipped, so only good models reach
     * mSuperReslutionDownInfoList.
     */
    private void checkSuperResolutionDownloadModels() {
        for (Map.Entry<SuperResolutionInfo, File> entry : mDownloadResultList.entrySet()) {
            SuperResolutionInfo info = entry.getKey();
            File file = entry.getValue();
            //1.检查下载是否为空
            if (file == null) {
                JSONObject errorInfo = GameErrorJsonUtils.buildErrorJson(
                        107
                        , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_download_model_failed, GsonUtils.toJSONString(info))
                        , ""
                );
                WLCGStartService.getInstance().sendGameInfo(6431, errorInfo.toString());
                continue;
            }
            //检查md5
            String fileMD5 = FileUtils.getFileMD5ToString(file);
            // On a mismatch the downloaded file is deleted before reporting, so the next cycle
            // downloads it again instead of reusing a bad copy.
            if (!TextUtils.equals(fileMD5, info.getPackageMd5())) {
                WLLog.e(TAG, "onFinish check md5 fail：fileMD5=" + fileMD5 + ",infoMD5=" + info.getPackageMd5() + " [" + file.getAbsolutePath() + "]del=" + file.delete());
                JSONObject errorInfo = GameErrorJsonUtils.buildErrorJson(
                        -1403
                        , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_model_md5_verify_failed, fileMD5, GsonUtils.toJSONString(info))
                        , ""
                );
                WLCGStartService.getInstance().sendGameInfo(6431, errorInfo.toString());
                continue;
            }
            //2.检查压缩
            try {
                // Every package unzips into the same unzip folder, so an entry with the same name
                // as one from another package overwrites it.
                final File unZipModelFile = unZipSuperResolutionFile(file, mSuperResolutionUnzipDir, unZipPwd);
                mSuperReslutionDownInfoList.add(new SuperReslutionDownInfo(info, unZipModelFile));
            } catch (Exception e) {
                e.printStackTrace();
                JSONObject errorInfo = GameErrorJsonUtils.buildErrorJson(
                        -1402
                        , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_unzip_model_failed, GsonUtils.toJSONString(info))
                        , e
                );
                WLCGStartService.getInstance().sendGameInfo(6431, errorInfo.toString());
            }
        }
    }

    /**
     * 解压文件
     */
    private File unZipSuperResolutionFile(File zipFile, File unZipDir, String unZipPassword) throws Exception {
        // Extracts all entries, then returns the file of the last non-directory entry in the
        // archive's entry order; an archive holding only folders throws SuperResolutionException,
        // which the caller reports as an unzip failure.
        File unZIpModelFile = null;
        ZipArchiveReader archiveReader = new ZipArchiveReader(zipFile);
        // The password is set only for encrypted archives, so plain archives extract without one.
        if (archiveReader.isEncrypted()) {
            WLLog.debug_d(TAG, "该压缩包是加密的需要使用密码解压");
            archiveReader.setPassword(unZipPassword.toCharArray());
        }
        //解压文件
        archiveReader.extractAll(unZipDir.getAbsolutePath());
        Iterator<ZipItem> iterator = archiveReader.getEntries().iterator();
        while (iterator.hasNext()) {
            ZipItem entry = iterator.next();
            if (!entry.isDirectory()) {
                WLLog.d(TAG, "unZip succes:" + entry.getName());
                unZIpModelFile = new File(unZipDir, entry.getName());
            }
        }
        archiveReader.close();
        if (unZIpModelFile != null) {
            return unZIpModelFile;
        } else {
            throw new SuperResolutionException(WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_unzip_model_failed_no_modelfile, zipFile.getName()));
        }
    }

    /**
     * True only when at least one model passed checks and the activity is not in multi-window
     * mode; a missing AppActivityStateProtocol service counts as not being in multi-window mode.
     */
    @Override
    public boolean superResolutionEnable() {
        WLLog.d(TAG, "superResolutionEnable,Step:" + mSuperResolutionStep.name());
        boolean enable = !mSuperReslutionDownInfoList.isEmpty();
        if (enable) {
            AppActivityStateProtocol appActivityStateProtocol = WLCGProtocolService.getService(AppActivityStateProtocol.class);
            //超分启动前检测
            //如果当前处于小窗模式则超分不生效
            boolean c = (appActivityStateProtocol != null) ? appActivityStateProtocol.isInMultiWindowMode() : false;
            if (c) {
                JSONObject errorInfo = GameErrorJsonUtils.buildErrorJson(
                        -1803
                        , WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_not_support_because_int_splitwindow)
                        , ""
                );
                WLCGStartService.getInstance().sendGameInfo(6430,
                        errorInfo.toString());
                WLLog.w(TAG, "superResolutionEnable false 当前处于小窗模式，不能进行超分");
                return false;
            }
        }
        return enable;
    }

    @Override
    public void onGameStart(GameSchemeEnum gameScheme) {
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameResume() {
    }

    /**
     * Clears only session fields; downloaded models and the local library info are kept so a later
     * game in the same cycle can select from them again.
     */
    @Override
    public void onGameExit(boolean info) {
        mSuperResolutionSpecEnum = SuperResolutionSpecEnum.NULL;
        mHasSre = false;
        mSupportSre = null;
        mSelectSuperReslutionDownInfo = null;
        mWLCGListener = null;
    }

    /**
     * Unlike onGameExit, this also clears the step, both result collections and the local library
     * info, returning the instance to its state before any request.
     */
    @Override
    public void resetData() {
        mSuperResolutionSpecEnum = SuperResolutionSpecEnum.NULL;
        mHasSre = false;
        mSupportSre = null;
        mSelectSuperReslutionDownInfo = null;
        mSuperResolutionStep = SuperResolutionStep.pre;
        mDownloadResultList.clear();
        mSuperReslutionDownInfoList.clear();
        mLocalSuperResolutionSoInfo = null;
    }

    /**
     * Stores the game's sre values and spec, reports them with the downloaded model list, picks
     * the first model whose spec matches, then lets checkAndInitSR decide whether to initialize
     * it.
     */
    @Override
    public void parsePassSdkMsg(WLCGSDKGameParam wlcgsdkGameParam, WLCGGameAdapter gameAdapter, WLCGListener wlcgListener) {
        WLLog.d(TAG, "parsePassSdkMsg,Step:" + mSuperResolutionStep.name());
        WLLog.debug_jsonLog(TAG, GsonUtils.toJSONString(wlcgsdkGameParam));
        mWLCGListener = wlcgListener;
        mHasSre = wlcgsdkGameParam.isHasSre();
        mSupportSre = wlcgsdkGameParam.getSre();
        String srs = wlcgsdkGameParam.getSrs();
        // Converts the spec string once so the loop below compares enum values on both sides; a
        // spec that matches no model leaves the selection null.
        mSuperResolutionSpecEnum = SuperResolutionSpecEnum.create(srs);

        //然后等待游戏结果
        List<SuperReslutionDownInfo> superReslutionDownInfos = getSuperResolutionDownInfoList();

        JSONObject sr = new JSONObject();
        try {
            sr.put("sre", mSupportSre);
            sr.put("srs", srs);
            // The model list goes in as a JSON string rather than a nested array.
            sr.put("srInfos", GsonUtils.toJSONString(superReslutionDownInfos));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        WLCGStartService.getInstance().sendGameInfo(6432, sr.toString());

        for (SuperReslutionDownInfo superReslutionDownInfo : superReslutionDownInfos) {
            SuperResolutionInfo info = superReslutionDownInfo.getSuperResolutionInfo();
            if (mSuperResolutionSpecEnum
                    == SuperResolutionSpecEnum.create(info.getSuperResolutionSpec())) {
                mSelectSuperReslutionDownInfo = superReslutionDownInfo;
                break;
            }
        }

        checkAndInitSR(gameAdapter, wlcgListener);
    }

    @Override
    public List<SuperReslutionDownInfo> getSuperResolutionDownInfoList() {
        return mSuperReslutionDownInfoList;
    }

    /**
     * Answers whether super resolution can be opened and the size to resize to; each failure case
     * calls listener.error and returns, and success passes isOpen and a JSON object built from the
     * stream resolution.
     */
    @Override
    public void doSuperResolutionResize(boolean isFromGame, OpenSuperResolutionListener listener) {
        WLLog.d(TAG, "getSuperResolutionInfoResizeString,Step:" + mSuperResolutionStep.name());
        // A null value means parsePassSdkMsg has not run yet for this game, which is reported with
        // its own message.
        if (mSupportSre == null) {
            listener.error(-1, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_call_sr_call_not_support_before_startgame));
            return;
        }

        if (mSupportSre.intValue() != SuperResolutionResultEnum.SUPPORT.value) {
            // mHasSre picks between two messages: the sre value was present but not SUPPORT, or it
            // was absent altogether.
            if (mHasSre) {
                listener.error(-1, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_call_sr_not_support_because_paas_return_false));
            } else {
                listener.error(-1, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_call_sr_not_support_because_paas_notsupport));
            }
            return;
        }

        if (mSelectSuperReslutionDownInfo == null) {
            listener.error(-1, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_call_sr_not_support_because_no_model));
            return;
        }

        SuperResolutionInfo superResolutionInfo = mSelectSuperReslutionDownInfo.getSuperResolutionInfo();
        String gameResolution = superResolutionInfo.getGameResolution().toLowerCase();
        String streamResolution = superResolutionInfo.getStreamResolution().toLowerCase();

        // isOpen is true only when game and stream resolutions differ after lower-casing; for
        // example "2560x1440" against "1280x720" gives true.
        boolean isOpen = !TextUtils.equals(gameResolution, streamResolution);
        // A stream resolution of "1280x720" splits into width 1280 and height 720; any other piece
        // count, such as "1280" alone, is rejected before parsing.
        String[] streamResolutionArray = streamResolution.split("x");
        if (streamResolutionArray == null || streamResolutionArray.length != 2) {
            String errorMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_call_sr_not_support_because_resolution_error, streamResolution);
            listener.error(-1, errorMsg);
            // The failure reaches the game listener only when the call came from the game and a
            // listener was stored by parsePassSdkMsg.
            if (isFromGame && mWLCGListener != null) {
                mWLCGListener.startGameInfo(6450, errorMsg);
            }
            return;
        }
        try {
            int resize_width = Integer.parseInt(streamResolutionArray[0]);
            int resize_height = Integer.parseInt(streamResolutionArray[1]);
            JSONObject object = new JSONObject();
            object.put("resize_width", resize_width);
            object.put("resize_height", resize_height);
            // open_resize_texture simply repeats whether the call came from the game.
            object.put("open_resize_texture", isFromGame);
            listener.success(isOpen, object.toString());
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            String errorMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_call_sr_not_support_because_resolution_error, streamResolution);
            listener.error(-1, errorMsg);
            if (isFromGame && mWLCGListener != null) {
                mWLCGListener.startGameInfo(6450, errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the model whose stored stream resolution equals width "x" height; the comparison does
     * not lower-case, so "1280X720" in the config would not match 1280 and 720.
     */
    @Override
    public void updateSelectSuperResolution(WLCGGameAdapter gameAdapter, WLCGListener wlcgListener, int width, int height) {
        // The earlier selection is cleared first, so a size with no matching model leaves nothing
        // selected and checkAndInitSR reports it.
        mSelectSuperReslutionDownInfo = null;
        List<SuperReslutionDownInfo> list = getSuperResolutionDownInfoList();
        for (SuperReslutionDownInfo reslutionDownInfo : list) {
            SuperResolutionInfo superResolutionInfo = reslutionDownInfo.getSuperResolutionInfo();
            if (TextUtils.equals(width + "x" + height, superResolutionInfo.getStreamResolution())) {
                mSelectSuperReslutionDownInfo = reslutionDownInfo;
                break;
            }
        }
        checkAndInitSR(gameAdapter, wlcgListener);
    }

    @Override
    public SuperReslutionDownInfo getSelectSuperResolutionDownInfo() {
        WLLog.d(TAG, "getSelectSuperResolutionDownInfo,Step:" + mSuperResolutionStep.name());
        return mSelectSuperReslutionDownInfo;
    }

    /**
     * 检查是否已经匹配好分辨率，如果匹配好就进行初始化
     */
    private void checkAndInitSR(WLCGGameAdapter gameAdapter, WLCGListener wlcgListener) {
        boolean isSupportInit = true;
        String errorInfo = "";
        if (mSupportSre == null) {
            //enableSR 为null
            isSupportInit = false;
            errorInfo = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_not_support_unexpected_case);
        } else if (mSupportSre.intValue() == SuperResolutionResultEnum.SUPPORT.value) {
            //paas返回支持
            if (mSelectSuperReslutionDownInfo != null) {
                //可选择模型不为空
                SuperResolutionInfo superResolutionInfo = mSelectSuperReslutionDownInfo.getSuperResolutionInfo();
                if (superResolutionInfo == null) {
                    isSupportInit = false;
                    errorInfo = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_no_available_model2);
                } else {
                    String gameResolution = superResolutionInfo.getGameResolution().toLowerCase();
                    String streamResolution = superResolutionInfo.getStreamResolution().toLowerCase();
                    String[] gameResolutionArray = gameResolution.split("x");
                    String[] streamResolutionArray = streamResolution.split("x");
                    try {
                        int gameW = Integer.parseInt(gameResolutionArray[0]);
                        int gameH = Integer.parseInt(gameResolutionArray[1]);
                        int streamW = Integer.parseInt(streamResolutionArray[0]);
                        int streamH = Integer.parseInt(streamResolutionArray[1]);
                        // The game resolution must be at least the stream resolution in both
                        // sides, the stream width a multiple of 16 and the stream area at most
                        // 2073600; for example stream "1920x1080" has width 1920 = 120 × 16 and
                        // area exactly 2073600, so it passes, while "1366x768" fails on width.
                        if (gameW >= streamW && gameH >= streamH) {
                            if (streamW % 16 == 0 && streamW * streamH <= 2073600) {
                                //分辨率配置可用
                            } else {
                                isSupportInit = false;
                                errorInfo = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_resolution_config_error, gameResolution, streamResolution);
                            }
                        } else {
                            isSupportInit = false;
                            errorInfo = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_resolution_config_error, gameResolution, streamResolution);
                        }
                    } catch (Exception e) {
                        isSupportInit = false;
                        e.printStackTrace();
                        errorInfo = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_resolution_config_error, gameResolution, streamResolution);
                    }
                }
            } else {
                //可选模型列表为空
                isSupportInit = false;
                errorInfo = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_no_available_model);
            }
            // Only failures inside the SUPPORT branch are also reported to the start service; a
            // null or non-supporting sre goes only to the listener below.
            if (!isSupportInit) {
                WLCGStartService.getInstance().sendGameInfo(6436, errorInfo);
            }
        } else {
            //paas返回不支持
            isSupportInit = false;
            errorInfo = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_not_support_because_paas_return_false);
        }

        if (isSupportInit) {
            SuperResolutionInitService initService = WLCGProtocolService.getService(SuperResolutionInitService.class);
            // If no init service is registered, nothing happens and no failure is reported.
            if (initService != null) {

                initService.init(gameAdapter, wlcgListener, mLocalSuperResolutionSoInfo, mSelectSuperReslutionDownInfo);
            }
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("enableSuperResolution", EnableSrEnum.DISABLE.value);
                jsonObject.put("msg", errorInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A null listener means the disable message is built but not delivered.
            if (wlcgListener != null) {
                wlcgListener.startGameInfo(6449, jsonObject.toString());
            }
        }
    }
}
