/*
 * File helpers for app storage: checking a file's MD5 against an expected value, copying an asset
 * into a folder, creating and recursively deleting directories, reading and writing whole text
 * files, and querying free space. Failures are reported through return values such as null, false
 * or an empty string rather than thrown. StorageUtils handles digests and stream closing.
 */
package com.eldanex.storage;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public final static String TAG = TAGUtils.buildLogTAG("FileUtils");

    public static boolean checkMd5(File apk, String md5RightResult) {
        String md5using = StorageUtils.getFileMD5(apk);
        // This is an exact, case-sensitive comparison with the hex digest, so the expected value
        // must use the same letter case that Md5Util produces.
        return TextUtils.equals(md5using, md5RightResult);
    }

    /**
     * @return 成功返回文件路径
     */
    public static String copyAssets(AssetManager mgr, String assetsName, String destFolder) {
        String[] files = null;
        try {
            // Only the root listing is used, as a check that the asset manager can be read. A
            // failure or a null result returns null before any file is opened.
            files = mgr.list("");
            if (files == null) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        String resultPath = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            in = mgr.open(assetsName);
            // destFolder must already exist. On any copy error the exception is swallowed,
            // resultPath stays null, and a partly written file may be left behind.
            File outFile = new File(destFolder, assetsName);
            out = new FileOutputStream(outFile);
            copyFile(in, out);
            resultPath = outFile.getAbsolutePath();
        } catch (IOException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        return resultPath;
    }

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in 1 KB chunks until read returns -1. Neither stream is flushed or closed here,
        // so the caller owns both.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public final static boolean createDir(File f) {
        // An existing path counts as success even when it is a plain file. createOrExistsDir
        // returns false in that case.
        if (f.exists()) {
            return true;
        }
        boolean isCreated = false;
        try {
            isCreated = f.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCreated;
    }

    public static long getAvailableSpace(String path) {
        StatFs stat = new StatFs(path);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Both getters return int. Widening them to long before multiplying keeps the product
            // from overflowing on large volumes.
            long blockSize = stat.getBlockSize();
            long freeBlocks = stat.getFreeBlocks();
            return freeBlocks * blockSize;
        } else {
            return stat.getAvailableBytes();
        }

    }

    public final static boolean isAccessableFile(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return false;
        }
        if (!file.isFile()) {
            return false;
        }
        // Zero-length files count as inaccessible, so an empty file returns false just as a
        // missing file or a directory does.
        if (file.length() <= 0) {
            return false;
        }

        return true;
    }

    /**
     * 获取文件内容字符串
     */
    public final static String readInfoFromFile(File file) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                // Every line, including the last, gets a trailing "\n", so "a\r\nb" reads back as
                // "a\nb\n". An error returns the same result as an empty file.
                line += "\n";
                builder.append(line);
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "readInfoFromFile fail:" + e.getMessage());
        } finally {
            StorageUtils.closeIO(br);
        }
        return "";
    }


    /**
     * 存储内容到文件
     */
    public final static boolean writeInfo2File(File file, String infoString) {
        boolean isOk = false;
        BufferedWriter bw = null;
        try {
            // FileWriter without the append flag truncates any existing content before writing.
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(infoString);
            bw.flush();
            isOk = true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "writeInfo2File fail:" + e.getMessage());
        } finally {
            StorageUtils.closeIO(bw);
        }
        return isOk;
    }

    public static void closeIo(Closeable io) {
        StorageUtils.closeIO(io);
    }

    /**
     * 目录存在或创建成功返回true
     */
    public static boolean createOrExistsDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }

    /**
     * 删除目录及其中所有文件
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // Deletion is depth-first and stops at the first entry that cannot be removed, which
        // leaves the rest in place and returns false.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) {
                        return false;
                    }
                } else if (file.isDirectory()) {
                    if (!deleteDir(file)) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    public static String getFileMD5ToString(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        return StorageUtils.getFileMD5(file);
    }

    /**
     * 应用私有目录下的子目录，不存在则创建
     */
    public static File getParentDir(Context context, String dirName) {
        File dir = new File(context.getFilesDir(), dirName);
        // The result of creation is ignored, so the returned File may not exist if mkdirs failed.
        createOrExistsDir(dir);
        return dir;
    }

}
