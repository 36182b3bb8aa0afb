/*
 * Builds and caches one FileInfo describing the device's file, signed with an Adler32 checksum.
 * getInstance returns the cached object or asks createInfo for one. createInfo reads the remark
 * from ConfigStore, fills the fields under a shared lock, and stores computeChecksum's result in
 * the end-time field.
 */
package unnamed;

import android.content.Context;

import java.util.zip.Adler32;

public class DeviceInfoProvider {
    public static FileInfo mFileInfo;
    public final static Object lock = new Object();

    /**
     * A null result is never cached as final. While mFileInfo stays null, each call with a
     * non-null context tries createInfo again; a null context returns null without trying.
     */
    public static synchronized FileInfo getInstance(Context context) {
        if (mFileInfo != null) {
            return mFileInfo;
        }
        if (context != null) {
            mFileInfo = createInfo(context);
            return mFileInfo;
        }
        return null;
    }

    public static FileInfo createInfo(Context context) {
        if (context != null) {
            synchronized (lock) {
                String remark = ConfigStore.getInstance(context).getRemark();
                String str1;
                String str2;
                // An empty remark makes createInfo return null. One trailing newline is stripped,
                // so "abc\n" becomes "abc".
                if (!StringUtils4.isEmpty(remark)) {
                    if (remark.endsWith("\n")) {
                        remark = remark.substring(0, remark.length() - 1);
                    }
                    FileInfo fileInfo = new FileInfo();
                    long startTimestamp = System.currentTimeMillis();
                    str1 = DeviceUtils.getFileName(context);
                    str2 = DeviceUtils.getMd5(context);
                    fileInfo.setFileName(str1);
                    // The path is set to the same value as the name.
                    fileInfo.setFilePath(str1);
                    fileInfo.setStartTime(startTimestamp);
                    fileInfo.setMd5(str2);
                    fileInfo.setRemark(remark);
                    // The end-time field holds a checksum over the other fields, not a time.
                    fileInfo.setEndTime(computeChecksum(fileInfo));
                    return fileInfo;
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 for a null fileInfo. Otherwise it hashes the concatenated remark, name, start
     * time, md5 and path, with a null field printed as "null". The bytes use the platform default
     * charset.
     */
    public static long computeChecksum(FileInfo fileInfo) {
        long result = 0;
        if (fileInfo != null) {
            String info = String.format("%s%s%s%s%s", fileInfo.getRemark(), fileInfo.getFileName(), fileInfo.getStartTime(), fileInfo.getMd5(), fileInfo.getFilePath());
            if (!StringUtils4.isEmpty(info)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                adler32.update(info.getBytes());
                return adler32.getValue();
            }
        }
        return result;
    }
}
