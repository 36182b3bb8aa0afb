/*
 * Downloads an update APK into the external cache, shows its progress in a notification, checks
 * that the archive has this app's package name and signatures, and opens the system installer.
 * startDownload checks the URL, builds the notification tap intent and hands downloadApk to
 * TaskExecutor. downloadApk streams the body to the getApkFile path, then either calls
 * onDownloadComplete (which goes through installApk and startInstall) or reports to the
 * UpgradeManager callback. The static cancelled flag is reset by startDownload and polled by the
 * read loop, and unreportedChunks carries the read count between loop passes for the speed text.
 * Once the installer starts, ApkInstallWatcher deletes the file when this package is added or
 * replaced.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.valletro.upgrade.aphrodite.receiver.BaseReceiver;
import com.valletro.upgrade.aphrodite.receiver.NotificationBroadcastReceiver;
import com.valletro.upgrade.aphrodite.upgrade.UpdateResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * apk版本更新类
 */
public final class ApkUpdater {
    public static final String TAG = "l40";

    /**
     * Computed once when the class loads, so every download posts to the same notification slot,
     * and the cancel in downloadApk clears whatever showProgress last posted.
     */
    public static final int notificationId = NotificationHelper.getInstance().generateNotificationId();
    /**
     * Counts 128-byte reads since the last notification update; downloadApk multiplies it by 128
     * to get bytes for that window, e.g. 800 reads give 102400 bytes.
     */
    public static int unreportedChunks = 0;
    /**
     * Volatile so a true written by another thread is seen by the read loop, which stops at its
     * next chunk.
     */
    public static volatile boolean cancelled = false;

    public static String getTag() {
        return TAG;
    }

    /**
     * 开启下载任务
     *
     * @param context      context
     * @param updateResult 当前版本信息
     */
    public static synchronized void startDownload(Context context, UpdateResult updateResult) throws IllegalArgumentException {
        if (context == null || updateResult == null) {
            return;
        }
        // Cleared first so that an earlier cancellation does not stop this download at its first
        // chunk.
        cancelled = false;
        final String downloadUrl = updateResult.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            UpgradeCallback checkCallback = UpgradeManager.getInstance().getCallback();
            if (null != checkCallback) {
                checkCallback.onError(UpgradeError.EMPTY_URL, "downloadUrl为空");
            }
            UpgradeLog.error("downloadUrl 为空");
            return;
        }

        Intent broadcast = new Intent(context, NotificationBroadcastReceiver.class);
        // The result travels as an extra, so the receiver gets the version being downloaded when
        // the progress notification is tapped.
        broadcast.putExtra("current_result", updateResult);

        PendingIntent intent;
        // FLAG_IMMUTABLE exists only from API 23; FLAG_UPDATE_CURRENT keeps a matching
        // PendingIntent but replaces its extras with this updateResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent = PendingIntent.getBroadcast(context, 0x64, broadcast, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent = PendingIntent.getBroadcast(context, 0x64, broadcast, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // In silent mode no notification is shown, here or in downloadApk.
        boolean isTmp = UpgradeManager.getInstance().isSilentDownload();
        if (!isTmp) {
            NotificationHelper.getInstance().showProgress(notificationId, UpgradeManager.getInstance().getAppName(), "0/S", 0F, intent);
        }

