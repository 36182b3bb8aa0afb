/*
 * Static helpers for files and paths: writing and reading whole files, permission changes,
 * recursive deletion, renaming and copying. Most of them catch errors, log them under TAG and
 * report failure as false, null or an empty result instead of throwing. Read and write helpers
 * release their streams through IoUtils.closeQuietly.
 */
package com.miui.zeus.mimo.sdk;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 文件输入输出工具类
 */
public final class FileUtils {
    private static final String TAG = "a5";
    private static final int BUFFER_SIZE = 1024;
    private FileUtils() {
    }

    /**
     * 保存字符串到文件
     * @param content 字符串
     * @param file 目标文件
     */
    public static boolean writeStringToFile(final String content, final File file) {
        if (content == null) {
            return false;
        }
        // A trailing newline is always added, and getBytes uses the platform default charset.
        String newContent = content + '\n';
        return writeBytesToFile(newContent.getBytes(), file);
    }

    /**
     * 是否存在文件
     * @param path 文件路径
     */
    public static boolean pathExists(final String path) {
        // A null or empty path gives false without touching the file system.
        boolean result = false;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            result = file.exists();
        }
        return result;
    }

    public static boolean fileExists(final File file) {
        return file != null && file.exists();
    }

    /**
     * 读取文件到字符串
     *
     * @param file 文件
     * @return 字符串
     */
    public static String readFileToString(final File file) {
        // If an exception occurs, the text read before the failure is still returned, so a missing
        // file yields an empty string rather than null.
        StringBuilder builder = new StringBuilder();
        FileInputStream inputStream = null; //用于读取文件的输入流
        try {
            inputStream = new FileInputStream(file);
            InputStreamReader reader = new InputStreamReader(inputStream);
            char[] data = new char[BUFFER_SIZE];
            int len = reader.read(data);
            // read returns -1 at end of stream, which ends the loop; the reader uses the platform
            // default charset.
            while (len > 0) {
                builder.append(data, 0, len);
                len = reader.read(data);
            }
        } catch (Exception exception) {
            Logger.error(TAG, "readFile");
        } finally {
            // Closing the underlying FileInputStream is enough, because the reader wraps it and
            // owns nothing else.
            IoUtils.closeQuietly(inputStream);
        }
        return builder.toString();
    }

    /**
     * 置文件为"所有用户可读"
     *
     * @param file 文件
     */
    public static void makeReadable(final File file) {
        // Passing false as ownerOnly extends the permission to all users, not just the owner.
        file.setReadable(true, false);
    }

    /**
     * 置文件为"所有用户可读、可执行"
     *
     * @param file 文件
     */
    public static void makeReadableExecutable(final File file) {
        file.setReadable(true, false);
        file.setExecutable(true, false);
    }

    /**
     * 保存数组到文件
     *
     * @param data 数组
     * @param file 目标文件
     * @return 是否成功
     */
    public static boolean writeBytesToFile(final byte[] data, final File file) {
        FileOutputStream os = null;
        // Null data returns false before any file is opened, so an existing file is left as it
        // was.
        if (data == null) {
            return false;
        }
        try {
            os = new FileOutputStream(file);
            os.write(data);
            os.flush();
            return true;
        } catch (Exception e) {
            Logger.error(TAG, "saveBytesToFile exception", e);
            // On a failed write the partly written file is deleted, so the caller never finds
            // half-written content.
            if (file.exists()) {
                file.delete();
            }
        } finally {
            IoUtils.closeQuietly(os);
        }

        return false;
    }

    /**
     * 从路径获取文件名
     * @param path 路径
     */
    public static String getFileName(final String path) {
        int slashIndex;
        if (!TextUtils.isEmpty(path)) {
            // For "/a/b/c.apk" this returns "c.apk"; for a path with no separator it returns null,
            // and for one ending in a separator it returns "".
            if ((slashIndex = path.lastIndexOf(File.separator)) >= 0) {
                return path.substring(slashIndex + 1);
            }
        }
        return null;
    }

    /**
     * 递归删除文件或目录（包括目录内数据）
     *
     * @param file 文件
     */
    public static void deleteRecursively(final File file) {
        if (file == null) {
            return;
        }
        // Children are deleted first because File.delete fails on a directory that is not empty; a
        // null listFiles result, such as from an I/O error, is skipped.
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles != null) {
                for (File childFile : childFiles) {
                    deleteRecursively(childFile);
                }
            }
        }
        // The delete result is ignored, so a file that could not be removed goes unnoticed.
        file.delete();
    }

    /**
     * 根据路径递归删除文件或目录
     * @param path 路径
     */
    public static void deletePath(final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        deleteRecursively(new File(path));
    }

    /**
     * 清空子目录
     * @param dir 目录
     */
    public static void clearDirectory(final File dir) {
        if (dir == null) {
            return;
        }
        // Only the contents are removed; dir itself stays in place.
        File[] childFiles = dir.listFiles();
        if (childFiles != null) {
            for (File childFile : childFiles) {
                if (childFile.isDirectory()) {
                    clearDirectory(childFile);
                }
                // A subdirectory is emptied by the recursive call above before it is deleted here.
                childFile.delete();
            }
        }
    }

    /**
     * 移动文件到新路径
     * @param oldPath 原路径
     * @param newPath 新路径
     */
    public static boolean moveFile(final String oldPath, final String newPath) {
        boolean result = false;
        if (!TextUtils.isEmpty(oldPath) && !TextUtils.isEmpty(newPath)) {
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            // The result is whatever File.renameTo reports, and false for an empty path; nothing
            // is copied as a fallback.
            result = renameFile(oldFile,newFile);
        }
        return result;
    }

    private static boolean renameFile(final File srcFile, final File destFile) {
        boolean retVal = false;
        try {
            retVal = srcFile.renameTo(destFile);
        } catch (Exception e) {
            Logger.error(TAG, "rename exception", e);
        }
        return retVal;
    }

    /**
     * 复制文件到目的路径
     * @param srcPath  原文件路径
     * @param resPath 目的目录
     * @param newFileName 文件名
     */
    public static boolean copyFile(final String srcPath, final String resPath,
                                   final String newFileName) {
        FileOutputStream fos = null;
        InputStream inputStream = null;
        File outFile = null;
        boolean result = false;
        if (TextUtils.isEmpty(srcPath)) {
            return false;
        }
        File srcFile = new File(srcPath);
        // The source must be an existing regular file; a directory gives false.
        if (!srcFile.exists() || !srcFile.isFile()) {
            return false;
        }
        // resPath is used without an empty check, and missing parent directories are created.
        File targetDir = new File(resPath);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        // Checked again after mkdirs, because creation can fail or the path can already be a plain
        // file.
        if (!targetDir.exists() || !(targetDir.isDirectory())) {
            return false;
        }
        try {
            inputStream = new FileInputStream(srcPath);
        } catch (Exception ignored) {
        }
        // The open exception above is swallowed, so a null stream is the only sign that opening
        // failed.
        if (inputStream == null) {
            return false;
        }
        outFile = new File(targetDir,newFileName);
        try {
            fos = new FileOutputStream(outFile);
            int byteCount;
            byte[] bytes = new byte[2048];
            // Copies in 2048-byte chunks until read returns -1; any error stops the copy and is
            // ignored.
            while ((byteCount = inputStream.read(bytes)) != -1) {
                fos.write(bytes, 0, byteCount);
            }
            fos.flush();
        } catch (Exception ignored) {
        } finally {
            IoUtils.closeQuietly(fos);
            IoUtils.closeQuietly(inputStream);
        }

        // Success is judged only by the output file existing as a regular file afterwards.
        if (outFile.exists() && outFile.isFile()) {
            result = true;
        }

        return result;
    }
}
