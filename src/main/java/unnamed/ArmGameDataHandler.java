/*
 * Receives pass-through data from a remote game session and turns it into local actions. Chunked
 * file and image transfers are written under the app cache, vibration commands drive the device
 * vibrator, and audio-record, dial, SMS, email, sensor and version messages are forwarded to a
 * listener as JSON events. handleTransJson dispatches typed JSON messages, while handleTransData
 * and handleTransFile take binary parts and write them under cache/wl_arm_trans/<record id>, each
 * gated first by checkCacheSpace. The instance keeps a list of failed transfers and a learned part
 * size across calls. onGameStart and onGameExit clear both, so they hold only within one session.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import com.obrevo.bussiness.config.service.WLCGSettingProtocol;
import com.obrevo.entities.ConfigConstants;
import com.obrevo.entities.RemoteServerOpenAudioRecordEntity;
import com.obrevo.entities.TransDataEntity;
import com.obrevo.entities.VibrateOneShotEntity;
import com.obrevo.entities.VibratePrebakedEntity;
import com.obrevo.entities.VibrateWaveEntity;
import com.obrevo.service.WLCGStartService;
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
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the lifecycle listener only to reset the per-session transfer state; the static
 * helpers hold no state and need no instance.
 */
public final class ArmGameDataHandler implements GameLifeListener {
    public final static String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ArmGameData");
    /**
     * Keys of failed transfers, built as canonicalPath-realName-fileIndex-size. handleTransFile
     * drops any later part whose key is listed, so one failure stops the rest of that file until
     * the list is cleared.
     */
    public final ArrayList<String> records = new ArrayList<>();
    /**
     * Body length of the first non-final part seen, used as the fixed stride for placing later
     * parts. -1 means not yet known, and parts are then appended at the file end. It is shared by
     * every file in the session, not kept per file.
     */
    public int partSize = -1;

    /**
     * Builds dir/<name>_<index><extension> by inserting the index before the last dot: "save.dat"
     * with index 2 gives "save_2.dat", "a.tar.gz" gives "a.tar_2.gz" and "README" gives
     * "README_2". An existing file is returned without truncation, so parts written later land
     * inside its existing content.
     */
    public static File createIndexedFile(File dir, String realName,
                                         int currentIndex) throws IOException {
        String namePrx, nameSufix;
        if (realName.contains(".")) {
            int lastDotIndex = realName.lastIndexOf(".");
            namePrx = realName.substring(0, lastDotIndex);
            nameSufix = realName.substring(lastDotIndex);
        } else {
            namePrx = realName;
            nameSufix = "";
        }
        String childName = namePrx + "_" + currentIndex + nameSufix;
        File result = new File(dir, childName);
        // The separator is appended so the prefix test compares whole directory names; without it,
        // a canonical path under /cache/dirX would pass for the dir /cache/dir.
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        // A name whose canonical path resolves outside dir, such as one containing "../", is
        // rejected before any file is created.
        if (!result.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("file[" + childName + "] is not inside dir[" + dir + "]");
        }
        if (!result.exists()) {
            try {
                result.createNewFile();
            } catch (IOException e) {
                throw new IOException("create file[" + result + "] failed", e);
            }
        }
        return result;
    }