        PendingIntent finalIntent = intent;
        TaskExecutor.execute(() -> downloadApk(context, updateResult, downloadUrl, isTmp, finalIntent));
    }

    public static File getApkFile(Context context, int code) {
        // Files are keyed by version code, e.g. code 42 gives <external cache>/apk/42_update.apk,
        // so download, size check and install of one version use the same path.
        File apkDir = new File(context.getExternalCacheDir(), "apk");
        FileUtils.createOrExistsDir(apkDir);
        return new File(apkDir, code + "_update.apk");
    }

    public static boolean isApkValid(UpdateResult updateResult) {
        try {
            File file = getApkFile(UpgradeManager.getInstance().getContext(), updateResult.getVersionCode());
            if (!file.exists()) {
                return false;
            }
            // getFileSize is a string; a non-numeric value throws and the catch returns false.
            long fileLength = Long.parseLong(updateResult.getFileSize());
            if (fileLength != file.length()) {
                // A size mismatch deletes the file, so it is not found again on a later check.
                file.delete();
                return false;
            }
            return true;
        } catch (Exception e) {
            UpgradeLog.errorWithTag(TAG, Log.getStackTraceString(e));
        }
        return false;
    }

    /**
     * 启动安装
     *
     * @param context      context
     * @param updateResult 版本信息
     */
    public static void installApk(@NonNull Context context, @NonNull UpdateResult updateResult) {
        File file = getApkFile(context, updateResult.getVersionCode());
        if (!file.exists()) {
            ToastUtils.showShort("应用文件不存在，请重试");
            return;
        }
        Uri uri;
        //判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context
                    , context.getPackageName() + ".fileProvider"
                    , file);
        } else {
            //小于7.0就简单了，直接使用原来的安装方式
            uri = Uri.fromFile(file);
        }
        // On API 24 and above startInstall builds its own content URI, so this uri is only used
        // below that level.
        startInstall(context, file, uri);
    }

    /**
     * 下载完成，进行安装
     *
     * @param updateResult 版本信息
     */
    public static void onDownloadComplete(@NonNull UpdateResult updateResult) {
        ToastUtils.showShort(UpgradeManager.getInstance().getAppName() + updateResult.getVersionName() + "下载完成");
        installApk(UpgradeManager.getInstance().getContext(), updateResult);
    }

    /**
     * 开始安装
     */
    public static void startInstall(@NonNull Context context, @NonNull File destFile, @NonNull Uri uri) {
        //验证包名是否一致
        boolean equalsPackageName = verifyPackageName(context, destFile);
        // verifyPackageName has already deleted the file when it returns false.
        if (!equalsPackageName) {
            ToastUtils.showShort("应用安装包文件包名不一致，请重新下载更新~");
            return;
        }
        try {
            // 添加可读权限
            destFile.setReadable(true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Gives the installer temporary read access to the content URI.
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", destFile);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        // Needed because the context may be the application rather than an activity.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If the start throws, for example because no activity handles the intent, the APK is
        // deleted and no watcher is registered.
        try {
            context.startActivity(installIntent);
        } catch (Exception e) {
            //安装失败删除安装包
            destFile.delete();
            return;
        }

        //监听包安装，删除安装包
        new ApkInstallWatcher(context, destFile).register();
    }

    /**
     * Deletes the downloaded APK once the system reports that this app's package was added or
     * replaced, then unregisters itself.
     */
    public static final class ApkInstallWatcher {
        public final Context context;
        public final File apkFile;
        /**
         * Non-null only while registered; register and unregister check it, so neither acts twice.
         */
        public BroadcastReceiver receiver;

        public ApkInstallWatcher(Context context, File apkFile) {
            this.context = context;
            this.apkFile = apkFile;
        }

        public void register() {
            if (receiver != null) {
                return;
            }
            receiver = new BaseReceiver() {
                @Override
                public void handleReceive(Context context, Intent intent) {
                    if (null == intent) {
                        return;
                    }

                    String action = intent.getAction();
                    if (action == null) {
                        return;
                    }

                    // The data string looks like "package:com.example.app"; stripping the prefix
                    // leaves the bare name, which is compared with the receiving context's
                    // package.
                    if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
                        String pkgName = intent.getDataString();
                        UpgradeLog.infoWithTag((TAG), "pkgName=" + pkgName);
                        if (!TextUtils.isEmpty(pkgName)) {
                            if (pkgName.startsWith("package:")) {
                                pkgName = pkgName.substring("package:".length());
                            }
                            if (TextUtils.equals(pkgName, context.getPackageName()) && apkFile != null) {
                                apkFile.delete();
                            }
                        }
                    }

                    // Runs after any broadcast that has an action, so if another package's
                    // broadcast arrives first, the watch ends and the file stays.
                    ApkInstallWatcher.this.unregister();
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // These broadcasts carry a package: URI, so without this scheme the filter would match
            // none of them.
            filter.addDataScheme("package");
            // With a null handler, onReceive runs on the main thread.
            context.registerReceiver(receiver, filter, null, null);
        }

        public void unregister() {
            if (receiver != null && context != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

    /**
     * 开启异步下载
     *
     * @param context       context
     * @param updateResult  更新信息
     * @param downLoadULR   下载地址
     * @param isTmp         临时下载
     * @param pendingIntent 通知进度栏通知
     */
    public static void downloadApk(Context context, final UpdateResult updateResult, final String downLoadULR, boolean isTmp, final PendingIntent pendingIntent) {
        HttpURLConnection conn;
        InputStream in = null;
        // Each read takes at most 128 bytes.
        byte[] buffer = new byte[128];
        FileOutputStream fos = null;
        long totalLength = 0;
        // Starting at 0 makes the first chunk refresh the notification at once, since
        // elapsedRealtime counts from boot.
        long start = 0;
        // Used as bytes per read when unreportedChunks becomes a speed, so a short final read
        // still counts as 128.
        final long apkLength = 128L;

        final File apkFile = getApkFile(context, updateResult.getVersionCode());

        try {
            UpgradeLog.info("begin download knights client");
            URL url = new URL(downLoadULR);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            // A stall of more than 15 s throws, and the exception is caught below. The catch
            // then reports the download as failed.
            conn.setReadTimeout(15 * 1000);
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // getContentLength returns -1 when the server sends no length; the completeness
                // check after the loop then cannot fail.
                totalLength = conn.getContentLength();
                in = conn.getInputStream();
                fos = new FileOutputStream(apkFile);

                int len;
                int sumLen = 0;
                while ((len = in.read(buffer)) != -1) {
                    // Checked after a read but before the write, so the chunk just read is
                    // dropped; the short file then leads to the cancelled error below.
                    if (cancelled) {
                        break;
                    }
                    if (!isTmp) {
                        unreportedChunks++;
                    }
                    sumLen += len;

                    long now = SystemClock.elapsedRealtime();
                    long delay = now - start;
                    // Throttles notification updates to about one per second, e.g. reads at 0 ms,
                    // 400 ms and 1100 ms after start refresh only on the last.
                    boolean tooLong = Math.abs(delay) > 1000L;
                    if (tooLong) {
                        start = now;
                        if (!isTmp) {
                            // The speed is the byte count of a window just over one second;
                            // progress is sumLen over totalLength, e.g. 512000 / 2048000 = 0.25.
                            NotificationHelper.getInstance().showProgress(notificationId, UpgradeManager.getInstance().getAppName(), SizeFormatter.format(unreportedChunks * apkLength) + "/S", (sumLen * 1.0F) / totalLength, pendingIntent);
                            unreportedChunks = 0;
                        }
                    }

                    fos.write(buffer, 0, len);
                }
            } else {
                // A non-200 status reports the download as failed, and finally still clears the
                // notification.
                reportDownloadFailed();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportDownloadFailed();
            return;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!isTmp) {
                EventBus.getDefault().post(new DownloadProgressEvent(1.F));
                NotificationHelper.getInstance().cancel(notificationId);
            }
        }

        // A cancelled loop or a body shorter than Content-Length ends here; the cancelled flag
        // picks which error reaches the callback.
        if (apkFile.length() < totalLength) {
            UpgradeLog.error("文件下载不完整");
            UpgradeCallback retCallback = UpgradeManager.getInstance().getCallback();
            if (null != retCallback) {
                if (cancelled) {
                    retCallback.onError(UpgradeError.DOWNLOAD_CANCELLED, "主动取消下载");
                } else {
                    retCallback.onError(UpgradeError.DOWNLOAD_FAILED, "文件下载失败");
                }
            }
            return;
        }
        //验证包名是否一致
        boolean equalsPackageName = verifyPackageName(context, apkFile);
        // When verification fails the file is already deleted and no callback is made.
        if (equalsPackageName) {
            // Auto-install goes straight to the system installer; otherwise the callback gets the
            // downloaded result to install later.
            if (UpgradeManager.getInstance().isAutoInstall()) {
                onDownloadComplete(updateResult);
            } else {
                UpgradeCallback retCallback = UpgradeManager.getInstance().getCallback();
                if (null != retCallback) {
                    retCallback.onDownloadResult(true, updateResult);
                }
            }
        }
    }

    /**
     * 验证下载包的有效性
     *
     * @param context context
     * @param file    文件
     * @return true有效 false表示无效
     */
    public static boolean verifyPackageName(@NonNull Context context, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        boolean isValid = false;
        String pkgName = context.getPackageName();
        PackageManager pm;
        try {
            pm = context.getPackageManager();
            UpgradeLog.infoWithTag(TAG, "文件路径：" + file.getPath());
            // Parses the archive's manifest and signatures without installing it.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                if (TextUtils.equals(pkgName, packageInfo.packageName) && isSameSignature(pm, pkgName, packageInfo)) {
                    isValid = true;
                }
            }
            // A name or signature mismatch deletes the file; if an exception is thrown first, the
            // file is kept and false is returned.
            if (!isValid) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Throws NameNotFoundException when pkgName is not installed, and verifyPackageName catches
     * it.
     */
    private static boolean isSameSignature(PackageManager pm, String pkgName, PackageInfo archiveInfo) throws PackageManager.NameNotFoundException {
        Signature[] installed = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures;
        Signature[] archive = archiveInfo.signatures;
        // Arrays.equals compares element by element in order, so the archive must carry the same
        // signatures in the same order; an installed app with no signatures never matches.
        return installed != null && installed.length > 0 && archive != null && Arrays.equals(installed, archive);
    }

    /**
     * Used by both the non-200 path and the exception path of downloadApk.
     */
    private static void reportDownloadFailed() {
        UpgradeLog.error("文件下载失败");
        UpgradeCallback retCallback = UpgradeManager.getInstance().getCallback();
        if (null != retCallback) {
            retCallback.onError(UpgradeError.DOWNLOAD_FAILED, "文件下载失败");
        }
    }
}
