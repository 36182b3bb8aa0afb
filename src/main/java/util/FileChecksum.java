package util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Check codes (MD5, lower-case hex) of plugin apks.
 */
public class FileChecksum {

    public static String getFileCheckCode(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return md5(in);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The path is a file, or else an entry of the host's assets.
     */
    public static String getCheckCode(Context context, String path) {
        File file = new File(path);
        if (file.isFile()) {
            return getFileCheckCode(file);
        }
        try (InputStream in = context.getAssets().open(path)) {
            return md5(in);
        } catch (Exception e) {
            return "";
        }
    }

    private static String md5(InputStream in) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            digest.update(buffer, 0, read);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
