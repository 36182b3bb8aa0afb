/*
 * Verifies and prepares downloaded super-resolution models, reading and filling the state held by
 * task.task. For each model info and its downloaded file, it checks the file's MD5. It then reuses
 * a previously unpacked model if an encrypted descriptor file points to an intact copy; otherwise
 * it unzips the download and writes a new descriptor. Each prepared model is added to
 * srsModelInfos and stored per gameId in cachedModelInfos. Failures are sent as JSON error
 * messages and that model is skipped, and downloadCallback is notified at the end however many
 * models failed.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.obrevo.entities.LocalSrsModelInfoEntity;
import com.obrevo.entities.SuperReslutionDownInfo;
import com.obrevo.entities.SuperResolutionInfo;
import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.FileUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGSignUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SuperResolutionModelChecker implements Runnable {

    public final SuperResolutionInfoCallback task;

    public SuperResolutionModelChecker(SuperResolutionInfoCallback task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Logs the time elapsed since lastRequestTime when this runnable starts.
        WLLog.d(SuperResolutionRequester.requestLogTag, "CyclicBarrier-------end" + (System.currentTimeMillis() - task.task.lastRequestTime));

        for (Map.Entry<SuperResolutionInfo, File> entry : task.task.modelInfoMap.entrySet()) {
            SuperResolutionInfo superResolutionInfo = entry.getKey();
            File modelFile = entry.getValue();

            // A null file is handled in the else branch by sending a download-failure error.
            if (modelFile != null) {
                String fileMd5 = FileUtils.getFileMD5ToString(modelFile);
                if (!TextUtils.equals(fileMd5, superResolutionInfo.getPackageMd5())) {
                    // The file is deleted while this log line is built, because delete() is
                    // evaluated as part of the message; a mismatched download is therefore removed
                    // here.
                    WLLog.e(SuperResolutionRequester.requestLogTag, "onFinish check md5 fail：fileMD5=" + fileMd5 + ",infoMD5=" + superResolutionInfo.getPackageMd5() + " [" + modelFile.getAbsolutePath() + "]del=" + modelFile.delete());
                    GameMessageSender.sendJsonMessage(SdkConfigUtils.buildErrorJson(-1403, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_model_md5_verify_failed, fileMd5, GsonUtils.toJSONString(superResolutionInfo)), ""), WLCGStartService.getInstance(), 6431);
                    continue;
                }

                final String version = superResolutionInfo.getPackageVer();
                // Descriptor path under the app's files directory, keyed by game version and
                // expected package MD5, in the form
                // superScript/<gameVersion>/model_<md5>/superModelInfo.txt.
                final String srsModelFilePath = String.format("superScript/%s/model_%s/superModelInfo.txt", task.task.gameVersion, superResolutionInfo.getPackageMd5());
                final File srsModelFile = new File(task.task.context.getFilesDir(), srsModelFilePath);
                final String md5 = superResolutionInfo.getPackageMd5();
                boolean checkPass = false;
                if (srsModelFile.exists()) {
                    final String decrypted = FileUtils.readInfoFromFile(srsModelFile);
                    if (!TextUtils.isEmpty(decrypted)) {//检查本地同版本超分模型是否完整
                        try {
                            // Decrypted with gameVersion, the same key used when the descriptor is
                            // written below; any exception from decrypting, parsing or hashing
                            // leaves checkPass false, so the model is unzipped again.
                            String aes = WLCGSignUtils.decryptByAES(decrypted, task.task.gameVersion, 8, 0);
                            WLLog.debug_d(SuperResolutionRequester.requestLogTag, "srsModelFile-->" + aes);
                            LocalSrsModelInfoEntity srsModelInfo = GsonUtils.parseObject(aes, LocalSrsModelInfoEntity.class);
                            File localModelFile = new File(srsModelInfo.filePath);
                            String modelFileMD5 = FileUtils.getFileMD5ToString(localModelFile);
                            // Reused only when the unpacked file still hashes to the MD5 recorded
                            // when the descriptor was written.
                            if (TextUtils.equals(modelFileMD5, srsModelInfo.md5)) {
                                checkPass = true;
                                WLLog.d(SuperResolutionRequester.requestLogTag, "check local srsModelInfo success");
                                SuperReslutionDownInfo info = new SuperReslutionDownInfo(superResolutionInfo, localModelFile);
                                task.task.srsModelInfos.add(info);
                                List<SuperReslutionDownInfo> infos = task.task.cachedModelInfos.get(task.task.gameId);
                                if (infos == null) {
                                    infos = new ArrayList<>();
                                }
                                // Upsert into the per-game cache: an entry equal to this one is
                                // replaced in place, otherwise the new one is appended; the put
                                // below is needed because a new list may have been created.
                                int index = infos.indexOf(info);
                                if (index != -1) {
                                    infos.set(index, info);
                                } else {
                                    infos.add(info);
                                }
                                task.task.cachedModelInfos.put(task.task.gameId, infos);
                            }
                        } catch (Exception e) {
                            Log.e(SuperResolutionRequester.requestLogTag, "checkSuperResolutionDownloadModels check localSrcModelInfo error", e);
                        }
                    }
                }


                if (!checkPass) {
                    try {
                        String unzipPath = String.format("superScript/%s/model_%s/unzip", task.task.gameVersion, md5);
                        File unzipDir = new File(task.task.context.getFilesDir(), unzipPath);
                        // Unzips into a sibling unzip directory using signKey; an exception here
                        // or below sends an unzip-failure error, but if it is thrown after the add
                        // below, the model stays listed.
                        File unzipModelFile = SuperResolutionRequester.unzipModel(modelFile, unzipDir, task.task.signKey);
                        SuperReslutionDownInfo superReslutionDownInfo = new SuperReslutionDownInfo(superResolutionInfo, unzipModelFile);
                        task.task.srsModelInfos.add(superReslutionDownInfo);
                        List<SuperReslutionDownInfo> infos = task.task.cachedModelInfos.get(task.task.gameId);
                        if (infos == null) {
                            infos = new ArrayList<>();
                        }
                        int index = infos.indexOf(superReslutionDownInfo);
                        if (index != -1) {
                            infos.set(index, superReslutionDownInfo);
                        } else {
                            infos.add(superReslutionDownInfo);
                        }
                        task.task.cachedModelInfos.put(task.task.gameId, infos);


                        //保存超分模型信息
                        if (srsModelFile.exists()) {
                            // The old descriptor is removed before the new one is written; the new
                            // one records the unpacked file's own MD5, its path and the package
                            // version, encrypted with gameVersion.
                            srsModelFile.delete();
                        }
                        LocalSrsModelInfoEntity srsModelInfo = new LocalSrsModelInfoEntity();
                        srsModelInfo.md5 = FileUtils.getFileMD5ToString(unzipModelFile);
                        srsModelInfo.filePath = unzipModelFile.getPath();
                        srsModelInfo.version = version;
                        final String infoStr = GsonUtils.toJSONString(srsModelInfo);
                        String encryptContent = WLCGSignUtils.encryptByAES(infoStr, task.task.gameVersion, 8, 0);
                        WLLog.debug_d(SuperResolutionRequester.requestLogTag, "will write[" + infoStr + "] to " + srsModelFile);
                        FileUtils.writeInfo2File(srsModelFile, encryptContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        GameMessageSender.sendJsonMessage(SdkConfigUtils.buildErrorJsonWithThrowable(-1402, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_unzip_model_failed, GsonUtils.toJSONString(superResolutionInfo)), e), WLCGStartService.getInstance(), 6431);
                    }
                }
            } else {
                GameMessageSender.sendJsonMessage(SdkConfigUtils.buildErrorJson(107, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_download_model_failed, GsonUtils.toJSONString(superResolutionInfo)), ""), WLCGStartService.getInstance(), 6431);
            }
        }
        WLLog.d(SuperResolutionRequester.requestLogTag, "all super resolution model prepare success，consume：" + (System.currentTimeMillis() - task.task.requestStartTime));
        // Reached after the loop whether or not any model failed; the message carries
        // gameIdSuffix.
        if (task.task.downloadCallback != null) {
            task.task.downloadCallback.onResult("prepare srsModel success " + task.task.gameIdSuffix);
        }
    }
}
