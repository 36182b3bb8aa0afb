/*
 * Runnable that drains a queue of log lines into one file and, once done, hands the collected text
 * to an uploader. run first writes a header: an encrypted timestamp, the plain version name and
 * the encrypted type. It then polls for lines, appending each encrypted line to the file and its
 * plain text to an in-memory buffer. The loop ends when finished is set and the queue is empty, or
 * when a line would exceed the buffer cap. The plain text is then uploaded on RuntimeLogger's
 * upload executor, or the file is deleted if upload is off. Other threads set lines and finished
 * through RuntimeLogger.
 */
package com.xiaomi.gamecenter.sdk.onlinelog;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class LogWriter implements Runnable {
    public boolean finished = false;
    public String filePath;
    public LoggerInfoProvider infoProvider;
    public LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
    public String type;

    public LogWriter(String filePath, String type, LoggerInfoProvider infoProvider) {
        this.filePath = filePath;
        this.type = type;
        this.infoProvider = infoProvider;
    }

    /**
     * Returns the Base64 (unwrapped) form of the DES-encrypted UTF-8 text. Any failure returns the
     * input unencrypted, so a file can mix both forms.
     */
    public final String encrypt(String str) {
        try {
            byte[] keyBytes = "YOUR_DES_KEY".getBytes("UTF-8");
            byte[] btsSrc = str.getBytes("UTF-8");
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(btsSrc), Base64.NO_WRAP);
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Reopens the file in append mode on each call and writes only while it is under 4194304 bytes
     * (4 MiB). Because the size is checked before the write, the last write can carry the file
     * past that. IO errors are swallowed.
     */
    public final void appendToFile(String path, String str) {
        FileWriter fileWriter = null;
        try {
            File file = new File(this.filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            fileWriter = new FileWriter(path, true);
            if (file.length() < 4194304) {
                fileWriter.write(str);
            }
            try {
                fileWriter.close();
            } catch (IOException e) {
            }
        } catch (IOException e2) {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e4) {
                }
            }
        } catch (Throwable th) {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e3) {
                }
            }
            throw th;
        }
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();
        String dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss:SSS", Locale.getDefault()).format(new Date());
        appendToFile(this.filePath, encrypt(dateFormat) + System.lineSeparator());
        String keyFormat = this.infoProvider.getVersionName();
        appendToFile(this.filePath, keyFormat + System.lineSeparator());
        appendToFile(this.filePath, encrypt("type=" + this.type) + System.lineSeparator());
        // This cap applies to the in-memory plain-text buffer, separately from the file-size check
        // in appendToFile.
        long totalSize = 4194304;
        sb.append(dateFormat);
        sb.append(System.lineSeparator());
        String logType = "";
        boolean sizeExceeded = false;
        while (true) {
            if ((this.finished && this.lines.size() == 0) || sizeExceeded) {
                if (RuntimeLogger.getInstance().isEnabledUpload()) {
                    String st = sb.toString();
                    if (!TextUtils.isEmpty(st)) {
                        String currentLogType = logType;
                        boolean limitReached = sizeExceeded;
                        // Copies into new locals because logType and sizeExceeded are reassigned,
                        // and the lambda may only capture effectively final values.
                        RuntimeLogger.getInstance().getUploadExecutor().execute(() -> upload(st, "", currentLogType, limitReached));
                    }
                } else {
                    // With upload disabled, the file is removed rather than left on disk.
                    new File(this.filePath).delete();
                }
                return;
            }
            String lineStr = null;
            try {
                // Waits at most 100 ms so the exit condition is checked again even when no lines
                // arrive. An interrupt leaves lineStr null, and the empty check below skips it.
                lineStr = this.lines.poll(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            }
            if (TextUtils.isEmpty(lineStr)) {
                continue;
            }
            // A line that would bring the buffer to 4194304 characters or more is not written and
            // sets sizeExceeded, which ends the loop on the next pass. For example, with 4194300
            // characters buffered, a 10-character line is dropped.
            if (lineStr != null && lineStr.length() + sb.length() < totalSize) {
                appendToFile(this.filePath, encrypt(lineStr) + System.lineSeparator());
                sb.append(lineStr);
                sb.append(System.lineSeparator());
            } else {
                sizeExceeded = true;
            }
            // logType follows the latest line, including a dropped one, and is the value passed to
            // upload.
            logType = LogFileUploader.classifyLogType(lineStr, false);
        }
    }

    /**
     * Gathers identifiers from the info provider. pid falls back to 0 when there is no context or
     * the process lookup returns null. The file is deleted only when uploadLog returns true, so
     * after a failed upload it stays under the log directory that uploadPendingLogs scans.
     */
    private void upload(String text, String extra, String logType, boolean isLimitSize) {
        int pid;
        int[] ps;
        String oaId = this.infoProvider.getOAID();
        String packageInfo = this.infoProvider.getUserAgent();
        String gameId = this.infoProvider.getGameId();
        String xmid = this.infoProvider.getFuid();
        String keyFormat = this.infoProvider.getVersionName();
        if (this.infoProvider.getContext() != null && (ps = LogUtils.findProcessIdAndUid(this.infoProvider.getContext(), this.infoProvider.getContext().getPackageName())) != null) {
            pid = ps[0];
        } else {
            pid = 0;
        }
        if (LogFileUploader.uploadLog(text, "", extra, this.type, logType, false, isLimitSize, oaId, packageInfo, gameId, keyFormat, xmid, pid)) {
            new File(this.filePath).delete();
        }
    }
}