    /**
     * Each message is one part of an image. Bytes 0-7 carry a timestamp, bytes 8-18 a progress
     * text of the form current_total, and the rest is image data. Parts are appended in arrival
     * order to a .jpg named from the timestamp, so they must arrive in order, and len must not
     * exceed messageData.length.
     */
    public static void handleTransData(int len, byte[] messageData,
                                       WLCGListener gameCacheListener) throws IOException {
        // This is the 19-byte header; a shorter message only logs a warning and produces no event.
        int imagePrefixLength = 8 + 11;
        int remainLength = len;
        if (remainLength >= imagePrefixLength) {
            byte[] timeByte = new byte[8];
            byte[] byteArray = new byte[11];
            System.arraycopy(messageData, 0, timeByte, 0, timeByte.length);
            System.arraycopy(messageData, timeByte.length, byteArray, 0, byteArray.length);
            long rTime = WLCGConvertUtils.bytesToLong(timeByte, true);
            String progress = new String(byteArray);
            // All parts of one image carry the same timestamp, so they resolve to the same file
            // name and append to one file.
            String fileName = ConfigConstants.DataFormat.ALL_TIME.format(rTime) + ".jpg";
            WLLog.d(TAG, "onGameData  trans_data time=" + rTime + " fileName=" + fileName + " progress=" + progress);
            // The 11 bytes must split into exactly two fields, e.g. "0000003_010" gives current 3
            // and total 10. A non-numeric field throws NumberFormatException out of this method,
            // while any other field count takes the -3501 branch below.
            String[] progressInfo = progress.split("_");
            if (progressInfo.length == 2) {
                int localCurrent = Integer.parseInt(progressInfo[0]);
                int localTotal = Integer.parseInt(progressInfo[1]);
                // The cache directory is <app cache>/wl_arm_trans/<record id>. It falls back to
                // noSession when the parameter service or its record id is missing, so all parts
                // of one session share a directory.
                StringBuilder cachePath = new StringBuilder("wl_arm_trans").append(File.separator);
                GameParamProtocol paramProtocol = WLCGProtocolService.getService(GameParamProtocol.class);
                String recordId = "noSession";
                if (paramProtocol == null) {
                    WLLog.e(TAG, "getSessionId: myUser is null");
                } else {
                    recordId = ((GameParamImpl) paramProtocol).gameParam.getRecordId();
                    if (TextUtils.isEmpty(recordId)) {
                        recordId = "noSession";
                        WLLog.e(TAG, "getSessionId: myUser.getRecordId() is empty");
                    }
                }
                cachePath.append(recordId);
                File cacheDir = new File(WLCGStartService.appContext.getCacheDir(), cachePath.toString());
                //校验存储空间是否足够
                long averSize = 1024 * 1000 * localTotal; // 大概数据
                // On failure checkCacheSpace has already sent the error event, so this part is
                // simply dropped.
                if (checkCacheSpace(cacheDir, averSize, null, fileName, -1, rTime, rTime, gameCacheListener)) {
                    int imageLength = remainLength - imagePrefixLength;
                    byte[] imageData = new byte[imageLength];
                    System.arraycopy(messageData, imagePrefixLength, imageData, 0, imageData.length);
                    File file = new File(cacheDir, fileName);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    TransDataEntity transData = new TransDataEntity();
                    transData.fileName = file.getName();
                    transData.fileCTime = rTime;
                    transData.fileMTime = rTime;
                    // currentSize and fileSize both start at the file length before this part is
                    // written.
                    transData.currentSize = file.length();
                    transData.fileSize = file.length();
                    transData.cachePath = file.getAbsolutePath();

                    // A zero-length file means no part of this image has been stored yet, so a
                    // -1000 event carrying that empty state goes out before the first write.
                    if (transData.currentSize == 0) {
                        transData.errorCode = -1000;
                        //发送部分接收事件
                        gameCacheListener.startGameInfo(6078, GsonUtils.toJSONString(transData));
                    }
                    // The write always seeks to the current end, so a repeated or out-of-order
                    // part is appended rather than placed by its index.
                    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                    randomAccessFile.seek(file.length());
                    randomAccessFile.write(imageData);
                    randomAccessFile.close();
                    transData.currentSize = file.length();
                    if (localCurrent == localTotal) {
                        // The final check assumes every earlier part was exactly 1,024,000 bytes.
                        // With 3 parts and a last part of 500 bytes, expect is 500 + 2 × 1,024,000
                        // = 2,048,500. On a mismatch, cachePath is cleared so the listener gets no
                        // file path with the -3500 code.
                        long expect = imageLength + (localTotal - 1) * 1024000;
                        if (file.length() != expect) {
                            transData.cachePath = null;
                            transData.errorCode = -3500;
                            transData.errorMsg = "[" + file.getAbsolutePath() + "] length[" + file.length() + "] not match [" + expect + "],"
                                    + "current:" + localCurrent + ",total:" + localTotal;
                        } else {
                            transData.errorCode = 0;
                        }
                        String transBack = GsonUtils.toJSONString(transData);
                        WLLog.d(TAG, "trans data end," + transBack);
                        gameCacheListener.startGameInfo(6078, transBack);
                        WLCGStartService.getInstance().logPoint(6078, transBack);
                    } else {
                        // An intermediate part reports -1000 with the updated currentSize, which
                        // lets the listener track progress.
                        transData.errorCode = -1000;
                        gameCacheListener.startGameInfo(6078, GsonUtils.toJSONString(transData));
                    }
                }
            } else {
                // A malformed progress field yields a -3501 event to both the listener and
                // logPoint, and no file is written.
                TransDataEntity bean = new TransDataEntity();
                bean.errorCode = -3501;
                bean.errorMsg = "get transport progress error, progress=" + progress;
                bean.fileName = fileName;
                bean.fileSize = -1;
                bean.fileCTime = rTime;
                bean.fileMTime = rTime;
                String transJson = GsonUtils.toJSONString(bean);
                WLLog.e(TAG, transJson);
                gameCacheListener.startGameInfo(6078, transJson);
                WLCGStartService.getInstance().logPoint(6078, transJson);
            }
        } else {
            WLLog.w(TAG, "传输数据的长度不对,remainLength=" + remainLength + "小于 imagePrefixLength=" + imagePrefixLength);
        }
    }

