/*
 * Deletes duplicate ANR files after a new ANR file is created. calculate parses the new file into
 * a CrashUploadEntity and keeps its stack MD5. It then parses every other file from
 * CrashFileLister.listAnrFiles. Any file whose MD5 and SDK init time both equal the new file's is
 * deleted, while the new file itself is always kept.
 */
package com.eldanex.wlcg_catchcrash.protocol.impl;

import android.content.Context;
import android.text.TextUtils;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.wlcg_catchcrash.CrashUtils;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;
import com.eldanex.wlcg_catchcrash.protocol.DelSameTombstoneFileProtocol;

import java.io.File;

import unnamed.CrashFileLister;

/**
 * @Description anr文件删除接口的实现
 */
public class DelSameTombstoneFileImpl implements DelSameTombstoneFileProtocol {

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("DelSameTombFile");

    @Override
    public void calculate(Context context, final String currentCreatedAnrFilePath) {

        // Only files ending in ".anr.evdato" take part; a null path is ignored.
        if (currentCreatedAnrFilePath == null || !currentCreatedAnrFilePath.endsWith(".anr.evdato")) {
            WLLog.d(TAG, "not anr file,skip!!!");
            return;
        }

        // If the new file cannot be parsed, nothing is compared or deleted.
        CrashUploadEntity uploadAnr = CrashUtils.parseCrashAnrFile(context, currentCreatedAnrFilePath);

        if (uploadAnr == null) {
            WLLog.d(TAG, "CrashUploadEntity is null,skip!!!");
            return;
        }

        File currentCreatedAnrFile = new File(currentCreatedAnrFilePath);

        String mCreatedAnrCrashMd5 = uploadAnr.getCrashStackMd5();

        WLLog.d(TAG, "start compare");

        for (File file : CrashFileLister.listAnrFiles()) {

            // Files are matched by name only, which skips the new file itself.
            if (TextUtils.equals(file.getName(), currentCreatedAnrFile.getName())) {
                continue;
            }
            CrashUploadEntity entity = CrashUtils.parseCrashAnrFile(context, file.getAbsolutePath());

            // Files that cannot be parsed are left in place.
            if (entity == null) {
                continue;
            }

            if (!TextUtils.equals(entity.getCrashStackMd5(), mCreatedAnrCrashMd5)) {
                continue;
            }

            // A file with the same MD5 but a different init time survives. For example, the same
            // ANR hit in two separate SDK sessions keeps both files. The delete result is only
            // logged.
            if (entity.getCrashSdkInitTime() == uploadAnr.getCrashSdkInitTime()) {
                boolean delAnrResult = file.delete();//将md5相同，并且sdk初始化时间相同的定义为anr完全一致。
                WLLog.d(TAG, currentCreatedAnrFile.getName() + " found the same anr file[" + file.getName() + "],do delete=" + delAnrResult);
            }
        }
        WLLog.d(TAG, "end compare");

    }
}
