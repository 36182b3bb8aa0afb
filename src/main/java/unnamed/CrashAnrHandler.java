/*
 * Post-processes a crash or ANR file given by its path. When a CrashHandlerProtocol service is
 * registered and the file is an ANR file, it parses the file, lists the other ANR files in the
 * tombstone directory and deletes those that duplicate it. Then, for any path, it stamps a fresh
 * random trace id on the factory's shared SDK data entity and appends that entity as JSON to the
 * file under an "extra_append" section.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.eldanex.wlcg_catchcrash.CrashCatchFactory;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;
import evdato.CrashInitializer;

import java.io.File;
import java.util.Arrays;
import java.util.UUID;

public final class CrashAnrHandler {
    
    /**
     * Supplies the Android context used for parsing and the SDK data entity that gets appended to
     * each file.
     */
    public final CrashCatchFactory factory;

    public CrashAnrHandler(CrashCatchFactory factory) {
        this.factory = factory;
    }
    
    public final void handleCrashFile(String path) {
        WLLog.d(CrashCatchFactory.logTag, "has crash/anr ");

        // Deduplication only runs when this service is registered; the append step further down
        // runs either way.
        CrashHandlerProtocol proto = WLCGProtocolService.getService(CrashHandlerProtocol.class);
        if (proto != null) {
            Context ctx = this.factory.context;
            // Only files ending in ".anr.evdato" are compared. A null path also skips the
            // comparison.
            if (path != null && path.endsWith(".anr.evdato")) {
                // The current file is parsed first; if it can't be parsed, no other file is
                // compared or deleted.
                CrashUploadEntity current = CrashUtils.parseCrashLog(ctx, path);
                if (current != null) {
                    File currentFile = new File(path);
                    File[] anrFiles = null;
                    WLLog.d(CrashLogTag.TAG, "start compare");
                    String[] extensions = new String[] { ".anr.evdato" };
                            
                    String anrDirPath = CrashInitializer.tombstoneDir;
                    File dir = null;
                    // A null tombstone directory, a missing path or a path that isn't a directory
                    // all give an empty array, so the loop below deletes nothing.
                    if (anrDirPath == null) {
                        anrFiles = new File[0];
                    } else {
                        dir = new File(anrDirPath);
                        if (dir.exists() && dir.isDirectory()) {
                            anrFiles = dir.listFiles(new TombstoneFilter2(extensions));
                            // listFiles returns null when the directory can't be read; otherwise
                            // the matches are sorted with FileNameComparator before comparing.
                            if (anrFiles == null) {
                                anrFiles = new File[0];
                            } else {
                                Arrays.sort(anrFiles, new FileNameComparator());
                            }
                        } else {
                            anrFiles = new File[0];
                        }
                    }

                    // Delete other ANR files that have the same stack and SDK init time
                    File[] items = anrFiles;
                    int length = anrFiles.length;

                    for(int i = 0; i < length; ++i) {
                        File anrFile = items[i];
                        // Skips the current file by name so it is never deleted by its own
                        // comparison.
                        if (!TextUtils.equals(anrFile.getName(), currentFile.getName())) {
                            // Each other file is parsed again from disk; a file that fails to
                            // parse (null) is kept.
                            CrashUploadEntity candidate = CrashUtils.parseCrashLog(ctx, anrFile.getAbsolutePath());
                            if (candidate != null
                                && TextUtils.equals(candidate.getCrashStackMd5(), current.getCrashStackMd5())
                                && candidate.getCrashSdkInitTime() == current.getCrashSdkInitTime()) {
                                boolean deleted = anrFile.delete();
                                WLLog.d(CrashLogTag.TAG, currentFile.getName() + " found the same anr file[" + anrFile.getName() + "],do delete=" + deleted);
                            }
                        }
                    }

                    WLLog.d(CrashLogTag.TAG, "end compare");
                } else {
                    WLLog.d(CrashLogTag.TAG, "CrashUploadEntity is null,skip!!!");
                }
            } else {
                WLLog.d(CrashLogTag.TAG, "not anr file,skip!!!");
            }
        }

        try {
            // The id is written into the factory's shared entity, so each call replaces the
            // previous id and the JSON below carries the new one.
            this.factory.sdkDataEntity.setUploadTraceId(UUID.randomUUID().toString());
            String json = GsonUtils.toJSONString(this.factory.getSdkDataEntity());
            // The boolean result of the write is only logged, not acted on.
            boolean writeOk = LogFileWriter.writeLogEntry(path, "extra_append", json);
            WLLog.d(CrashCatchFactory.logTag, "appendSectionContent to crash file success=" + writeOk);
        } catch (Exception e) {
            WLLog.d(CrashCatchFactory.logTag, "-------追加参数到crash/anr文件中失败-------");
            e.printStackTrace();
        }

    }
}
