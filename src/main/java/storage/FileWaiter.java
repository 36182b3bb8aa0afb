package storage;

import java.io.File;

/**
 * Waits for a download of a file that is still being written (ApkDownloadTask writes to
 * "&lt;path&gt;.tmp" and renames it when done).
 */
public class FileWaiter {

    /**
     * Returns once no download of path is in progress, or after timeoutMillis.
     */
    public static void waitFor(long timeoutMillis, String path) throws InterruptedException {
        File partFile = new File(path + ".tmp");
        long end = System.currentTimeMillis() + timeoutMillis;
        while (partFile.exists() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
    }
}