    /**
     * Picks a vibration from the type name and its JSON effect; an unknown type gives a default
     * 200 ms one-shot. Below API 26 only durations and timings are used, because the older
     * Vibrator calls take no amplitudes.
     */
    public static void vibrateByType(Vibrator vibrator, String type, String effect) {
        int apiLevel = Build.VERSION.SDK_INT;
        switch (type) {
            case "Prebaked":
                VibratePrebakedEntity prebakedEntity = GsonUtils.parseObject(effect, VibratePrebakedEntity.class);
                // Predefined effects need API 29. Any id other than the four click and tick
                // effects becomes EFFECT_CLICK, and older devices get the 200 ms default instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    int id = prebakedEntity.getEffectId();
                    if (id != VibrationEffect.EFFECT_CLICK
                            && id != VibrationEffect.EFFECT_DOUBLE_CLICK
                            && id != VibrationEffect.EFFECT_HEAVY_CLICK
                            && id != VibrationEffect.EFFECT_TICK) {
                        id = VibrationEffect.EFFECT_CLICK;
                    }
                    vibrator.vibrate(VibrationEffect.createPredefined(id));
                } else {
                    WLLog.w(TAG, "当前手机版本低于Android10(29)，不支持Prebaked震动,启动默认震动");
                    if (apiLevel < 26) {
                        vibrator.vibrate(200);
                    } else {
                        vibrator.vibrate(VibrationEffect.createOneShot(200,
                                VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                }
                break;
            case "OneShot":
                VibrateOneShotEntity oneShotEntity = GsonUtils.parseObject(effect, VibrateOneShotEntity.class);
                long duration = oneShotEntity.getDuration();
                int amplitude = oneShotEntity.getAmplitude();
                if (apiLevel < 26) {
                    vibrator.vibrate(duration);
                } else {
                    vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude));
                }
                break;
            case "Waveform":
                VibrateWaveEntity waveEntity = GsonUtils.parseObject(effect, VibrateWaveEntity.class);
                long[] timings = waveEntity.getTimings();
                waveEntity.getRepeat();
                if (apiLevel < 26) {
                    // A repeat index of -1 plays the waveform once. On API 26 and up,
                    // createWaveform also takes the amplitudes and rejects an array whose length
                    // differs from timings.
                    vibrator.vibrate(timings, -1);
                } else {
                    vibrator.vibrate(VibrationEffect.createWaveform(timings,
                            waveEntity.getAmplitudes(), -1));
                }
                break;
            default:
                if (apiLevel < 26) {
                    vibrator.vibrate(200);
                } else {
                    vibrator.vibrate(VibrationEffect.createOneShot(200,
                            VibrationEffect.DEFAULT_AMPLITUDE));
                }
                break;
        }
    }

