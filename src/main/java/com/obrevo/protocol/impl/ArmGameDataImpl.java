/*
 * Decodes byte messages arriving from the game side and turns them into listener callbacks,
 * outgoing events and device actions. onGameData splits each message into a 14-byte prefix,
 * decoded as a string and mapped to a SdkReceiveDataEnum, and a body. Text bodies are forwarded
 * directly. Image chunks and protobuf file parts are appended to per-session files under the app
 * cache dir and reported once the last part arrives. Protobuf JSON payloads fan out to
 * system-intent reports, the sensor service or the intercept-version report, and vibrate requests
 * drive the platform Vibrator. The lazily created storage handle is the only instance field, and
 * the lifecycle callbacks do nothing.
 */
package com.obrevo.protocol.impl;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import com.obrevo.entities.ConfigConstants;
import com.obrevo.entities.OpenVibrateEnum;
import com.obrevo.entities.RemoteServerOpenAudioRecordEntity;
import com.obrevo.entities.SdkReceiveDataEnum;
import com.obrevo.entities.TransDataEntity;
import com.obrevo.entities.VibrateOneShotEntity;
import com.obrevo.entities.VibratePrebakedEntity;
import com.obrevo.entities.VibrateWaveEntity;
import com.obrevo.game.utils.TransDataProto;
import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.StorageProtol;
import com.obrevo.storage.WLStorageFactory;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGConvertUtils;
import com.eldanex.storage.FileUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.CallSystemActionEntity;
import com.eldanex.bridge.entity.CallSystemActionEnum;
import com.eldanex.bridge.listener.WLCGListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WLCGGameAdapter;
import unnamed.CloudSensorService;
import unnamed.GameSessionService;
import unnamed.GameEventHandler;
import unnamed.OpenAudioFilter;

public class ArmGameDataImpl implements GameEventHandler {

  /**
   * Length of the type prefix at the start of every message in onGameData; a shorter message is
   * not handled and onGameData returns false.
   */
  private static final int LENGTH_INTERCEPT = 14;

  /**
   * Width of the progress text that follows the timestamp in an image chunk header; 8 + 11 gives
   * the 19-byte header handleTransImage expects.
   */
  private static final int LENGTH_TRANS_FILE_PROGRESS = 11;

  /**
   * Width of the timestamp field that opens an image chunk header.
   */
  private static final int LENGTH_TRANS_FILE_TIME = 8;

  private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ArmGameData");

  /**
   * Created on first use by getStorageProtol; openVibrate reads its on/off switch from this
   * "wlcg_sdk_setting" storage.
   */
  private StorageProtol mStorageProtol;

  /**
   * Makes sure the target directory exists and has strictly more free space than needSpace. On
   * failure it sends a TransDataEntity JSON with error -1011 (directory not created) or -1012 (too
   * little space) to the listener under eventId and returns false, so callers must stop. Example:
   * needSpace 5000 with exactly 5000 bytes free fails, because equal is not enough.
   */
  private boolean check(int eventId, File file, long needSpace, WLCGListener wlcgListener) {

    int errorCode = 0;
    String errorMsg = null;
    if (!FileUtils.createOrExistsDir(file)) {
      errorCode = -1011;
      errorMsg = String.format("create cacheDir[%s] fail!!!", file.getAbsolutePath());
    } else {
      long currentSpace = FileUtils.getAvailableSpace(file.getAbsolutePath());
      if (currentSpace <= needSpace) {
        errorCode = -1012;
        errorMsg = String.format("current availableSpace[%d] is less than [%d]!!!", currentSpace, needSpace);
      }
    }

    // Each failure path sets both fields, so in practice this tests whether either check failed.
    if (errorCode != 0 && !TextUtils.isEmpty(errorMsg)) {

      TransDataEntity dataEntity = new TransDataEntity();
      dataEntity.errorCode = errorCode;
      dataEntity.errorMsg = errorMsg;

      String errorJson = GsonUtils.toJSONString(dataEntity);

      WLLog.e(TAG, "check fail," + errorJson);

      wlcgListener.startGameInfo(eventId, errorJson);

      return false;
    }

    return true;
  }

