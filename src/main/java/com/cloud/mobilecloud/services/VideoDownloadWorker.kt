/*
 * Downloads one video into the app cache as super_video.mp4 through WorkManager's multiprocess
 * RemoteWorkManager. enqueueDownload checks the URL and any existing file on the caller's side,
 * then enqueues a unique job named VideoDownload with the URL as input data. doWork then runs
 * downloadVideo on WorkManager's background thread. The worker writes to a temporary bak.mp4,
 * copies it to the final path, and maps the outcome to success, retry or failure. Outcomes are
 * reported through numeric developer track events.
 */
package com.cloud.mobilecloud.services

import android.content.Context
import android.text.TextUtils
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteWorkManager
import com.blankj.utilcode.util.FileUtils
import com.cloud.common.net.base.ServerAddressSetting
import com.cloud.common.track.AppEventTrack
import java.io.FileOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.Logger

class VideoDownloadWorker(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    companion object {
        /**
         * An empty URL or an existing non-empty file returns early without enqueuing. With KEEP, a
         * call made while a VideoDownload job is pending or running leaves that job in place and
         * drops the new request.
         */
        fun enqueueDownload(
            context: Context,
            url: String
        ) {
            try {
                AppEventTrack.getInstance().trackDevelop(1020)
                if (TextUtils.isEmpty(url)) {
                    AppEventTrack.getInstance().trackDevelop(1023)
                    return
                }
                // Has to match the path downloadVideo builds, because both sides decide whether to
                // download by checking this file.
                val localVideoPath = "${context.cacheDir?.absolutePath}/super_video.mp4"
                if (FileUtils.isFileExists(localVideoPath) &&
                    FileUtils.getLength(localVideoPath) > 0
                ) {
                    Logger.setTag("VideoDownloadWorker")
                    Logger.info("本地存在超分视频文件，无需下载")
                    AppEventTrack.getInstance().trackDevelop(1022)
                    return
                }
                val inputData = Data.Builder()
                    .putString("video_url", url)
                    .build()
                val downloadRequest = OneTimeWorkRequest.Builder(VideoDownloadWorker::class.java)
                    .setInputData(inputData)
                    .build()

                // 获取 WorkManager 实例
                val workManager = RemoteWorkManager.getInstance(context)
                workManager.enqueueUniqueWork(
                    "VideoDownload",  // 唯一任务名称
                    ExistingWorkPolicy.KEEP,  // 如果任务已存在，则保留现有任务
                    downloadRequest
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppEventTrack.getInstance().trackDevelop(1026)
            }
        }
    }

    /**
     * The ServerAddressSetting interceptor is applied to every download request this worker makes.
     */
    private val httpClient = OkHttpClient.Builder().addInterceptor(ServerAddressSetting).build()
    private var localVideoPath = ""
    /**
     * Copied from runAttemptCount, which WorkManager starts at 0 and raises on each retry. The
     * fourth run therefore sees 3 and returns failure instead of downloading.
     */
    private var retryCount = 0

    override fun doWork(): Result {
        Logger.info("准备下载视频文件")
        // 下载task执行
        return downloadVideo()
    }

    private fun downloadVideo(): Result {
        val cacheDirPath = applicationContext.cacheDir.absolutePath
        localVideoPath = "$cacheDirPath/super_video.mp4"
        retryCount = runAttemptCount
        if (retryCount >= 3) {
            //全部下载失败
            AppEventTrack.getInstance().trackDevelop(1027)
            return Result.failure()
        }
        // An existing file ends the job as success without any network access.
        if (FileUtils.isFileExists(localVideoPath)) {
            Logger.info("本地存在超分视频文件，无需下载")
            AppEventTrack.getInstance().trackDevelop(1022)
            return Result.success()
        }
        // 获取传入的视频链接
        val videoUrl = inputData.getString("video_url")
        // A missing URL returns success rather than retry, because a retry would read the same
        // input data and still find no URL.
        if (videoUrl == null) {
            Logger.info("video url is empty!")
            AppEventTrack.getInstance().trackDevelop(1023)
            return Result.success()
        } else {
            Logger.info("video url is $videoUrl!")
        }

        val request = Request.Builder().url(videoUrl).build()

        try {
            val response = httpClient.newCall(request).execute()

            // Non-successful responses and a missing body ask WorkManager to retry. Exceptions
            // from the call or from writing the file are also caught and retried.
            if (response.isSuccessful) {
                val inputStream = response.body?.byteStream()
                if (inputStream == null) {
                    Logger.info("superResolution video inputStream is null")
                    AppEventTrack.getInstance().trackDevelop(1024)
                    return Result.retry()
                }
                Logger.info("视频文件长度: ${response.body?.contentLength()}")
                // The body is streamed to bak.mp4 first, so data reaches the final path through
                // FileUtils.copy only after the whole body has been written.
                val tmpPath = "$cacheDirPath/bak.mp4"
                Logger.info("临时文件路径: $tmpPath")

                // 先写入临时文件，复制到目标路径成功后删除临时文件
                FileOutputStream(tmpPath).use { outStream ->
                    inputStream.copyTo(outStream)
                }
                val isCopied = FileUtils.copy(tmpPath, localVideoPath)
                Logger.info("文件 $localVideoPath 存储是否成功 $isCopied")
                // The temporary file is kept when the copy reports failure.
                if (isCopied) {
                    FileUtils.delete(tmpPath)
                }
            } else {
                Logger.info("下载失败 ${response.code}")
                return Result.retry()
            }
        } catch (e: Exception) {
            Logger.warn("下载失败")
            Logger.error(e)
            AppEventTrack.getInstance().trackDevelop(1025)
            return Result.retry()
        }
        // Reached only after a successful response has been written to the temporary file.
        AppEventTrack.getInstance().trackDevelop(1021)
        return Result.success()
    }
}
