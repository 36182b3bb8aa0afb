/*
 * Prepares a native super-resolution library for an app. start reads a saved AES-encrypted record
 * of previously extracted library files, builds a request URL from an MD5 of the app id plus SoC
 * name, and issues an HTTP GET whose callback objects receive this instance; when needRequest is
 * false it skips all that and calls requestModel, which hands the record to the registered model
 * service. prepareDirs sets up the download and unzip folders, unzipAndSave extracts a downloaded
 * zip and saves a new record, and checkLocalSoInfo checks the recorded files by MD5.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import unzip.ModelUnzipException;

import com.obrevo.entities.GamePluginConstants;
import com.obrevo.entities.SDKEnvEnum;
import com.obrevo.entities.LocalSuperResolutionSoInfo;
import com.obrevo.entities.RemoteSuperResolutionSoEntity;
import com.obrevo.http.HttpRequestFactory;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity.SocInfo;
import com.eldanex.storage.FileUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class RequestSuperResolutionSo implements QualityEnhanceProtocol, SuperResolutionProtocol {

  public static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("RequstSuperResolutionSo");

  /**
   * While true, start performs the remote lookup; once false, it goes straight to requestModel.
   */
  public boolean needRequest = true;
  public String token;
  public String appId;

  public String requestUrl;                 //请求so信息的最终地址
  public String requestPath;                //请求so信息的最终路径

  public File downloadDir;                  //so zip包下载路径
  public File unzipDir;                     //so解压路径

  public TryAgain requestTryAgain,
      downloadTryAgain;

  public LocalSuperResolutionSoInfo localSoInfo;


  public long requestStartTime;
  public final WaitState waitState = new WaitState();
  public String secretKey;
  public ErrorListener callback;
  public Context context;
  public long lastTime;
  // The SR engine of the last init and whether it loaded the model (SuperResolutionRequester sets both).
  public SRInitializer srEngine;
  public boolean enabled;

  /**
   * Forwards the code and info to WLCGStartService.logPoint; the request argument is not read.
   */
  public static void reportStatus(RequestSuperResolutionSo request, int code, String info) {
    WLCGStartService.logPoint(code, info);
  }

  /**
   * Stores the context, ids and listener on every call, since requestModel reads them even when no
   * remote request is made.
   */
  public final void start(Context context, String appId, String encodeAppId, ErrorListener errorListener) {
    WLLog.d(TAG, "start request " + this.needRequest + "--" + encodeAppId);
    this.callback = errorListener;
    this.appId = appId;
    this.token = encodeAppId;
    this.context = context;
    if (!this.needRequest) {
      requestModel();
      return;
    }

    this.requestTryAgain = new TryAgain("RequestSRSo", 1);
    this.downloadTryAgain = new TryAgain("DownloadSRSo", 1);

    // The zip password is the MD5 of a fixed string; unzipAndSave applies it only when the archive
    // reports encryption.
    this.secretKey = WLCGSignUtils.md5EncodeContent("<SO_ZIP_PASSWORD>");
    SuperResolutionService modelProtocol = WLCGProtocolService.getService(SuperResolutionService.class);
    // The cast relies on SuperResolutionRequester being the registered implementation. Clearing
    // it stops results or callbacks from an earlier run leaking into this one.
    if (modelProtocol != null) {
      // reset the state of the model service
      SuperResolutionRequester modelService = (SuperResolutionRequester) modelProtocol;
      modelService.srs = "-100";
      modelService.hasSre = false;
      modelService.sre = null;
      modelService.matchedDownInfo = null;
      modelService.modelInfoMap.clear();
      modelService.srsModelInfos.clear();
      modelService.soInfo = null;
    }

    // A missing, empty, undecryptable or unparseable record file leaves localSoInfo unchanged;
    // decryption and parsing errors are only printed.
    File localSoInfoFile = new File(this.context.getFilesDir(), String.format("superScript/%s/superSoInfo.txt", this.appId));
    if (!localSoInfoFile.exists()) {
      WLLog.w(TAG, "localSoInfoFile donot exists");
    } else {
      String localSoInfoStr = FileUtils.readInfoFromFile(localSoInfoFile);
      if (TextUtils.isEmpty(localSoInfoStr)) {
        WLLog.w(TAG, "localSoInfoFile content is empty");
      } else {
        try {
          String oldLocalSoInfoStr = localSoInfoStr;
          localSoInfoStr = WLCGSignUtils.decryptByAES(oldLocalSoInfoStr, this.appId, 8, 0);
          this.localSoInfo = GsonUtils.parseObject(localSoInfoStr, LocalSuperResolutionSoInfo.class);
          WLLog.debug_d(TAG, "localSRSoInfo-->" + localSoInfoStr);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    // The lookup key is the app id followed by the SoC name, or Build.HARDWARE when no SoC name is
    // available; its MD5 names the remote file, and the ts query with the current time makes every
    // URL differ.
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(appId);
    CpuAnalyzer socProtocol = WLCGProtocolService.getService(CpuAnalyzer.class);
    SocInfo socInfo;
    String socName;
    if (socProtocol != null && (socInfo = ((SocAnalyzer) socProtocol).mSocInfo) != null) {
      socName = socInfo.getName();
    } else {
      socName = "null";
    }
    if (TextUtils.equals(socName, "null")) {
      stringBuffer.append(Build.HARDWARE);
    } else {
      stringBuffer.append(socName);
    }
    WLLog.debug_d(TAG, "--->" + stringBuffer.toString());
    String fileName = WLCGSignUtils.md5FromContent(stringBuffer.toString()) + ".html?ts=" + System.currentTimeMillis();
    this.requestPath = fileName;
    this.requestUrl = String.format("https://super-resolution-so.example/%s/%s", this.appId, fileName);
    this.requestStartTime = System.currentTimeMillis();
    String url = this.requestUrl;
    SrSoInfoRequester requester = new SrSoInfoRequester(this);
    WLLog.debug_d(TAG, "doRequest->" + url);
    HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().get(url, new SrSoConfigCallback(this, requester));
  }

  /**
   * Does nothing when no SuperResolutionService is registered; otherwise it passes the current
   * localSoInfo, which may be null, to the model service together with the stored listener.
   */
  public final void requestModel() {
    WLLog.d(TAG, "requestSuperResolutionModel--->");
    SuperResolutionService modelProtocol = WLCGProtocolService.getService(SuperResolutionService.class);
    if (modelProtocol != null) {
      ((SuperResolutionRequester) modelProtocol).startRequest(
          context,
          appId,
          token,
          localSoInfo,
          new SuperResolutionModelCallback(),
          callback
      );
    }
  }

  /**
   * Creates the download folder under filesDir at superScript, the app id, srso, download and
   * requestPath, deletes every sibling folder beside it, then chooses the unzip folder: a per-app
   * folder under filesDir, or the app's native library directory in plugin mode. Returns true only
   * when both folders exist or were created; each failure logs point 6430 with the exception, if
   * any.
   */
  public static boolean prepareDirs(RequestSuperResolutionSo request, String requestPath) {
    File filesDir = request.context.getFilesDir();
    String downloadPath = String.format("superScript/%s/srso/download/%s", request.appId, requestPath);
    boolean prepared = false;
    // exists starts with the folder's state and is replaced by the mkdirs result only when the
    // folder is absent; e keeps the exception for the error report.
    boolean exists = (request.downloadDir = new File(filesDir, downloadPath)).exists();
    Throwable e = null;
    if (!request.downloadDir.exists()) {
      try {
        exists = request.downloadDir.mkdirs();
      } catch (Exception e2) {
        e = e2;
        e.printStackTrace();
        exists = false;
      }
    }
    if (!exists) {
      WLLog.e(TAG, request.downloadDir.getAbsolutePath() + "----mkdirs fail");
      String pointInfo = SdkConfigUtils.buildErrorJsonWithThrowable(-1011, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_create_download_dir_failed, request.downloadDir.getAbsolutePath()), e).toString();
      WLCGStartService.logPoint(6430, pointInfo);
    } else {
      // remove every other download folder of this app
      File parentFile = request.downloadDir.getParentFile();
      if (parentFile != null) {
        File[] files = parentFile.listFiles();
        if (files != null) {
          for (File file : files) {
            if (!file.getName().equals(request.downloadDir.getName())) {
              boolean deleteDir = FileUtils.deleteDir(file);
              WLLog.d(TAG, "dele[" + file.getName() + "]" + deleteDir);
            }
          }
        }
      }
      if (GamePluginConstants.sdkEnv != SDKEnvEnum.IN_PLUGIN_MODE) {
        File unzipFilesDir = request.context.getFilesDir();
        String unzipPath = String.format("superScript/%s/srso/unzip", request.appId);
        request.unzipDir = new File(unzipFilesDir, unzipPath);
      } else {
        String nativeLibraryDir = request.context.getApplicationInfo().nativeLibraryDir;
        request.unzipDir = new File(nativeLibraryDir);
      }
      WLLog.d(TAG, "srso unzip---> " + request.unzipDir);
      boolean dirExists = request.unzipDir.exists();
      if (!request.unzipDir.exists()) {
        try {
          dirExists = request.unzipDir.mkdirs();
        } catch (Exception e2) {
          e = e2;
          e.printStackTrace();
          dirExists = false;
        }
      }
      if (!dirExists) {
        WLLog.e(TAG, request.unzipDir.getAbsolutePath() + "----mkdirs fail");
        String pointInfo = SdkConfigUtils.buildErrorJsonWithThrowable(-1011, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_create_unzip_dir_failed, request.unzipDir.getAbsolutePath()), e).toString();
        WLCGStartService.logPoint(6430, pointInfo);
      } else {
        prepared = true;
      }
    }
    return prepared;
  }

  /**
   * Verifies the saved record: the comma-separated path and MD5 lists must have the same length,
   * and each path must exist with a matching MD5. The first failure stops the check and logs point
   * 6999 with code -1501; a null record returns false without logging a point.
   */
  public final boolean checkLocalSoInfo() {
    if (localSoInfo == null) {
      WLLog.e(TAG, "\u672c\u5730\u6ca1\u6709\u8d85\u5206so\u4fe1\u606f");
      return false;
    }
    String[] soArrays = localSoInfo.getSoFileList().split(",");
    String[] soMD5Arrays = localSoInfo.getSoFileMD5List().split(",");
    boolean verified = false;
    JSONObject errorJson = null;
    if (soArrays.length == soMD5Arrays.length) {
      int length = soArrays.length;
      int i = 0;
      while (true) {
        if (i >= length) {
          verified = true;
          break;
        }
        File file = new File(soArrays[i]);
        String fileMD5ToString = FileUtils.getFileMD5ToString(file);
        if (!file.exists()) {
          WLLog.e(TAG, "so[" + file.getAbsolutePath() + "]\u4e0d\u5b58\u5728");
          errorJson = SdkConfigUtils.buildErrorJson(-1501, "sr so[" + file.getAbsolutePath() + "]not exist", "");
          break;
        } else if (!TextUtils.equals(fileMD5ToString, soMD5Arrays[i])) {
          WLLog.e(TAG, "so[" + file.getAbsolutePath() + "]\u6821\u9a8c\u4e0d\u901a\u8fc7");
          errorJson = SdkConfigUtils.buildErrorJson(-1501, "sr so[" + file.getAbsolutePath() + "]verify failed,fileMD5=" + fileMD5ToString + "-" + soMD5Arrays[i], "");
          break;
        } else {
          i++;
        }
      }
    } else {
      WLLog.e(TAG, "soArrays-soMD5Arrays\u4e0d\u5339\u914d");
      errorJson = SdkConfigUtils.buildErrorJson(-1501, "soArrays-soMD5Arrays not compare:" + GsonUtils.toJSONString(localSoInfo), "");
    }
    if (!verified && errorJson != null) {
      WLCGStartService.logPoint(6999, errorJson.toString());
    }
    WLLog.d(TAG, "checkLoalSoInfo: " + verified);
    return verified;
  }

  /**
   * Rebuilds the unzip folder from a downloaded zip and records the result. It needs unzipDir from
   * prepareDirs, plus secretKey when the zip is encrypted; any failure before the record is built
   * is thrown to the caller, while a failure writing the record file is only logged.
   */
  public static void unzipAndSave(RequestSuperResolutionSo request, File file, RemoteSuperResolutionSoEntity remoteSuperResolutionSoEntity) throws ModelUnzipException {
    // Every existing file is deleted first; in plugin mode the folder is the native library
    // directory, so files whose names contain wlcgcore or the plugin name are kept.
    File[] fileArray = request.unzipDir.listFiles();
    if (fileArray != null) {
      for (File temp : fileArray) {
        if (request.waitState != null) {
          if (GamePluginConstants.sdkEnv == SDKEnvEnum.IN_PLUGIN_MODE) {
            String fileName = temp.getName();
            // keep the sdk core and plugin files
            if (fileName.contains("wlcgcore") || fileName.contains(GamePluginConstants.pluginName)) {
              continue;
            }
          }
          boolean del = temp.delete();
          WLLog.d(TAG, "unZip del exists file[" + temp.getName() + "]" + del);
        }
      }
    }
    ZipArchive zipArchive = new ZipArchive(file);
    if (zipArchive.isEncrypted()) {
      WLLog.debug_d(TAG, "\u8be5\u538b\u7f29\u5305\u662f\u52a0\u5bc6\u7684\u9700\u8981\u4f7f\u7528\u5bc6\u7801\u89e3\u538b");
      zipArchive.password = request.secretKey.toCharArray();
    }

    zipArchive.readModel();
    TaskState state = zipArchive.model;
    ListContainer directory;
    List list;
    if (state != null && (directory = state.stats) != null) {
      list = directory.list;
    } else {
      list = Collections.emptyList();
    }
    // Every entry name is resolved against the unzip folder before anything is extracted; a name
    // such as ../x.so resolves outside it and aborts the whole extraction.
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {

      BaseEntity baseEntity = (TaggedRecord) iterator.next();
      WLLog.debug_d(TAG, "fileHeader:" + baseEntity.fileName);
      if (baseEntity.fileName != null && !isInsideDir(request.unzipDir, baseEntity.fileName)) {
        throw new IllegalStateException("zip entry outside target dir: " + baseEntity.fileName);
      }
    }

    zipArchive.extractAll(request.unzipDir.getAbsolutePath());
    String loadSoName = remoteSuperResolutionSoEntity.getLoadSoName();
    File soDir = request.unzipDir;
    // The library named by the remote entity must be among the extracted files.
    if (!new File(soDir, loadSoName).exists()) {
      String message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_missing_load_so);
      throw new IllegalStateException(message);
    }

    File[] listFiles = request.unzipDir.listFiles(new SoFileFilter2());
    if (listFiles == null) {
      String message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_missing_so);
      throw new IllegalStateException(message);
    }
    // Paths and MD5s are joined with commas in the same order, so two files a.so and b.so give
    // dir/a.so,dir/b.so and their two hashes; checkLocalSoInfo splits both lists and pairs them by
    // index.
    StringBuffer soPaths = new StringBuffer();
    StringBuffer soMd5s = new StringBuffer();
    int length = listFiles.length;
    for (int i = 0; i < length; ++i) {
      File soFile = listFiles[i];
      soPaths.append(soFile.getAbsolutePath());
      soMd5s.append(FileUtils.getFileMD5ToString(soFile));
      if (i < listFiles.length - 1) {
        soPaths.append(",");
        soMd5s.append(",");
      }
    }
    LocalSuperResolutionSoInfo soInfo = new LocalSuperResolutionSoInfo();
    soInfo.setVersion(remoteSuperResolutionSoEntity.getRemoteSoVersion());
    soInfo.setLoadSoName(remoteSuperResolutionSoEntity.getLoadSoName());
    soInfo.setSoParendDir(request.unzipDir.getAbsolutePath());
    soInfo.setSoFileList(soPaths.toString());
    soInfo.setSoFileMD5List(soMd5s.toString());
    // The in-memory record is replaced before the file is written, so it stays updated even when
    // saving fails.
    request.localSoInfo = soInfo;
    try {

      // The record goes to the same file start reads, encrypted with the same app id and numeric
      // arguments that start passes to decrypt it.
      File soInfoFile = new File(request.context.getFilesDir(), String.format("superScript/%s/superSoInfo.txt", request.appId));
      if (soInfoFile.exists()) {
        soInfoFile.delete();
      }

      String soInfoStr = GsonUtils.toJSONString(soInfo);

      String soInfoEncryptStr = WLCGSignUtils.encryptByAES(soInfoStr, request.appId, 8, 0);

      FileUtils.writeInfo2File(soInfoFile, soInfoEncryptStr);
    } catch (Exception e) {
      WLLog.e(TAG, "gen localSRSoInfo file has exception: ", e);
    }
  }

  /**
   * Compares canonical paths, which resolve .. segments and symbolic links; the entry counts as
   * inside when it is the folder itself or lies below it, and an IOException counts as outside.
   */
  private static boolean isInsideDir(File dir, String entryName) {
    try {
      String base = dir.getCanonicalPath();
      String target = new File(dir, entryName).getCanonicalPath();
      return target.equals(base) || target.startsWith(base + File.separator);
    } catch (IOException e) {
      return false;
    }
  }

}