    /**
     * 处理服务器端的震动测试主要是Android 8.0 对震动做了扩充可以设置震动幅度和格式化震动等，扩展开来之前的旧API也做了兼容可直接不用修改
     * 1、兼容Android8.0之前的震动
     * 2、Android8.0以后服务端传递震动的指令可以参考 VibrateEffect
     */
    public static void handleVibrate(WLCGGameAdapter gameAdapter, String json) {
        // The raw command is always reported under 6086 first. A second 6086 event with type and
        // msg follows only when something went wrong.
        WLLog.d(TAG, "openVibrate: " + json);
        gameAdapter.reportEvent(6086, json);
        String toastMsg = null;
        String errorType = null;
        // Without the setting service, vibration counts as enabled.
        WLCGSettingProtocol settingProtocol = WLCGProtocolService.getService(WLCGSettingProtocol.class);
        boolean open = true;
        if (settingProtocol != null) {
            open = settingProtocol.getWLCGSetting().getOpenVibration();
        }
        if (open) {
            //是否支持震动的主动判断，虽然大多数手机不需要但是我们应该要做好兼容处理
            Vibrator vibrator = (Vibrator) WLCGStartService.appContext.getSystemService(Context.VIBRATOR_SERVICE);
            boolean doTest = false;
            // A missing vibrator service or missing hardware leads to an error report and no
            // vibration.
            if (vibrator == null) {
                toastMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_vibrator_is_null);
                errorType = "getVibratorFail";
            } else if (!vibrator.hasVibrator()) {
                toastMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_device_donot_has_vibrator);
                errorType = "notHasVibrator";
            } else {
                doTest = true;
            }

