/*
 * Downloads, verifies and installs a tenant's super-resolution native library bundle, then starts
 * the model request that depends on it. request() stores the context, tenant and game, builds a
 * config URL from an MD5 of the tenant key plus a CPU identity, and fetches an AES-encrypted
 * config through requestSRSoInfos. If the remote version matches the locally recorded one and
 * those libraries pass their MD5 checks, they are reused; otherwise downloadPreCheckDir prepares
 * folders, downloadSRSoFiles fetches and checks the zip, and unZipSRSoFiles extracts it and writes
 * a new encrypted local record. When the config request fails, the local record is used if it
 * still verifies. Each success path ends in requestSuperResolutionModel, and failures are sent
 * through reportDot with a stage code. Fields set in request() are read by all later callbacks, so
 * request() has to run first.
 */
package com.obrevo.protocol.impl.srs;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.obrevo.entities.GamePluginConstants;
import com.obrevo.entities.LocalSuperResolutionSoInfo;
import com.obrevo.entities.RemoteSuperResolutionSoEntity;
import com.eldanex.storage.AsyncTask;
import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.FileDownload;
import com.obrevo.game.utils.GameErrorJsonUtils;
import com.obrevo.http.HttpRequestFactory;
import com.obrevo.http.ResponseSuccessFulCallback;
import com.obrevo.listener.FileDownloadListener;
import com.obrevo.listener.RequestSuperResolutionListener;
import com.obrevo.listener.RequestSuperResolutionSoListener;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.Base64ModeEnum;
import com.obrevo.entities.EncryptModeEnum;
import com.obrevo.entities.SDKEnvEnum;
import com.obrevo.mobile.entity.SRCpuEnum;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.FileUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkFactory;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import java.io.File;
import java.io.FileFilter;
import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

import unnamed.DeviceCpuProtocol;
import unnamed.SrSoDownloadService;
import unnamed.SuperResolutionProtocol;
import unnamed.ZipEntry;
import unnamed.ZipArchiveReader;
import unnamed.ZipItem;

/**
 * Keeps one in-memory record of the installed libraries, shared by the config callbacks, the
 * download listener and the model request.
 */
public class RequestSuperResolutionSoImpl implements SrSoDownloadService {
    /**
     * Joins file paths and their MD5s into two parallel strings; unZipSRSoFiles writes them and
     * checkLoalSoInfo splits them, so entry i of one list must match entry i of the other.
     */
    private static final String LOCAL_SOINFO_SPLIT = ",";
    private final static String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("RequstSuperResolutionSo");
    private Context mContext;
    private String unZipPwd;
    private String mMainUrl;
    private String mConfigSuffix;
    private String mTenantKey;
    private String mGameId;
    /**
     * Both retry counters are created anew in each full request(), so retry counts are not carried
     * over from one call to the next.
     */
    private TryAgain mRequestTryAgain;
    private TryAgain mDownloadTryAgain;
    /**
     * Both start times are only read to log elapsed milliseconds.
     */
    private long requestConfigStartTime;
    private long downloadStartTime;
    /**
     * Set by downloadPreCheckDir; the unzip folder depends on the SDK mode, and the download
     * folder is named after the remote version.
     */
    private File mSRSoUnzipDir;
    private File mSRSoDownloadDir;
    /**
     * Loaded from the encrypted file by initLocalSuperResolutionSoInfo and replaced after a
     * successful unzip; it is passed to the model request as it stands, which may be null.
     */
    private LocalSuperResolutionSoInfo mLocalSuperResolutionSoInfo;
    /**
     * When true, unZipSRSoFiles removes the downloaded zip and tries to remove its folder after
     * extracting.
     */
    private boolean delSRSoDownload = false;

    /**
     * When false, request() skips the config fetch and download and goes straight to the model
     * request with whatever record is already in memory.
     */
    private boolean canRequestSrSo = true;

