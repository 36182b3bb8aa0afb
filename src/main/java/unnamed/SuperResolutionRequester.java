/*
 * Fetches a super-resolution whitelist for the current game and device, then decides at game start
 * whether super resolution can be turned on and reports the result. startRequest resets per-game
 * state, reuses a cached model list for the game if there is one, builds a whitelist file name
 * from the game version, a shortened game id and the device brand, model and hardware, and sends a
 * GET request. SuperResolutionInfoCallback receives the response. initSuperResolution then reads
 * sre and srs from the game parameters, picks the model whose spec matches srs, checks its
 * resolutions, initializes the engine with the native library and the model file, and reports
 * through the listener, log points and game messages. Static helpers download model archives and
 * extract them, rejecting entries whose paths resolve outside the target folder.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import unzip.ModelUnzipException;

import com.obrevo.entities.GamePluginConstants;
import com.obrevo.entities.SDKEnvEnum;
import com.obrevo.entities.LocalSuperResolutionSoInfo;
import com.obrevo.entities.SuperReslutionDownInfo;
import com.obrevo.entities.SuperResolutionInfo;
import com.obrevo.entities.WLCGSDKGameParam;
import com.obrevo.file_downloader.download.FileDownload;
import com.obrevo.http.HttpRequestFactory;
import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.ObrevoSRInitResult;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.EnableSrEnum;
import com.obrevo.solid.entity.constant.WLCGSDKUrlConstant;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.AppActivityStateProtocol;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.listener.WLCGListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CyclicBarrier;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuperResolutionRequester implements GameLifecycleListener, SuperResolutionService {
   public static final String requestLogTag = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("RequestSuperResolution");
   public TryAgain tryAgainUtils;
   public Context context;
   public String gameId;
   public String gameIdSuffix;
   public String gameVersion;
   public LocalSuperResolutionSoInfo soInfo;
   public final HashMap<SuperResolutionInfo, File> modelInfoMap = new HashMap<>();
   public String modelUrl;
   public String modelBackupUrl;
   /**
    * Holds SuperReslutionDownInfo entries, which initSuperResolution casts to while searching;
    * isSuperResolutionEnable treats an empty list as unsupported.
    */
   public ArrayList srsModelInfos = new ArrayList<>();
   /**
    * Keyed by game id. startRequest removes the entry it uses, so each cached list serves only one
    * request.
    */
   public final ConcurrentHashMap<String, List<SuperReslutionDownInfo>> cachedModelInfos = new ConcurrentHashMap<>();
   public String whiteListFileName;
   public String lockKey;
   public String signKey = "";
   /**
    * Reset to "-100" by startRequest and onGameExit; initSuperResolution overwrites it with the
    * value from the game parameters.
    */
   public String srs = "-100";
   /**
    * A null value here makes initSuperResolution report the unexpected-case message.
    */
   public Integer sre = null;
   public boolean hasSre = false;
   public CyclicBarrier barrier;
   public long lastRequestTime;
   public long requestStartTime;
   public WLCGListener listener;
   public SuperReslutionDownInfo matchedDownInfo;
   public SuperResolutionModelCallback modelCallback;
   public ErrorListener downloadCallback;
   public String pingUrlTemplate;

   public final void startRequest(Context context, String gameVersion, String gameId, LocalSuperResolutionSoInfo soInfo, SuperResolutionModelCallback modelCallback, ErrorListener downloadCallback) {
      WLLog.d(requestLogTag, "start request --" + gameVersion + "--" + gameId);
      this.srs = "-100";
      this.hasSre = false;
      this.sre = null;
      this.matchedDownInfo = null;
      this.modelInfoMap.clear();
      this.srsModelInfos.clear();
      this.soInfo = soInfo;
      this.tryAgainUtils = new TryAgain("RequestSuperResolution", 1);
      this.modelCallback = modelCallback;
      this.downloadCallback = downloadCallback;
      this.context = context;
      this.gameVersion = gameVersion;
      this.gameId = gameId;
      // The removed list is copied to become the working list; when there is no cache entry, the
      // list cleared above stays empty.
      List cachedInfos = (List)this.cachedModelInfos.remove(gameId);
      if (cachedInfos != null) {
         this.srsModelInfos = new ArrayList(cachedInfos);
      }

      WLLog.d(requestLogTag, "cache srsModelInfos:" + GsonUtils.toJSONString(this.srsModelInfos));
      this.gameIdSuffix = gameId;
      // Only ids longer than six characters are shortened. For example, "1000012" keeps "000012"
      // and stripping zeros leaves "12"; "1000000" leaves an empty string because the loop stops
      // at length 0.
      if (gameId.length() > 6) {
         // keep the last six characters without leading zeros
         this.gameIdSuffix = this.gameIdSuffix.substring(this.gameIdSuffix.length() - 6);

         while(this.gameIdSuffix != null && this.gameIdSuffix.length() >= 1 && this.gameIdSuffix.startsWith("0")) {
            this.gameIdSuffix = this.gameIdSuffix.substring(1);
         }
      }

      this.signKey = WLCGSignUtils.md5EncodeContent("YOUR_MODEL_PASSWORD");
      // This is string concatenation, not addition: with SDK_INT 33 the key is "33" + "200000" =
      // "33200000".
      this.lockKey = String.valueOf(Build.VERSION.SDK_INT) + 200000;
      WLLog.d(requestLogTag, "genSuperInfo,locakKey=" + this.lockKey);
      String brand = Build.BRAND.toLowerCase();
      String model = Build.MODEL.toLowerCase();
      String hardware = Build.HARDWARE.toLowerCase();
      StringBuffer deviceInfo = new StringBuffer();
      deviceInfo.append(this.gameVersion);
      deviceInfo.append(this.gameIdSuffix);
      deviceInfo.append(brand);
      deviceInfo.append(model);
      deviceInfo.append(hardware);
      WLLog.d(requestLogTag, "info->" + deviceInfo.toString());
      // The same game version, id suffix and device always produce the same file name, which is
      // the MD5 of the joined text plus ".html".
      this.whiteListFileName = WLCGSignUtils.md5FromContent(deviceInfo.toString()) + ".html";
      List urls = WLCGConfigUtils.randomUrl(WLCGSDKUrlConstant.PING_URL, WLCGSDKUrlConstant.PING_URL_BACKUP);
      this.modelUrl = String.format("%s/super-resolution/white/%s", urls.get(0), this.whiteListFileName);
      // modelUrl takes the first base URL from randomUrl and modelBackupUrl the second; only
      // modelUrl is requested below.
      this.modelBackupUrl = String.format("%s/super-resolution/white/%s", urls.get(1), this.whiteListFileName);
      StringBuilder urlBuilder = new StringBuilder();
      // The template must hold a %s, because downloadSuperResolutionFile formats it with a model's
      // package address.
      this.pingUrlTemplate = StringConcat.appendTwo(urlBuilder, WLCGSDKUrlConstant.PING_URL, "/%s");
      this.requestStartTime = System.currentTimeMillis();
      String requestUrl = this.modelUrl;
      WLLog.debug_d(requestLogTag, "doRequest:" + requestUrl);
      HttpRequestFactory.INSTANCE.getDefaultTimeoutHttpRequest().get(requestUrl, new SuperResolutionInfoCallback(this));
   }

   public final void initSuperResolution(WLCGSDKGameParam gameParam, WLCGListener listener) {
      WLLog.debug_jsonLog(requestLogTag, GsonUtils.toJSONString(gameParam));
      this.listener = listener;
      this.hasSre = gameParam.isHasSre();
      this.sre = gameParam.getSre();
      this.srs = gameParam.getSrs();
      // The first model whose spec equals srs is matched, and TextUtils.equals also treats two
      // nulls as equal. When nothing matches, matchedDownInfo keeps its previous value.
      List modelInfos = Collections.unmodifiableList(this.srsModelInfos);
      JSONObject startInfo = new JSONObject();

      try {
         startInfo.put("sre", this.sre);
         startInfo.put("srs", this.srs);
         startInfo.put("srInfos", GsonUtils.toJSONString(modelInfos));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // A JSONException only prints, so the log point still sends whatever fields were added
      // before it.
      WLCGStartService.getInstance().logPoint(6432, startInfo.toString());
      Iterator iterator = modelInfos.iterator();

      while(iterator.hasNext()) {
         SuperReslutionDownInfo downInfo = (SuperReslutionDownInfo)iterator.next();
         if (TextUtils.equals(this.srs, downInfo.getSuperResolutionInfo().getSuperResolutionSpec())) {
            this.matchedDownInfo = downInfo;
            break;
         }
      }

      Integer sre = this.sre;
      String resultMsg = "";
      String message;
      boolean supported;
      // sre null means unexpected case, 1 means check the model, and any other value means the
      // server did not allow it; only the sre == 1 failures are logged as point 6436.
      if (sre == null) {
         message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_not_support_unexpected_case);
         supported = false;
      } else if (sre.intValue() == 1) {
         SuperReslutionDownInfo downInfo = this.matchedDownInfo;
         if (downInfo != null) {
            SuperResolutionInfo srInfo = downInfo.getSuperResolutionInfo();
            if (srInfo == null) {
               message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_no_available_model2);
               supported = false;
            } else {
               String gameResolution = srInfo.getGameResolution().toLowerCase();
               String streamResolution = srInfo.getStreamResolution().toLowerCase();
               // The lower-casing lets "1920X1080" split like "1920x1080". A string without an "x"
               // part throws inside the try, which reports a configuration error.
               String[] gameSize = gameResolution.split("x");
               String[] streamSize = streamResolution.split("x");

               try {
                  int gameWidth = Integer.parseInt(gameSize[0]);
                  int gameHeight = Integer.parseInt(gameSize[1]);
                  int streamWidth = Integer.parseInt(streamSize[0]);
                  int streamHeight = Integer.parseInt(streamSize[1]);
                  // The game resolution must be at least the stream resolution in both dimensions.
                  if (gameWidth >= streamWidth && gameHeight >= streamHeight) {
                     // stream width must be a multiple of 16 and at most 1920x1080 pixels
                     if (streamWidth % 16 == 0 && streamWidth * streamHeight <= 2073600) {
                        message = "";
                        supported = true;
                     } else {
                        message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_resolution_config_error, gameResolution, streamResolution);
                        supported = false;
                     }
                  } else {
                     message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_resolution_config_error, gameResolution, streamResolution);
                     supported = false;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_resolution_config_error, gameResolution, streamResolution);
                  supported = false;
               }
            }
         } else {
            message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_no_available_model);
            supported = false;
         }

         if (!supported) {
            WLCGStartService.getInstance().logPoint(6436, message);
         }
      } else {
         message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_not_support_because_paas_return_false);
         supported = false;
      }

      if (supported) {
         SuperResolutionProtocol protocol = WLCGProtocolService.getService(SuperResolutionProtocol.class);
         // When no SuperResolutionProtocol service is registered, nothing further is reported for
         // a supported model.
         if (protocol != null) {
            LocalSuperResolutionSoInfo soInfo = this.soInfo;
            SuperReslutionDownInfo downInfo = this.matchedDownInfo;
            // The registered service must be a RequestSuperResolutionSo, or this cast throws
            // ClassCastException.
            RequestSuperResolutionSo srService = (RequestSuperResolutionSo)protocol;
            if (GamePluginConstants.sdkEnv == SDKEnvEnum.NORMAL_MODE) {
               srService.srEngine = new RemoteSrSoLoader();
            } else {
               srService.srEngine = new ObrevoSrPlugin();
            }

            // enabled stays false unless the model file exists, soInfo is present, the engine
            // initializes and it accepts the model file. downInfo is non-null here because
            // supported requires a matched model.
            srService.enabled = false;
            File modelFile = downInfo.getFile();
            if (modelFile != null && modelFile.exists()) {
               if (soInfo == null) {
                  srService.enabled = false;
                  resultMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_info_not_exist);
               } else {
                  SRInitializer srEngine = srService.srEngine;
                  Context appContext = WLCGStartService.appContext;
                  ObrevoSRInitResult initResult = srEngine.initSr(soInfo.getSoParendDir(), soInfo.getLoadSoName());
                  if (initResult.isInitSuccess()) {
                     boolean loaded = srService.srEngine.isSrSupported(modelFile.getAbsolutePath());
                     if (loaded) {
                        ((RequestSuperResolutionSo)WLCGProtocolService.getService(QualityEnhanceProtocol.class)).needRequest = false;
                     }

                     srService.enabled = loaded;
                     WLLog.debug_d(RequestSuperResolutionSo.TAG, "load[" + modelFile.getAbsolutePath() + "] result=" + srService.enabled);
                     if (!srService.enabled) {
                        resultMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_init_model_failed);
                     }
                  } else {
                     WLLog.d(RequestSuperResolutionSo.TAG, "ObreVoSR 初始化失败！！！" + initResult.getMsg());
                     srService.enabled = false;
                     resultMsg = initResult.getMsg();
                  }
               }
            } else {
               srService.enabled = false;
               resultMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_model_not_exist);
            }

            boolean enabled = srService.enabled;
            int mode = EnableSrEnum.ENABLE.value;
            GameActivity.supportSr = enabled;
            JSONObject result = new JSONObject();

            // Sends 6449 with 1 when enabled and with 0 when disabled, unless quality enhancement
            // is on, in which case the listener is not told.
            try {
               if (srService.enabled) {
                  result.put("enableSuperResolution", 1);
                  result.put("msg", resultMsg);
                  if (listener != null) {
                     listener.startGameInfo(6449, result.toString());
                  }
               } else if (WLCGStartService.getInstance().qualityEnhancement == 1) {
                  WLLog.d(RequestSuperResolutionSo.TAG, "support qualityEnhance!");
               } else {
                  result.put("enableSuperResolution", 0);
                  result.put("msg", resultMsg);
                  if (listener != null) {
                     listener.startGameInfo(6449, result.toString());
                  }
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }

            // Message 6433 is sent on every failure, even when quality enhancement skipped the
            // listener; in that case result holds only the file entry.
            if (!srService.enabled) {
               try {
                  result.put("file", modelFile == null ? "file is null" : modelFile.getAbsolutePath());
               } catch (JSONException e) {
                  e.printStackTrace();
               }

               GameMessageSender.sendJsonMessage(result, WLCGStartService.getInstance(), 6433);
            }
         }
      } else if (WLCGStartService.getInstance().qualityEnhancement == 1) {
         WLLog.d(requestLogTag, "support qualityEnhance!");
      } else {
         JSONObject result = new JSONObject();

         try {
            result.put("enableSuperResolution", 0);
            result.put("msg", message);
         } catch (JSONException e) {
            e.printStackTrace();
         }

         if (listener != null) {
            listener.startGameInfo(6449, result.toString());
         }
      }

   }

   /**
    * Returns true only when the model list is non-empty and the activity is not in multi-window
    * mode. In multi-window mode it sends error -1803 as message 6430 and returns false. A missing
    * state service counts as not multi-window.
    */
   public final boolean isSuperResolutionEnable() {
      boolean enable = !this.srsModelInfos.isEmpty();
      if (enable) {
         AppActivityStateProtocol service = WLCGProtocolService.getService(AppActivityStateProtocol.class);
         if (service != null ? service.isInMultiWindowMode() : false) {
            GameMessageSender.sendJsonMessage(SdkConfigUtils.buildErrorJson(-1803,
                  WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_not_support_because_int_splitwindow),
                  ""), WLCGStartService.getInstance(), 6430);
            WLLog.w(requestLogTag, "superResolutionEnable false 当前处于小窗模式，不能进行超分");
            return false;
         }
      }

      return enable;
   }

   @Override
   public final void onGamePause() {
   }

   @Override
   public final void onGameResume() {
   }

   @Override
   public final void onGameExit(boolean finished) {
      // Clears the same per-game decision fields as startRequest, plus the listener. The model
      // lists and the cache are left as they are.
      this.srs = "-100";
      this.hasSre = false;
      this.sre = null;
      this.matchedDownInfo = null;
      this.listener = null;
   }

   @Override
   public final void onGameStart(GameSchemeEnum scheme) {
   }

   public static void downloadSuperResolutionFile(SuperResolutionRequester requester, SuperResolutionInfo info, TryAgain tryAgainUtils) {
      WLLog.d(requestLogTag, "start downloadSuperResolutionFile " + tryAgainUtils.getCurrentTryCount());
      // The tag contains the URL, so requests for the same address share a tag.
      String downloadUrl = String.format(requester.pingUrlTemplate, info.getPackageAddress());
      String downloadTag = "download_superscript_" + downloadUrl;
      // Each game version and package MD5 gets its own folder under the app files directory:
      // superScript/<gameVersion>/model_<packageMd5>/download.
      String folderPath = String.format("superScript/%s/model_%s/download", requester.gameVersion, info.getPackageMd5());
      File folder = new File(requester.context.getFilesDir(), folderPath);
      WLLog.d(requestLogTag, "downloadSuperResolutionFile to " + folder);
      FileDownload.getInstance().request(downloadTag, downloadUrl).folder(folder.getAbsolutePath()).postOnMainThread(false)
            .register(new ModelDownloadListener(requester, downloadTag, tryAgainUtils, info)).save().start();
   }

   /**
    * The password is applied only when the archive reports encryption. All entries are checked
    * before anything is extracted, so one entry that resolves outside the folder stops extraction
    * and closes the archive. With no readable headers the list is empty and ModelUnzipException is
    * thrown. The returned file is the last non-directory entry: for entries "m/" and "m/a.bin" it
    * is outputDir/m/a.bin.
    */
   public static File unzipModel(File zipFile, File outputDir, String password) throws IOException {
      ZipArchive archive = new ZipArchive(zipFile);
      if (archive.isEncrypted()) {
         WLLog.debug_d(requestLogTag, "该压缩包是加密的需要使用密码解压");
         archive.password = password.toCharArray();
      }

      archive.readModel();
      TaskState structure = archive.model;
      ListContainer directory;
      List headers;
      if (structure != null && (directory = structure.stats) != null) {
         headers = directory.list;
      } else {
         headers = Collections.emptyList();
      }

      for(Iterator iterator = headers.iterator(); iterator.hasNext(); ) {
         TaggedRecord entry = (TaggedRecord)iterator.next();
         if (!isInsideDir(outputDir, entry.fileName)) {
            archive.close();
            throw new IOException("zip entry is outside of the target directory: " + entry.fileName);
         }
      }

      archive.extractAll(outputDir.getAbsolutePath());
      File modelFile = null;

      for(Iterator iterator = headers.iterator(); iterator.hasNext(); ) {
         TaggedRecord entry = (TaggedRecord)iterator.next();
         if (!entry.directory) {
            WLLog.d(requestLogTag, "unZip succes:" + entry.fileName);
            modelFile = new File(outputDir, entry.fileName);
         }
      }

      archive.close();
      if (modelFile == null) {
         String errorMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_unzip_model_failed_no_modelfile, zipFile.getName());
         throw new ModelUnzipException(errorMsg);
      } else {
         return modelFile;
      }
   }

   /**
    * Canonical paths resolve ".." and symbolic links before comparing. The trailing separator
    * stops "/data/out" from accepting "/data/outside/x". For example, the name "../x" under
    * "/data/out" resolves to "/data/x" and is rejected.
    */
   private static boolean isInsideDir(File dir, String name) throws IOException {
      String base = dir.getCanonicalPath();
      String target = new File(dir, name).getCanonicalPath();
      String prefix = base.endsWith(File.separator) ? base : base + File.separator;
      return target.equals(base) || target.startsWith(prefix);
   }
}