            if (doTest) {
                try {
                    JSONObject object = new JSONObject(json);
                    String vibrateType = object.optString("vibrateType");
                    // A message without vibrateType still vibrates with the 200 ms default, but it
                    // is reported as parseVibrateJsonFail.
                    if (!TextUtils.isEmpty(vibrateType)) {
                        String effect = object.optString("effect");
                        object.optString("attrs");
                        vibrateByType(vibrator, vibrateType, effect);
                    } else {
                        toastMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_parse_vibrator_type_failed, json);
                        errorType = "parseVibrateJsonFail";
                        if (Build.VERSION.SDK_INT < 26) {
                            //兼容旧版本
                            vibrator.vibrate(200);
                        } else {
                            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                        }
                    }
                } catch (Exception e) {
                    // Invalid JSON or any exception from vibrateByType ends here. The device still
                    // gets the default vibration, and the stack text becomes the reported message.
                    e.printStackTrace();
                    //出现异常直接解析不了，就走兼容旧版的调用
                    toastMsg = WLCGCommonUtils.getStackFromException(e);
                    if (Build.VERSION.SDK_INT < 26) {
                        //兼容旧版本
                        vibrator.vibrate(200);
                    } else {
                        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                    errorType = "doVibratorHasException";
                }
            }
        } else {
            WLLog.e(TAG, "app关闭了sdk震动处理");
        }


        // toastMsg doubles as the error flag, because only the failure paths above set it.
        if (!TextUtils.isEmpty(toastMsg)) {
            WLLog.e(TAG, "openVibrate: " + toastMsg);
            JSONObject object = new JSONObject();
            try {
                object.put("type", errorType);
                object.put("msg", toastMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            gameAdapter.reportEvent(6086, object.toString());
        }
    }

    /**
     * Forwards a server request to start audio recording to the app as event 6085, after
     * normalising its channel. A parse error is only printed and leaves the entity null, which
     * ends in an error log.
     */
    public static void handleOpenAudioRecord(WLCGListener callback, String json) {
        //服务器开启录音
        RemoteServerOpenAudioRecordEntity openAudioRecordEntity = null;
        try {
            openAudioRecordEntity = GsonUtils.parseObject(json, RemoteServerOpenAudioRecordEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (openAudioRecordEntity != null) {
            String channel = WLCGConfigUtils.correctAudioChannel(openAudioRecordEntity.getChannel());
            openAudioRecordEntity.setChannel(channel);
            boolean filterArmGame = openAudioRecordEntity.isPkgFilterArmGameApp();
            // Only requests with the package filter flag set are forwarded; the rest are logged
            // and dropped.
            if (filterArmGame) {
                // If the audio service exists and the app is in the background, the request is
                // dropped; otherwise the entity is stored on the handler before forwarding.
                // Without the service, the request is still forwarded.
                AudioRecordService audioRecordService = WLCGProtocolService.getService(AudioRecordService.class);
                if (audioRecordService != null) {
                    OpenAudioSyncHandler syncHandler = (OpenAudioSyncHandler) audioRecordService;
                    WLLog.d(OpenAudioSyncHandler.TAG, "receiveOpenAudioJson... stateOnPause=" + syncHandler.inBackground);
                    if (syncHandler.inBackground) {
                        WLLog.w(TAG, "do not send 2 app");
                        return;
                    }
                    syncHandler.openAudioEntity = openAudioRecordEntity;
                }
                callback.startGameInfo(6085,
                        GsonUtils.toJSONString(openAudioRecordEntity));
            } else {
                WLLog.w(TAG, "OpenAudioRecord skip pkg[" + openAudioRecordEntity.getPkg() + "]");
            }

        } else {
            WLLog.e(TAG, "OpenAudioRecordEntity is null");
        }
    }

    /**
     * Wraps the raw JSON with the action kind and sends it as event 6427 to both the listener and
     * logPoint. The JSON itself is neither parsed nor checked.
     */
    public static void sendSystemAction(WLCGListener callback, String json, CallSystemActionEnum callSystemActionEnum) {
        //发送短信、电话号码等
        CallSystemActionEntity callSystemActionEntity = new CallSystemActionEntity();
        callSystemActionEntity.setCallSystemActionEnum(callSystemActionEnum);
        callSystemActionEntity.setInfo(json);
        String actionJson = GsonUtils.toJSONString(callSystemActionEntity);
        callback.startGameInfo(6427, actionJson);
        WLCGStartService.getInstance().logPoint(6427, actionJson);
    }

    /**
     * 检查缓存相关逻辑
     *
     * @return true 符合要求，false不符合要求
     */
    public static boolean checkCacheSpace(File cacheDir, long averSize,
                                          String canonicalPath, String fileName,
                                          long fileSize, long fileCTime,
                                          long fileMTime, WLCGListener listener) {
        // Returns false after sending a 6078 event with the file details. The code is -1011 when
        // the directory cannot be created, or -1012 when free space is not above averSize; equal
        // space also fails, e.g. 5,000,000 bytes free against an averSize of 5,000,000.
        // canonicalPath and fileSize are used only in that report.
        int errorCode = 0;
        String errorMsg = null;
        if (!FileUtils.createOrExistsDir(cacheDir)) {
            errorCode = -1011;
            errorMsg = String.format("create cacheDir[%s] fail!!!", cacheDir.getAbsolutePath());
        } else {
            long availableSpace = FileUtils.getAvailableSpace(cacheDir.getAbsolutePath());
            if (availableSpace <= averSize) {
                errorCode = -1012;
                errorMsg = String.format("current availableSpace[%d] is less than [%d]!!!",
                        availableSpace, averSize);
            }
        }
        if (errorCode != 0 && !TextUtils.isEmpty(errorMsg)) {
            TransDataEntity bean = new TransDataEntity();
            bean.errorCode = errorCode;
            bean.errorMsg = errorMsg;
            bean.filePath = canonicalPath;
            bean.fileName = fileName;
            bean.fileSize = fileSize;
            bean.fileCTime = fileCTime;
            bean.fileMTime = fileMTime;
            String transJson = GsonUtils.toJSONString(bean);
            WLLog.e(TAG, "check fail," + transJson);
            listener.startGameInfo(6078, transJson);
            return false;
        }
        return true;
    }

    @Override
    public final void onGameStart(GameSchemeEnum schemeEnum) {
        // Clears the failure keys and forgets the part size, so parts of a new session are not
        // skipped or placed by a stale stride.
        records.clear();
        partSize = -1;
    }

    @Override
    public final void onGameResume() {

    }

    @Override
    public final void onGamePause() {

    }

    @Override
    public final void onGameExit(boolean normalExit) {
        // Does the same reset as onGameStart, whether or not the exit was normal.
        records.clear();
        partSize = -1;
    }

    /**
     * The key format must match errorKey in handleTransFile, or parts of the failed file would not
     * be skipped.
     */
    public final void recordFailure(int fileIdx, String canonicalPath, String realName, long size) {
        records.add(canonicalPath + "-" + realName + "-" + fileIdx + "-" + size);
    }

    /**
     * Dispatches on the integer type field. Type 1 is an audio record request, also reported as
     * 6085 first; 2 is vibration; 3 to 6 are system actions; 7 is sensor control; 8 logs
     * interceptVer. A missing type reads as 0 and, like any other unlisted value, is ignored.
     */
    public final void handleTransJson(WLCGGameAdapter gameAdapter, JSONObject jsonObject, WLCGListener listener) {
        long size = jsonObject.optLong("size");
        int type = jsonObject.optInt("type");
        String data = jsonObject.optString("data");
        WLLog.d(TAG, "handleTransJsonProtobuf: type=" + type + " data=" + data + " size=" + size);
        switch (type) {
            case 1:
                gameAdapter.reportEvent(6085, data);
                ArmGameDataHandler.handleOpenAudioRecord(listener, data);
                break;
            case 2:
                ArmGameDataHandler.handleVibrate(gameAdapter, data);
                break;
            case 3:
                ArmGameDataHandler.sendSystemAction(listener, data, CallSystemActionEnum.dial_phone);
                break;
            case 4:
                ArmGameDataHandler.sendSystemAction(listener, data, CallSystemActionEnum.send_sms);
                break;
            case 5:
                ArmGameDataHandler.sendSystemAction(listener, data, CallSystemActionEnum.send_email);
                break;
            case 6:
                ArmGameDataHandler.sendSystemAction(listener, data, CallSystemActionEnum.send_email2);
                break;
            case 7: {
                // The service registered for GameLifeCallback is cast to SensorController, and
                // nothing happens when no such service is registered.
                GameLifeCallback gameLifeImpl = WLCGProtocolService.getService(GameLifeCallback.class);
                if (gameLifeImpl != null) {
                    ((SensorController) gameLifeImpl).operateOpenSensor(listener, data);
                }
                break;
            }
            case 8:
                try {
                    JSONObject object = new JSONObject(data);
                    String interceptVer = object.optString("interceptVer");
                    // An empty or missing interceptVer logs nothing, and malformed JSON is only
                    // printed.
                    if (!TextUtils.isEmpty(interceptVer)) {
                        WLCGStartService.getInstance().logPoint(
                                6250,
                                WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_intercept_app_version, interceptVer));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes one part of a file, described by the JSON header, into <app
     * cache>/wl_arm_trans/<record id>/<name>_<index><ext>. Parts are placed by part number using
     * partSize. The part where currentPart equals totalPart triggers a length check against size
     * and a closing 6078 event.
     */
    public final void handleTransFile(JSONObject jsonObject, byte[] body, WLCGListener listener) throws IOException {
        String realName = jsonObject.optString("name");
        long size = jsonObject.optLong("size");
        long fileCTime = jsonObject.optLong("createTime");
        long fileMTime = jsonObject.optLong("modifyTime");
        int serverCurrent = jsonObject.optInt("currentPart");
        int serverTotal = jsonObject.optInt("totalPart");
        int type = jsonObject.optInt("type");
        int fileIndex = jsonObject.optInt("index");
        String canonicalPath = jsonObject.optString("filepath");
        WLLog.d(TAG, "handleTransFileProtobuf-->type:" + type + ",name=" + realName + ",size=" + size + ",createTime="
                + fileCTime + ",modifyTime=" + fileMTime + ",current=" + serverCurrent + ",total=" + serverTotal
                + ",fileIndex=" + fileIndex + ",filePath=" + canonicalPath);
        // Once a part of this file has failed, every later part with the same key is dropped
        // without any event.
        String errorKey = canonicalPath + "-" + realName + "-" + fileIndex + "-" + size;
        if (records.contains(errorKey)) {
            WLLog.w(TAG, "handleTransFileProtobuf found this file[" + realName + "] write error");
            return;
        }

        StringBuilder cachePath = new StringBuilder("wl_arm_trans").append(File.separator);
        GameParamProtocol paramProtocol = WLCGProtocolService.getService(GameParamProtocol.class);
        String recordId = "noSession";
        if (paramProtocol == null) {
            WLLog.e(TAG, "getSessionId: myUser is null");
        } else {
            recordId = ((GameParamImpl) paramProtocol).gameParam.getRecordId();
            if (TextUtils.isEmpty(recordId)) {
                recordId = "noSession";
                WLLog.e(TAG, "getSessionId: myUser.getRecordId() is empty");
            }
        }
        cachePath.append(recordId);
        // The directory layout is the same as in handleTransData. The whole declared size must fit
        // in free space, and size also serves as the expected final length.
        File cacheDir = new File(WLCGStartService.appContext.getCacheDir(), cachePath.toString());
        //校验存储空间是否足够
        if (ArmGameDataHandler.checkCacheSpace(cacheDir, size, canonicalPath, realName, size,
                fileCTime, fileMTime, listener)) {
            //检查通过，开始写文件
            File file;
            try {
                file = createIndexedFile(cacheDir, realName, fileIndex);
            } catch (IOException e) {
                // If the name is rejected or the file cannot be created, a -1011 event goes out
                // and the key is recorded, so the remaining parts are skipped.
                TransDataEntity bean = new TransDataEntity();
                bean.errorCode = -1011;
                bean.errorMsg = WLCGCommonUtils.getStackFromException(e);
                bean.filePath = canonicalPath;
                bean.fileName = realName;
                bean.fileSize = size;
                bean.fileCTime = fileCTime;
                bean.fileMTime = fileMTime;
                String transJson = GsonUtils.toJSONString(bean);
                listener.startGameInfo(6078, transJson);
                WLCGStartService.getInstance().logPoint(6078, transJson);
                recordFailure(fileIndex, canonicalPath, realName, size);
                return;
            }
            // The first non-final part fixes partSize for the rest of the session. A single-part
            // file leaves it at -1, and its body is appended at the end.
            if (serverCurrent < serverTotal) {
                if (partSize <= 0) {
                    partSize = body.length;
                }
            }
            TransDataEntity transData = new TransDataEntity();
            transData.filePath = canonicalPath;
            transData.fileName = realName;
            transData.fileCTime = fileCTime;
            transData.fileMTime = fileMTime;
            transData.fileSize = size;
            transData.currentSize = file.length();
            transData.cachePath = file.getAbsolutePath();
            if (transData.currentSize == 0) {
                transData.errorCode = -1000;
                //发送部分接收事件
                listener.startGameInfo(6078, GsonUtils.toJSONString(transData));
            }
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            int mPartSize = partSize;
            // Part n is written at (n - 1) × partSize; e.g. with 65,536-byte parts, part 3 starts
            // at 131,072. Once partSize is known, parts may arrive in any order, and the final
            // part may be shorter. Without partSize, the body goes at the current end.
            long fileOffset = mPartSize <= 0 ? file.length() : (serverCurrent - 1) * mPartSize;
            randomAccessFile.seek(fileOffset);
            randomAccessFile.write(body);
            randomAccessFile.close();
            transData.currentSize = file.length();
            // The file is judged only on the part numbered as the total. The declared size decides
            // between 0 and -3500, and a mismatch also clears cachePath.
            if (serverCurrent == serverTotal) {
                //检查文件的预期大小
                if (file.length() != size) {
                    transData.cachePath = null;
                    transData.errorCode = -3500;
                    transData.errorMsg = "[" + file.getAbsolutePath() + "] length[" + file.length() + "] not match [" + size + "],"
                            + "current:" + serverCurrent + ",total:" + serverTotal;
                } else {
                    transData.errorCode = 0;
                }
                String transBack = GsonUtils.toJSONString(transData);
                WLLog.d(TAG, "trans data end," + transBack);
                listener.startGameInfo(6078, transBack);
                WLCGStartService.getInstance().logPoint(6078, transBack);
            } else {
                // Each intermediate part reports -1000 with the file's current length as a
                // progress event.
                transData.errorCode = -1000;
                listener.startGameInfo(6078, GsonUtils.toJSONString(transData));
            }
        } else {
            // The failed space check has already sent its event, and recording the key stops later
            // parts of this file from being written.
            recordFailure(fileIndex, canonicalPath, realName, size);
        }
    }
}