    /**
     * Returns true for files that may be deleted before a new unzip. In plugin mode the unzip
     * folder is the app's native library folder, so a file named e.g. "libwlcgcore.so", or any
     * name containing the plugin name, is kept; in every other mode all files are deleted.
     */
    private UnZipSrFileDelFilter mUnZipSrFileDelFilter = new UnZipSrFileDelFilter() {
        @Override
        public boolean accept(SDKEnvEnum sdkEnvEnum, File file) {
            if (sdkEnvEnum == SDKEnvEnum.IN_PLUGIN_MODE) {
                String name = file.getName();
                if (name.contains("wlcgcore") || name.contains(GamePluginConstants.pluginName)) {
                    return false;
                }
            }
            return true;
        }
    };

    public LocalSuperResolutionSoInfo getLocalSuperResolutionSoInfo() {
        return mLocalSuperResolutionSoInfo;
    }

    /**
     * Has to be set before request() is called to change that call's path.
     */
    @Override
    public void canRequestSrSo(boolean canRequestSrSo) {
        this.canRequestSrSo = canRequestSrSo;
    }

    /**
     * Entry point. On the skip path the local record file is not reloaded, so on a first call the
     * model request gets null.
     */
    @Override
    public void request(Context context, String tenantKey, String gameId) {
        WLLog.d(TAG, "start request " + canRequestSrSo);
        mTenantKey = tenantKey;
        mGameId = gameId;
        mContext = context;
        if (!canRequestSrSo) {
            requestSuperResolutionModel();
            return;
        }

        // Fresh counters for the config request and the zip download; the password below is an MD5
        // of a fixed literal and is only applied if the zip reports encryption.
        mRequestTryAgain = new TryAgain("RequestSRSo", 1);
        mDownloadTryAgain = new TryAgain("DownloadSRSo", 1);
        //生成解压压缩包的密码
        unZipPwd = WLCGSignUtils.md5EncodeContent("WLSRSo123");
        SuperResolutionProtocol protocol = WLCGProtocolService.getService(SuperResolutionProtocol.class);
        if (protocol != null) {
            // resetData runs before the local record is reloaded, and before anything is
            // downloaded.
            protocol.resetData();
        }
        //初始化本地超分so信息
        initLocalSuperResolutionSoInfo();
        // The config name keys on tenant and CPU. For tenant "t1" and a known CPU whose cpuType is
        // "x", the name is md5("t1x") + ".html?ts=" + the current millis; an unknown CPU, or no
        // CPU service, uses Build.HARDWARE in place of cpuType.
        StringBuffer sb = new StringBuffer();
        sb.append(tenantKey);
        DeviceCpuProtocol service = WLCGProtocolService.getService(DeviceCpuProtocol.class);
        SRCpuEnum CpuEnum;
        if (service != null) {
            CpuEnum = service.getCpuModel();
        } else {
            CpuEnum = SRCpuEnum.other;
        }
        if (CpuEnum == SRCpuEnum.other) {
            //如果不是已知的平台，则直接使用硬件信息
            String hardware = Build.HARDWARE;
            sb.append(hardware);
        } else {
            sb.append(CpuEnum.cpuType);
        }
        WLLog.debug_d(TAG, "--->" + sb.toString());
        // The ts query makes each request() produce a distinct URL; mMainUrl keeps it so retries
        // reuse the same one.
        String configName = WLCGSignUtils.md5FromContent(sb.toString()) + ".html?ts=" + System.currentTimeMillis();
        // Only used in the message of the final config-request failure.
        mConfigSuffix = configName;

        //正式地址
        mMainUrl = String.format("https://config-host.example/%s/%s",
                mTenantKey, configName);
        requestConfigStartTime = System.currentTimeMillis();
        requestSRSoInfos(mMainUrl, new RequestSuperResolutionSoListener() {
            //请求配置信息失败
            @Override
            public void onFail(int code, String msg) {
                WLLog.d(TAG, "requestSRSoInfos fail:" + code + " " + msg + " " + (System.currentTimeMillis() - requestConfigStartTime));
                // The failure is reported first. The local check then runs off the callback
                // thread; if it fails, checkLoalSoInfo has already reported why, and nothing
                // further happens.
                reportDot(code, msg);
                AsyncTask.run(new Runnable() {
                    public void run() {
                        //检查本地so
                        if (checkLoalSoInfo()) {
                            reportDot(6437, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_request_failed_use_local,
                                    mMainUrl, GsonUtils.toJSONString(mLocalSuperResolutionSoInfo)));
                            //本地的超分so信息没有问题则继续走
                            requestSuperResolutionModel();
                        }
                    }
                }, 101);

            }

            @Override
            public void onSuccess(RemoteSuperResolutionSoEntity remoteSuperResolutionSoEntity) {
                // The version is compared before the file check, and && stops early, so the MD5
                // scan only runs when versions match. Any mismatch leads to a fresh download into
                // a folder named after the remote version.
                WLLog.d(TAG, "requestSRSoInfos success " + (System.currentTimeMillis() - requestConfigStartTime));
                AsyncTask.run(new Runnable() {
                    public void run() {
                        Log.d(TAG, "run check---->");
                        //本地超分so和服务器的超分so是否是一样的
                        if (mLocalSuperResolutionSoInfo != null
                                && TextUtils.equals(mLocalSuperResolutionSoInfo.getVersion(),
                                remoteSuperResolutionSoEntity.getRemoteSoVersion()) && checkLoalSoInfo()) {
                            reportDot(6437, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_use_local_exist_so, GsonUtils.toJSONString(mLocalSuperResolutionSoInfo)));
                            //本地的超分so信息没有问题则继续走
                            requestSuperResolutionModel();
                        } else {
                            //版本有升级或者被修改了，删除重新下载
                            boolean preCheckDir = downloadPreCheckDir(remoteSuperResolutionSoEntity.getRemoteSoVersion());
                            // A false result has already been reported by downloadPreCheckDir, so
                            // the flow just stops here.
                            if (preCheckDir) {
                                //校验通过就进行下载
                                downloadStartTime = System.currentTimeMillis();
                                downloadSRSoFiles(remoteSuperResolutionSoEntity);
                            }
                        }
                    }
                }, 101);
            }
        });
    }

    //检查本地so是否可用
    private boolean checkLoalSoInfo() {
        // Returns true only when both lists split to the same length and every listed file exists
        // with an MD5 equal to its stored entry; the first failing entry stops the loop. E.g.
        // paths "a.so,b.so" with MD5s "m1,m2" fail as soon as b.so is missing. An empty path list
        // splits to one empty name, which never exists, so it fails too.
        boolean result = false;
        // A missing record returns false without reporting stage 6999.
        if (mLocalSuperResolutionSoInfo == null) {
            //本地的超分so数据为空
            WLLog.e(TAG, "本地没有超分so信息");
            return false;
        } else {
            JSONObject otherErrJson = null;
            //本地不为空，校验一下so的md5值对不对
            String soFileList = mLocalSuperResolutionSoInfo.getSoFileList();
            String soFileMD5List = mLocalSuperResolutionSoInfo.getSoFileMD5List();
            String[] soArrays = soFileList.split(LOCAL_SOINFO_SPLIT);
            String[] soMD5Arrays = soFileMD5List.split(LOCAL_SOINFO_SPLIT);
            // String.split drops trailing empty strings, so "p1,p2" against "m1," gives lengths 2
            // and 1 and lands in the mismatch branch.
            if (soArrays.length == soMD5Arrays.length) {
                result = true;
                for (int i = 0, length = soArrays.length; i < length; i++) {
                    File file = new File(soArrays[i]);
                    String fileMD5 = FileUtils.getFileMD5ToString(file);
                    if (!file.exists()) {
                        //不存在
                        WLLog.e(TAG, "so[" + file.getAbsolutePath() + "]不存在");
                        otherErrJson = GameErrorJsonUtils
                                .createErrorJson(-1501,
                                        "sr so[" + file.getAbsolutePath() + "]not exist", "");
                        result = false;
                        break;
                    } else {
                        if (TextUtils.equals(fileMD5, soMD5Arrays[i])) {
                            result = true;
                        } else {
                            //md5校验不通过
                            WLLog.e(TAG, "so[" + file.getAbsolutePath() + "]校验不通过");
                            otherErrJson = GameErrorJsonUtils
                                    .createErrorJson(-1501,
                                            "sr so[" + file.getAbsolutePath() + "]verify failed,fileMD5=" + fileMD5 + "-" + soMD5Arrays[i], "");
                            result = false;
                            break;
                        }

                    }
                }
            } else {
                WLLog.e(TAG, "soArrays-soMD5Arrays不匹配");
                otherErrJson = GameErrorJsonUtils
                        .createErrorJson(-1501,
                                "soArrays-soMD5Arrays not compare:" + GsonUtils.toJSONString(mLocalSuperResolutionSoInfo), "");
                result = false;
            }
            // Only a recorded failure is reported, once, with error code -1501 under stage 6999.
            if (!result && otherErrJson != null) {
                reportDot(6999, otherErrJson.toString());
            }

        }
        WLLog.d(TAG, "checkLoalSoInfo: " + result);
        return result;
    }

    //初始化本地超分信息
    private void initLocalSuperResolutionSoInfo() {
        // Reads the same per-tenant file that unZipSRSoFiles writes. A missing file, empty content
        // or a decrypt or parse exception returns without touching mLocalSuperResolutionSoInfo, so
        // any earlier value stays in place.
        File localSoInfoFile = new File(mContext.getFilesDir(), String.format("superScript/%s/superSoInfo.txt", mTenantKey));
        if (!localSoInfoFile.exists()) {
            //如果不存在就什么都不执行
            WLLog.w(TAG, "localSoInfoFile donot exists");
            return;
        }
        String soInfoContent = FileUtils.readInfoFromFile(localSoInfoFile);
        if (TextUtils.isEmpty(soInfoContent)) {
            WLLog.w(TAG, "localSoInfoFile content is empty");
            return;
        }
        try {
            //解密
            String localSRSoInfoDecryptStr = WLCGSignUtils.decryptByAES(soInfoContent, mTenantKey, EncryptModeEnum.METHODKEY_AESKEY_MD5, Base64ModeEnum.LOCAL_ENCRYPT_DECRYPT);
            // Decryption uses the tenant key in local mode, the same mode unZipSRSoFiles encrypts
            // with.
            mLocalSuperResolutionSoInfo = GsonUtils.parseObject(localSRSoInfoDecryptStr, LocalSuperResolutionSoInfo.class);
            WLLog.debug_d(TAG, "localSRSoInfo-->" + localSRSoInfoDecryptStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下载前检测,返回true就表示目录准备好可以下载，否则就不下载
    private boolean downloadPreCheckDir(String version) {
        // Builds superScript/<tenant>/srso/download/<version>. mkdirs starts true if the folder
        // already exists, so only a failed creation reports stage 6430 with code -1011 and returns
        // false.
        mSRSoDownloadDir = new File(mContext.getFilesDir(), String.format("superScript/%s/srso/download/%s", mTenantKey, version));
        boolean mkdirs = mSRSoDownloadDir.exists();
        Throwable mkdirsError = null;
        if (!mSRSoDownloadDir.exists()) {
            try {
                mkdirs = mSRSoDownloadDir.mkdirs();
            } catch (Exception e) {
                mkdirsError = e;
                e.printStackTrace();
                mkdirs = false;
            }
        }
        if (!mkdirs) {
            WLLog.e(TAG, mSRSoDownloadDir.getAbsolutePath() + "----mkdirs fail");
            reportDot(6430, GameErrorJsonUtils
                    .createErrorJson(-1011, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_create_download_dir_failed, mSRSoDownloadDir.getAbsolutePath()), mkdirsError).toString());
            return false;
        }
        //同时删除其他版本地目录数据
        File tempFile = mSRSoDownloadDir.getParentFile();
        // Removes every sibling under the download parent except the current version's folder.
        // With version "3", download/3 is kept and download/2 is deleted, so only one version's
        // download remains.
        if (tempFile != null) {
            File[] files = tempFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.getName().equals(mSRSoDownloadDir.getName())) {
                        boolean deleDirResult = FileUtils.deleteDir(file);
                        WLLog.d(TAG, "dele[" + file.getName() + "]" + deleDirResult);
                    }
                }
            }
        }

        // In plugin mode the libraries are unpacked straight into the app's native library folder;
        // otherwise they go into a per-tenant unzip folder under files.
        switch (GamePluginConstants.sdkEnv) {
            case IN_PLUGIN_MODE:
                mSRSoUnzipDir = new File(mContext.getApplicationInfo().nativeLibraryDir);
                break;
            default:
                mSRSoUnzipDir = new File(mContext.getFilesDir(), String.format("superScript/%s/srso/unzip", mTenantKey));
        }

        WLLog.d(TAG, "srso unzip---> " + mSRSoUnzipDir);
        // Same check-then-create rule as the download folder. mkdirsError is still null here,
        // because any earlier error already caused a return.
        mkdirs = mSRSoUnzipDir.exists();
        if (!mSRSoUnzipDir.exists()) {
            try {
                mkdirs = mSRSoUnzipDir.mkdirs();
            } catch (Exception e) {
                mkdirsError = e;
                e.printStackTrace();
                mkdirs = false;
            }
        }
        if (!mkdirs) {
            WLLog.e(TAG, mSRSoUnzipDir.getAbsolutePath() + "----mkdirs fail");
            reportDot(6430, GameErrorJsonUtils
                    .createErrorJson(-1011, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_create_unzip_dir_failed, mSRSoUnzipDir.getAbsolutePath()), mkdirsError).toString());
            return false;
        }
        return true;
    }


    //请求超分so信息
    private void requestSRSoInfos(String url, final RequestSuperResolutionSoListener listener) {
        // The body is decrypted with the tenant key in PaaS mode. An empty result fails with
        // -1401, a null parse with -1400 and a failed checkSelf with -1500, all under stage 6430;
        // only a passing entity reaches onSuccess.
        WLLog.debug_d(TAG, "doRequest->" + url);
        HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().get(url, new ResponseSuccessFulCallback() {
            @Override
            public void onCallbackSuccess(Call call, String response) {
                WLLog.debug_d(TAG, "请求超分so配置=" + response);
                String decryptResult = null;
                Throwable decryptError = null;
                try {
                    decryptResult = WLCGSignUtils.decryptByAES(response, mTenantKey, EncryptModeEnum.METHODKEY_AESKEY_MD5, Base64ModeEnum.DECRYPT_DATA_FROM_PAAS);
                } catch (Exception e) {
                    decryptError = e;
                    e.printStackTrace();
                }

                //打印出解析后的数据
                WLLog.debug_d(TAG, "解密超分so配置=" + decryptResult);
                if (TextUtils.isEmpty(decryptResult)) {
                    JSONObject errorJsonObject = GameErrorJsonUtils
                            .createErrorJson(-1401,
                                    WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_request_result_decrypt_failed, response), decryptError);
                    listener.onFail(6430, errorJsonObject.toString());
                } else {
                    //json解析
                    RemoteSuperResolutionSoEntity superResolutionSoEntity = null;
                    Throwable parseError = null;
                    try {
                        superResolutionSoEntity = GsonUtils.parseObject(decryptResult, RemoteSuperResolutionSoEntity.class);
                    } catch (Exception e) {
                        parseError = e;
                        e.printStackTrace();
                    }
                    if (superResolutionSoEntity == null) {
                        JSONObject errorJsonObject = GameErrorJsonUtils
                                .createErrorJson(-1400,
                                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_request_result_json_parse_failed, decryptResult), parseError);
                        listener.onFail(6430, errorJsonObject.toString());
                    } else {
                        //请求成功但是验证失败
                        if (!superResolutionSoEntity.checkSelf()) {
                            JSONObject errorJsonObject = GameErrorJsonUtils
                                    .createErrorJson(-1500,
                                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_request_result_verify_failed, decryptResult), "");
                            listener.onFail(6430, errorJsonObject.toString());
                        } else {
                            listener.onSuccess(superResolutionSoEntity);
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Transport failures are retried with mMainUrl, which is also the url request()
                // passes in, for as long as the counter allows. After that, stage 6434 is reported
                // with mConfigSuffix in the message.
                if (mRequestTryAgain.canTryAgain()) {
                    //重试
                    mRequestTryAgain.doTryAgain();
                    //请求api
                    requestSRSoInfos(mMainUrl, listener);
                } else {
                    JSONObject errorJsonObject = GameErrorJsonUtils
                            .createErrorJson(code, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_request_failed, mConfigSuffix), msg);
                    listener.onFail(6434, errorJsonObject.toString());
                }
            }
        });
    }

    /**
     * The zip goes into mSRSoDownloadDir, so downloadPreCheckDir must have succeeded first. The
     * tag includes the URL, and callbacks are not posted to the main thread.
     */
    private void downloadSRSoFiles(RemoteSuperResolutionSoEntity remoteSuperResolutionSoEntity) {
        final String url = remoteSuperResolutionSoEntity.getRemoteSoPath();
        final String tag = "download_superscript_so" + url;
        FileDownload.getInstance()
                .request(tag, url)
                .folder(mSRSoDownloadDir.getAbsolutePath())
                .postOnMainThread(false)
                .register(new FileDownloadListener(tag) {
                    @Override
                    public void onError(final Progress progress) {
                        super.onError(progress);
                        Log.d(TAG, "download error " + (System.currentTimeMillis() - downloadStartTime));
                        // A retry runs at once when the network is connected; otherwise it is
                        // posted after a fixed delay. Once the counter is used up, stage 6431 is
                        // reported with code 107 and the download exception.
                        if (mDownloadTryAgain.canTryAgain()) {
                            //重试
                            mDownloadTryAgain.doTryAgain();
                            //发起等待执行下载
                            final Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    downloadSRSoFiles(remoteSuperResolutionSoEntity);
                                }
                            };
                            if (NetworkFactory.getInstance().isNetworkConnected()) {
                                WLLog.i(TAG, "will retry download,current retry download count = " + mDownloadTryAgain.getCurrentTryCount());
                                runnable.run();
                            } else {
                                //延迟之后执行runnable
                                WLLog.i(TAG, "network is not connected,will retry download after " + WLCGSDKConstants.Time.DOWNLOAD_SUPER_SCRIPT_RETRY_DELAY_TIME + "ms,current retry download count = " + mDownloadTryAgain.getCurrentTryCount());
                                WLCGConfigUtils.postDelay(runnable, WLCGSDKConstants.Time.DOWNLOAD_SUPER_SCRIPT_RETRY_DELAY_TIME);
                            }
                        } else {
                            JSONObject errorJsonObject = GameErrorJsonUtils
                                    .createErrorJson(107,
                                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_download_failed, GsonUtils.toJSONString(remoteSuperResolutionSoEntity)), progress.exception);
                            reportDot(6431, errorJsonObject.toString());
                        }
                    }

                    @Override
                    public void onFinish(final File file, Progress progress) {
                        super.onFinish(file, progress);
                        WLLog.d(TAG, "download success " + (System.currentTimeMillis() - downloadStartTime));
                        //校验文件MD5
                        String fileMD5 = FileUtils.getFileMD5ToString(file);
                        String infoMD5 = remoteSuperResolutionSoEntity.getRemoteSoMd5();
                        // A mismatch, including a null file whose MD5 does not equal the expected
                        // one, ends with a -1403 report and no retry.
                        if (!TextUtils.equals(fileMD5, infoMD5)) {
                            //校验失败
                            WLLog.e(TAG, "onFinish check md5 fail：fileMD5=" + fileMD5 + ",infoMD5=" + infoMD5 + " ["
                                    + (file == null ? "file is null " : file.getAbsolutePath() + "]del=" + file.delete()));

                            JSONObject errorJsonObject = GameErrorJsonUtils
                                    .createErrorJson(-1403,
                                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_md5_verify_failed, fileMD5, GsonUtils.toJSONString(remoteSuperResolutionSoEntity)), "");
                            reportDot(6431, errorJsonObject.toString());
                        } else {//校验成功
                            //异步解压
                            AsyncTask.run(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        unZipSRSoFiles(file, remoteSuperResolutionSoEntity);
                                        //上报打点
                                        reportDot(6437, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_download_success_use_this, GsonUtils.toJSONString(remoteSuperResolutionSoEntity)));
                                        //开始请求模型文件
                                        requestSuperResolutionModel();
                                    } catch (Exception e) {
                                        WLLog.e(TAG, "解压失败：", e);
                                        JSONObject errorJsonObject = GameErrorJsonUtils
                                                .createErrorJson(-1402,
                                                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_unzip_failed, GsonUtils.toJSONString(remoteSuperResolutionSoEntity)), e);
                                        reportDot(6431, errorJsonObject.toString());
                                    }
                                }
                            }, 101);
                        }

                    }
                }).save().start();
    }

    /**
     * Clears the unzip folder through the filter before extracting. File.delete cannot remove
     * non-empty subfolders, so only plain files and empty folders go.
     */
    private void unZipSRSoFiles(File file, RemoteSuperResolutionSoEntity data) {
        //删除之前的文件，插件模式下wlcgcore和游戏插件so不删除
        File[] files = mSRSoUnzipDir.listFiles();
        if (files != null) {
            for (File mFile : files) {
                if (mUnZipSrFileDelFilter != null && mUnZipSrFileDelFilter.accept(GamePluginConstants.sdkEnv, mFile)) {
                    boolean delete = mFile.delete();
                    WLLog.d(TAG, "unZip del exists file[" + mFile.getName() + "]" + delete);
                }
            }
        }
        //解压文件
        ZipArchiveReader zipArchiveReader = new ZipArchiveReader(file);
        // The password is applied only to an encrypted archive.
        if (zipArchiveReader.isEncrypted()) {
            //该压缩包是加密的
            WLLog.debug_d(TAG, "该压缩包是加密的需要使用密码解压");
            zipArchiveReader.setPassword(unZipPwd.toCharArray());
        }
        // The headers are walked only to log their names.
        Iterator<ZipItem> iterator = zipArchiveReader.getFileHeaders().iterator();
        while (iterator.hasNext()) {
            ZipEntry next = iterator.next();
            WLLog.debug_d(TAG, "fileHeader:" + next.getFileName());
        }
        zipArchiveReader.extractAll(mSRSoUnzipDir.getAbsolutePath());
        //判断是否有load-so文件
        String loadSoName = data.getLoadSoName();
        // The load library named by the config must exist after extraction; throwing here is
        // caught by the download listener.
        if (!new File(mSRSoUnzipDir, loadSoName).exists()) {
            throw new IllegalStateException(WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_missing_load_so));
        }
        //判断是否有so
        final File[] soMD5Arrays = mSRSoUnzipDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                String fileName = pathname.getName();
                return fileName.endsWith(".so");
            }
        });
        if (soMD5Arrays == null) {
            throw new IllegalStateException(WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_missing_so));
        }
        //记录
        StringBuffer path = new StringBuffer();
        StringBuffer fileMd5 = new StringBuffer();
        // Builds the parallel lists; two libraries give "p1,p2" and "m1,m2" with no trailing
        // separator.
        for (int i = 0, length = soMD5Arrays.length; i < length; i++) {
            File sofile = soMD5Arrays[i];
            path.append(sofile.getAbsolutePath());
            fileMd5.append(FileUtils.getFileMD5ToString(sofile));
            if (i < length - 1) {
                path.append(LOCAL_SOINFO_SPLIT);
                fileMd5.append(LOCAL_SOINFO_SPLIT);
            }
        }

        LocalSuperResolutionSoInfo soInfo = new LocalSuperResolutionSoInfo();
        soInfo.setVersion(data.getRemoteSoVersion());
        soInfo.setLoadSoName(data.getLoadSoName());
        soInfo.setSoParendDir(mSRSoUnzipDir.getAbsolutePath());
        soInfo.setSoFileList(path.toString());
        soInfo.setSoFileMD5List(fileMd5.toString());
        // Memory is updated before the file is written, so this run uses the new record even if
        // writing it fails.
        mLocalSuperResolutionSoInfo = soInfo;
        //生成一个本地信息文件
        try {
            //优先删除原来的文件
            File superSoInfo = new File(mContext.getFilesDir(), String.format("superScript/%s/superSoInfo.txt", mTenantKey));
            // The old file is deleted and the record is then written AES-encrypted with the tenant
            // key; an exception is only logged.
            if (superSoInfo.exists()) {
                superSoInfo.delete();
            }
            //加密本地的内容并且写入文件
            String jsonContent = GsonUtils.toJSONString(soInfo);
            FileUtils.writeInfo2File(superSoInfo, WLCGSignUtils.encryptByAES(jsonContent, mTenantKey, EncryptModeEnum.METHODKEY_AESKEY_MD5, Base64ModeEnum.LOCAL_ENCRYPT_DECRYPT));
        } catch (Exception e) {
            WLLog.e(TAG, "gen localSRSoInfo file has exception: ", e);
        }
        //尝试删除之前下载的压缩包
        if (delSRSoDownload) {
            // File.delete on a folder only succeeds when it is empty, so the folder stays if
            // anything else is in it.
            try {
                file.delete();
                mSRSoDownloadDir.delete();
            } catch (Exception e) {
                WLLog.e(TAG, "删除SRSo file has exception: ", e);
            }

        }
    }

    /**
     * Does nothing when no SuperResolutionProtocol service is registered. Otherwise it passes the
     * current record, which may be null, and reports failures with the model's own code as the
     * stage.
     */
    private void requestSuperResolutionModel() {
        WLLog.d(TAG, "requestSuperResolutionModel--->");
        SuperResolutionProtocol service = WLCGProtocolService.getService(SuperResolutionProtocol.class);
        if (service != null) {
            //存在才去请求
            service.request(mContext, mTenantKey, mGameId,
                    mLocalSuperResolutionSoInfo, new RequestSuperResolutionListener() {
                @Override
                public void onFail(int code, String msg) {
                    WLLog.e(TAG, "requestSuperResolution,code:" + code + ",msg:" + msg);
                    reportDot(code, msg);
                }

                @Override
                public void onSuccess(String msg) {
                    WLLog.d(TAG, "requestSuperResolution success:" + msg);
                }
            });
        }
    }

    /**
     * Every report in this class is forwarded here to the start service singleton, as a stage code
     * plus a message string.
     */
    private void reportDot(int stage, String msg) {
        WLCGStartService.getInstance().reportDot(stage, msg);
    }
}