  /**
   * Fallback 200 ms vibration: below API 26 it uses the duration-only overload, otherwise a
   * one-shot effect at the default amplitude.
   */
  @SuppressWarnings({"deprecation"})
  private void doDefaultVibrate(Vibrator vibrator) {

    int sdkVersion = Build.VERSION.SDK_INT;

    if (sdkVersion < Build.VERSION_CODES.O) {
      vibrator.vibrate(200L);
    } else {
      vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE));
    }
  }

  /**
   * Parses the effect JSON into the entity that matches vibrateEnum and plays it, using the
   * pre-API-26 overloads where VibrationEffect is not available. Exceptions thrown here, for
   * example from a missing entity, reach openVibrate's catch, which then plays the default
   * vibration.
   */
  private void doVibrate(Vibrator vibrator, OpenVibrateEnum vibrateEnum, String effect, String attrs) {
    int sdkVersion = Build.VERSION.SDK_INT;
    switch (vibrateEnum) {

      case WAVE:
        VibrateWaveEntity waveEntity = GsonUtils.parseObject(effect, VibrateWaveEntity.class);
        long[] timings = waveEntity.getTimings();
        int repeat = waveEntity.getRepeat();
        if (sdkVersion < Build.VERSION_CODES.O) {
          // A repeat index of -1 plays the timing pattern once.
          vibrator.vibrate(timings, -1);
        } else {
          // createWaveform throws when the amplitudes and timings arrays differ in length;
          // openVibrate's catch then falls back to the default vibration.
          vibrator.vibrate(VibrationEffect.createWaveform(timings, waveEntity.getAmplitudes(), -1));
        }
        break;
      case ONE_SHOT:

        VibrateOneShotEntity oneShotEntity = GsonUtils.parseObject(effect, VibrateOneShotEntity.class);
        long duration = oneShotEntity.getDuration();
        int vibrateAmplitude = oneShotEntity.getAmplitude();
        if (sdkVersion < Build.VERSION_CODES.O) {
          vibrator.vibrate(duration);
        } else {
          vibrator.vibrate(VibrationEffect.createOneShot(duration, vibrateAmplitude));
        }
        break;

      case PRE_BAKED:

        VibratePrebakedEntity prebakedEntity = GsonUtils.parseObject(effect, VibratePrebakedEntity.class);

        // Predefined effects need API 29, so older devices get the 200 ms default instead.
        if (sdkVersion >= Build.VERSION_CODES.Q) {
          int effectId = prebakedEntity.getEffectId();
          // Any id other than the four supported constants becomes EFFECT_CLICK, so an unknown id
          // from the game still produces a click.
          if (effectId != VibrationEffect.EFFECT_CLICK &&
            effectId != VibrationEffect.EFFECT_DOUBLE_CLICK &&
            effectId != VibrationEffect.EFFECT_HEAVY_CLICK &&
            effectId != VibrationEffect.EFFECT_TICK) {
            effectId = VibrationEffect.EFFECT_CLICK;
          }
          vibrator.vibrate(VibrationEffect.createPredefined(effectId));
        } else {
          WLLog.w(TAG, "当前手机版本低于Android10(29)，不支持Prebaked震动,启动默认震动");
          doDefaultVibrate(vibrator);
        }
        break;

      default:

        break;
    }
  }

  private StorageProtol getStorageProtol() {
    if (mStorageProtol == null)
      mStorageProtol = WLStorageFactory.getInstance().getStorageProtocol(WLCGStartService.appContext, "wlcg_sdk_setting");
    return mStorageProtol;
  }

  /**
   * Gives the second-level cache folder name: the session record id from GameSessionService, or
   * "noSession" when the service is absent or the id is empty. All transfers of one session
   * therefore share one folder.
   */
  private String getTransFileSecondDir() {
    GameSessionService commonService = WLCGProtocolService.getService(GameSessionService.class);
    if (commonService == null) {
      WLLog.e(TAG, "getSessionId: myUser is null");
      return "noSession";
    }

    String sessionId = commonService.getSDKGameParam().getRecordId();
    if (TextUtils.isEmpty(sessionId)) {
      WLLog.e(TAG, "getSessionId: myUser.getRecordId() is empty");
      sessionId = "noSession";
    }

    return sessionId;
  }

  /**
   * Appends one part of a protobuf-framed file to cacheDir/wl_arm_trans/<session>/<name>. When
   * currentPart equals totalPart it compares the file length with the declared size. It then
   * reports either the cached file's metadata or error -3500 under event 6078. Parts are appended
   * in arrival order, so they must arrive in sequence and into a file that holds no earlier data
   * under the same name.
   */
  private void handleTransFileProtobuf(TransDataProto.FileData file, WLCGListener wlcgListener) throws IOException {

    String fileName = file.getName();
    long fileLength = file.getSize();
    long fileCreateTime = file.getCreateTime();
    long fileModifyTime = file.getModifyTime();
    int current = file.getCurrentPart();
    int total = file.getTotalPart();
    WLLog.d(TAG, "handleTransFileProtobuf: name=" + fileName + ",size=" + fileLength + ",createTime=" +
      fileCreateTime + ",modifyTime=" + fileModifyTime + ",current=" + current + ",total=" + total);

    // This builds wl_arm_trans/<session>, the same root that ClearCacheDataImpl prunes.
    StringBuilder _stringBuilder = new StringBuilder("wl_arm_trans");
    _stringBuilder.append(File.separator);
    _stringBuilder.append(getTransFileSecondDir());
    String fileCacheFirstDir = _stringBuilder.toString();

    File fileSecondDir = new File(WLCGStartService.appContext.getCacheDir(), fileCacheFirstDir);

    // Free space is checked against the whole declared size on every part, not only against the
    // bytes still to come.
    if (!check(6078, fileSecondDir, fileLength, wlcgListener)) return;

    byte[] data = file.getData().toByteArray();

    File wlArmTransDir = new File(fileSecondDir, fileName);
    // Names that resolve outside the session folder, such as ones containing "../", are rejected
    // before any file is created.
    if (!isInsideDir(fileSecondDir, wlArmTransDir)) {
      WLLog.e(TAG, "handleTransFileProtobuf: invalid file name " + fileName);
      return;
    }
    // Only a new name is created; an existing file is appended to.
    if (!wlArmTransDir.exists()) {
      wlArmTransDir.createNewFile();
    }

    RandomAccessFile arm2CgTransFile = new RandomAccessFile(wlArmTransDir, "rw");
    // Seeking to the current length turns each write into an append. For example, after two
    // 1000-byte parts the third lands at offset 2000.
    long currentSeek = wlArmTransDir.length();
    arm2CgTransFile.seek(currentSeek);
    arm2CgTransFile.write(data);
    arm2CgTransFile.close();

    // The part counter alone decides completion; the length test then shows whether a part went
    // missing or arrived twice.
    if (current == total) {

      TransDataEntity dataEntity = new TransDataEntity();
      if (wlArmTransDir.length() == fileLength) {

        dataEntity.cachePath = wlArmTransDir.getAbsolutePath();
        dataEntity.setFileName(wlArmTransDir.getName());
        dataEntity.setFileSize(wlArmTransDir.length());
        dataEntity.setFileCTime(fileCreateTime);
        dataEntity.setFileMTime(fileModifyTime);
      } else {

        dataEntity.errorCode = -3500;
        dataEntity.errorMsg = "[" + wlArmTransDir.getAbsolutePath() + "] length is not match!!!";
      }

      String json = GsonUtils.toJSONString(dataEntity);

      WLLog.d(TAG, "trans data end," + json);

      wlcgListener.startGameInfo(6078, json);
      // The same result JSON goes to both the app listener and the start service.
      WLCGStartService.getInstance().sendGameInfo(6078, json);
    }
  }

  /**
   * Compares canonical paths, so symlinks and ".." are resolved first. The trailing separator
   * stops a sibling such as "/cache/abc2" from matching dir "/cache/abc", and dir itself does not
   * count as inside.
   */
  private boolean isInsideDir(File dir, File target) throws IOException {
    String dirPath = dir.getCanonicalPath();
    String targetPath = target.getCanonicalPath();
    return targetPath.startsWith(dirPath + File.separator);
  }

  /**
   * Handles an image chunk whose body starts with a 19-byte header: an 8-byte timestamp, then 11
   * bytes of "current_total" text, then the chunk bytes. Each chunk is appended to a .jpg named
   * from the timestamp. After the last chunk, the file length is compared with (total - 1) full
   * 1,024,000-byte chunks plus the final chunk.
   */
  private void handleTransImage(int length, byte[] data, WLCGListener wlcgListener) throws IOException {
    // A body shorter than the header is only logged; nothing is reported to the listener.
    if (length >= 19) {
      byte[] bytesTime = new byte[8];
      byte[] bytesProgress = new byte[11];

      System.arraycopy(data, 0, bytesTime, 0, bytesTime.length);
      System.arraycopy(data, bytesTime.length, bytesProgress, 0, bytesProgress.length);

      long time = WLCGConvertUtils.bytesToLong(bytesTime, true);
      String progress = new String(bytesProgress);
      WLLog.d(TAG, "onGameData  trans_data time=" + time + " progress=" + progress);

      // For example, "00003_00010" splits into current 3 and total 10. Text without exactly one
      // underscore yields error -3501. Non-numeric parts make parseInt throw, and onGameData
      // catches and logs that.
      String[] strings = progress.split("_");
      if (strings.length == 2) {
        int current = Integer.parseInt(strings[0]);
        int total = Integer.parseInt(strings[1]);

        StringBuilder _stringBuilder = new StringBuilder("wl_arm_trans");
        _stringBuilder.append(File.separator);
        _stringBuilder.append(getTransFileSecondDir());
        String fileCacheFirstDir = _stringBuilder.toString();

        File fileSecondDir = new File(WLCGStartService.appContext.getCacheDir(), fileCacheFirstDir);

        // Needed space is estimated as total chunks of 1,024,000 bytes each; for example, 10
        // chunks need more than 10,240,000 free bytes.
        if (!check(6078, fileSecondDir, total * 1024000, wlcgListener)) return;

        // The chunk is everything after the 19-byte header.
        byte[] chunkStream = new byte[length - 19];
        System.arraycopy(data, 19, chunkStream, 0, chunkStream.length);

        StringBuilder _stringBuilder2 = new StringBuilder();
        // Chunks carrying the same header time format to the same name and so land in the same
        // file.
        _stringBuilder2.append(ConfigConstants.DataFormat.ALL_TIME.format(time));
        _stringBuilder2.append(".jpg");
        File wlArmTransDir = new File(fileSecondDir, _stringBuilder2.toString());
        if (!wlArmTransDir.exists()) {
          wlArmTransDir.createNewFile();
        }
        RandomAccessFile arm2CgTransFile = new RandomAccessFile(wlArmTransDir, "rw");
        long currentSeek = wlArmTransDir.length();
        arm2CgTransFile.seek(currentSeek);
        arm2CgTransFile.write(chunkStream);
        arm2CgTransFile.close();

        if (current == total) {

          TransDataEntity dataEntity = new TransDataEntity();

          // Every chunk except the last is assumed to be exactly 1,024,000 bytes. For example,
          // total 3 with a 500-byte last chunk expects 2,048,500 bytes.
          long originLength = 1024 * 1000 * (total - 1) + chunkStream.length;
          if (wlArmTransDir.length() == originLength) {

            dataEntity.cachePath = wlArmTransDir.getAbsolutePath();
            dataEntity.setFileName(wlArmTransDir.getName());
            dataEntity.setFileSize(wlArmTransDir.length());
            // The header timestamp is reported as both the creation time and the modification
            // time.
            dataEntity.setFileCTime(time);
            dataEntity.setFileMTime(time);
          } else {

            dataEntity.errorCode = -3500;
            dataEntity.errorMsg = "[" + wlArmTransDir.getAbsolutePath() + "] length is not match!!!";
          }

          String json = GsonUtils.toJSONString(dataEntity);

          WLLog.d(TAG, "trans data end," + json);

          wlcgListener.startGameInfo(6078, json);
          WLCGStartService.getInstance().sendGameInfo(6078, json);
        }
      } else {

        TransDataEntity dataEntity = new TransDataEntity();
        dataEntity.errorCode = -3501;
        dataEntity.errorMsg = "get transport progress error, progress=" + progress;

        String json = GsonUtils.toJSONString(dataEntity);

        WLLog.e(TAG, json);

        wlcgListener.startGameInfo(6078, json);
        WLCGStartService.getInstance().sendGameInfo(6078, json);
      }
    } else {
      WLLog.w(TAG, "传输数据的长度不对,remainLength=" + length + "小于 imagePrefixLength=" + 19);
    }
  }

  /**
   * Routes a protobuf JSON payload by its type. The four contact types become system-intent
   * reports, OpenSensor goes to the sensor service, and VersionData reports its "interceptVer"
   * field when present. Any other type is only logged, and malformed VersionData JSON is printed
   * and dropped.
   */
  private void handleTransJsonProtobuf(TransDataProto.JsonData json, WLCGListener listener) {

    long size = json.getSize();
    TransDataProto.JsonData.JsonType jsonType = json.getType();
    String jsonData = json.getData();
    WLLog.d(TAG, "handleTransJsonProtobuf: type=" + jsonType + " data=" + jsonData + " size=" + size);
    switch (jsonType) {

      case DialPhone:

        reportCallSystemIntent(listener, jsonData, CallSystemActionEnum.dial_phone);
        break;

      case SendSMS:

        reportCallSystemIntent(listener, jsonData, CallSystemActionEnum.send_sms);
        break;

      case SendEmail:

        reportCallSystemIntent(listener, jsonData, CallSystemActionEnum.send_email);
        break;

      case SendEmail2:

        reportCallSystemIntent(listener, jsonData, CallSystemActionEnum.send_email2);
        break;

      case OpenSensor:

        operateOpenSensor(listener, jsonData);
        break;

      case VersionData:

        try {
          JSONObject jsonObject = new JSONObject(jsonData);
          String interceptVer = jsonObject.optString("interceptVer");
          if (!TextUtils.isEmpty(interceptVer)) {
            operateInterceptVer(listener, interceptVer);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
    }
  }

  /**
   * First forwards the raw request to the game adapter as event 6086, then vibrates unless the
   * stored "wlcg_OpenVibration" flag (default true) is off. A missing vibrator, an unknown
   * "vibrateType" or any exception while playing produces an error text sent as event 6165. The
   * last two cases still play the 200 ms default.
   */
  private void openVibrate(WLCGGameAdapter gameAdapter, String data) {
    WLLog.d(TAG, "openVibrate: " + data);
    gameAdapter.sendEvent(6086, data);

    boolean sdkOpenVibration = getStorageProtol().getBoolean("wlcg_OpenVibration", true);
    if (!sdkOpenVibration) {
      WLLog.e(TAG, "app关闭了sdk震动处理");
      return;
    }

    String errorDesc = null;

    Vibrator vibrator = (Vibrator) WLCGStartService.appContext.getSystemService(Context.VIBRATOR_SERVICE);

    if (vibrator == null) {
      errorDesc = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_vibrator_is_null);
    } else {
      if (!vibrator.hasVibrator()) {
        errorDesc = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_donot_has_vibrator);
      } else {

        try {

          // A body that is not JSON throws here and lands in the catch below, so the device still
          // gets the default vibration.
          JSONObject jsonObject = new JSONObject(data);
          String typeStr = jsonObject.optString("vibrateType");
          OpenVibrateEnum vibrateEnum = OpenVibrateEnum.create(typeStr);
          if (vibrateEnum == OpenVibrateEnum.NULL) {
            errorDesc = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_parse_vibrator_type_failed);
            doDefaultVibrate(vibrator);
          } else {
            doVibrate(vibrator, vibrateEnum, jsonObject.optString("effect"), jsonObject.optString("attrs"));
          }
        } catch (Exception e) {

          e.printStackTrace();
          errorDesc = WLCGCommonUtils.getStackFromException(e);
          doDefaultVibrate(vibrator);
        }
      }
    }

    if (!TextUtils.isEmpty(errorDesc)) {
      WLLog.e(TAG, "openVibrate: " + errorDesc);
      gameAdapter.sendEvent(6165, errorDesc);
    }

  }

  private void operateInterceptVer(WLCGListener listener, String version) {
    // Formats the version into the intercept-version resource string and sends it through the
    // start service as event 6250.
    WLCGStartService.getInstance().sendGameInfo(6250, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_intercept_app_version, version));
  }

  /**
   * Delegates to the CloudSensorService registered with WLCGProtocolService; if none is
   * registered, the request is dropped without a log.
   */
  private void operateOpenSensor(WLCGListener listener, String data) {
    CloudSensorService openSensorService = WLCGProtocolService.getService(CloudSensorService.class);
    if (openSensorService != null) {
      openSensorService.operateOpenSensor(listener, data);
    }
  }

  /**
   * Parses the body as a TransportData message and dispatches on its transport type to the file or
   * JSON handler. A body that is not valid protobuf throws, and onGameData catches the exception.
   */
  private void parseProtobufData(byte[] data, WLCGListener listener) throws IOException {

    TransDataProto.TransportData transportData = TransDataProto.TransportData.parseFrom(data);
    TransDataProto.TransportData.TransType transType = transportData.getTransType();
    WLLog.d(TAG, "parseProtobufData: " + transType);
    switch (transType) {

      case File:

        TransDataProto.FileData file = transportData.getFileData();
        if (file == null) {
          WLLog.e(TAG, "parseProtobufData: 传输文件出错fileData为空");
          return;
        }

        handleTransFileProtobuf(file, listener);
        break;
      case Json:

        TransDataProto.JsonData json = transportData.getJsonData();
        if (json == null) {
          WLLog.e(TAG, "parseProtobufData: 传输文件出错jsonData为空");
          return;
        }

        handleTransJsonProtobuf(json, listener);
        break;
    }
  }

  /**
   * Wraps the raw text and its action type in a CallSystemActionEntity and sends the same JSON
   * under event 6427 to both the listener and the start service.
   */
  private void reportCallSystemIntent(WLCGListener listener, String data, CallSystemActionEnum callSystemActionEnum) {

    CallSystemActionEntity systemActionEntity = new CallSystemActionEntity();
    systemActionEntity.setCallSystemActionEnum(callSystemActionEnum);
    systemActionEntity.setInfo(data);
    String json = GsonUtils.toJSONString(systemActionEntity);
    listener.startGameInfo(6427, json);
    WLCGStartService.getInstance().sendGameInfo(6427, json);
  }

  /**
   * Parses the audio-record request and normalizes its channel through
   * WLCGConfigUtils.correctAudioChannel. It forwards the request to the listener as event 6085
   * only when isPkgFilterArmGameApp is true and any registered OpenAudioFilter agrees; with no
   * filter registered, it is forwarded. An unparseable body is logged and dropped.
   */
  private void reportOpenAudio(String body, WLCGListener listener) {
    RemoteServerOpenAudioRecordEntity openAudioRecordEntity = null;
    try {
      openAudioRecordEntity = GsonUtils.parseObject(body, RemoteServerOpenAudioRecordEntity.class);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    if (openAudioRecordEntity != null) {

      int correctAudioChannel = WLCGConfigUtils.correctAudioChannel(openAudioRecordEntity.getChannel());
      openAudioRecordEntity.setChannel(correctAudioChannel);

      if (openAudioRecordEntity.isPkgFilterArmGameApp()) {

        OpenAudioFilter openAudioFilter = WLCGProtocolService.getService(OpenAudioFilter.class);
        boolean send2App = true;
        if (openAudioFilter != null) {
          send2App = openAudioFilter.canSendOpenAudioJson2App(openAudioRecordEntity);
        }

        if (send2App) {
          listener.startGameInfo(6085, GsonUtils.toJSONString(openAudioRecordEntity));
        } else {
          WLLog.w(TAG, "do not send 2 app");
        }

      } else {
        WLLog.w(TAG, "OpenAudioRecord skip pkg[" + openAudioRecordEntity.getPkg() + "]");
      }

    } else {
      WLLog.e(TAG, "OpenAudioRecordEntity is null");
    }
  }

  @Override
  public void onGameStart(GameSchemeEnum gameScheme) {

  }

  /**
   * Returns true whenever the prefix names one of the listed types, even if handling then fails.
   * It returns false for messages shorter than 14 bytes or whose prefix maps to an unlisted type.
   * For example, a 20-byte message splits into a 14-byte prefix and a 6-byte body.
   */
  @Override
  public boolean onGameData(WLCGGameAdapter gameAdapter, byte[] data, WLCGListener listener) {
    WLLog.d(TAG, "start handle onGameData");


    // A message of exactly 14 bytes still passes, with an empty body.
    int remainLength = data.length - LENGTH_INTERCEPT;
    if (remainLength >= 0) {

      byte[] prefix = new byte[LENGTH_INTERCEPT];
      byte[] body = new byte[remainLength];
      System.arraycopy(data, 0, prefix, 0, prefix.length);
      // Prefix and body are decoded with the platform default charset, which is UTF-8 on Android.
      SdkReceiveDataEnum sdkReceiveDataEnum = SdkReceiveDataEnum.create(new String(prefix));
      WLLog.d(TAG, "onGameData prefix=:" + sdkReceiveDataEnum.toString());
      System.arraycopy(data, LENGTH_INTERCEPT, body, 0, body.length);
      switch (sdkReceiveDataEnum) {

        case URL:

          // The URL text goes to the listener as 6079, while the adapter gets a fixed "arm url"
          // note under 6165.
          listener.startGameInfo(6079, new String(body));
          gameAdapter.sendEvent(6165, "arm url");
          return true;
        case DIAL_PHONE:

          reportCallSystemIntent(listener, new String(body), CallSystemActionEnum.dial_phone);
          return true;
        case SEND_SMS:

          reportCallSystemIntent(listener, new String(body), CallSystemActionEnum.send_sms);
          return true;
        case SEND_EMAIL:

          reportCallSystemIntent(listener, new String(body), CallSystemActionEnum.send_email);
          return true;
        case SEND_EMAIL2:

          reportCallSystemIntent(listener, new String(body), CallSystemActionEnum.send_email2);
          return true;
        case TRANS_IMAGE:

          try {
            // Exceptions from the handler, including I/O errors, are caught, so the message still
            // counts as handled.
            handleTransImage(remainLength, body, listener);
          } catch (Exception e) {
            e.printStackTrace();
            WLLog.e(TAG, "传输数据 error:" + e.getMessage());
          }
          return true;
        case TRANS_PROTOBUF:

          try {
            parseProtobufData(body, listener);
          } catch (Exception e) {
            e.printStackTrace();
          }
          return true;

        case ARM_CLIPBOARD_DATA:

          listener.startGameInfo(6084, new String(body));
          gameAdapter.sendEvent(6165, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_receive_clipboard_arm));
          return true;

        case OPEN_AUDIO:

          String body2String = new String(body);
          WLLog.debug_d(TAG, body2String);

          // The raw text reaches the game adapter before parsing, so it is forwarded even when
          // reportOpenAudio later drops it.
          gameAdapter.sendEvent(6085, body2String);

          reportOpenAudio(body2String, listener);
          return true;

        case OPEN_VIBRATE:

          openVibrate(gameAdapter, new String(body));
          return true;

        case OPEN_SENSOR:
          operateOpenSensor(listener, new String(body));
          return true;

        case INTERCEPT_VERSION:

          operateInterceptVer(listener, new String(body));
          return true;
        default:

      }
    }

    return false;
  }

  @Override
  public void onGameResume() {

  }

  @Override
  public void onGamePause() {

  }

  @Override
  public void onGameExit(boolean activeExit) {

  }
}
