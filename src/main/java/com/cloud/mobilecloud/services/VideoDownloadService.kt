package com.cloud.mobilecloud.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.blankj.utilcode.util.FileUtils
import unnamed.Logger

/**
 * 超分视频文件下载服务
 */
class VideoDownloadService : IntentService("download superResolutionDisplay video") {

    /**
     * One client for every intent this service handles; each download is a single asynchronous
     * call made through it.
     */
    private val httpClient = OkHttpClient()

    /**
     * Turns away a second request while a download is in flight; it is set just before the call is
     * enqueued and cleared in onFailure or after a successful body has been written and copied.
     */
    private var downloading = false
    /**
     * The target path is set in onHandleIntent and read later by the callback when the temporary
     * file is copied to it.
     */
    private var videoPath = ""

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return

        if (downloading) {
            Logger.info("文件正在下载中")
            return
        }

        // The video sits in the app cache directory under a fixed name, so a file already there
        // ends the request before any network work.
        videoPath = this.cacheDir.absolutePath + "/super_video.mp4"

        // 本地已经存在超分视频文件
        val exist = FileUtils.isFileExists(videoPath)
        if (exist) {
            Logger.info("本地存在超分视频文件，无需下载")
            return
        }

        // If the extra is missing, handling stops before the flag is set, so later intents can
        // still start a download.
        val videoUrl = intent.getStringExtra(EXTRA_KEY_VIDEO_URL)
        if (videoUrl == null) {
            Logger.info("video url is empty!")
            return
        }

        Logger.info("video url is $videoUrl!")

        // Set before enqueue so that an intent arriving while the request is running is rejected
        // by the check above.
        downloading = true

        val request = Request.Builder()
            .url(videoUrl)
            .build()

        // enqueue returns at once and the callback runs on an OkHttp thread, so onHandleIntent
        // finishes before the download does.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                downloading = false
                // 下载失败
                Logger.error("下载失败")
                Logger.exception(e)
            }

            override fun onResponse(call: Call, response: Response) {
                var inputStream: InputStream? = null

                if (response.isSuccessful) {
                    //获取文件输入流
                    inputStream = response.body?.byteStream()

                    if (inputStream == null) {
                        Logger.info("superResolution video inputStream is null")
                        return
                    }

                    Logger.info("视频文件长度: ${response.body?.contentLength()}")
                    //临时文件路径
                    val filePath = (this@VideoDownloadService.cacheDir.absolutePath
                            + "/bak.mp4")
                    Logger.info("临时文件路径: $filePath")

                    // Bytes go to a separate temporary file first, so the target path only gets
                    // data after the whole body has been read.
                    val fileOutputStream = FileOutputStream(filePath)
                    //单次最大读取量，读取数据到缓存
                    val buffer = ByteArray(4 * 1024)

                    // Reads up to 4096 bytes at a time until read returns -1 at end of stream,
                    // writing only the first readLength bytes of each chunk.
                    while (true) {
                        //本次读取的长度
                        val readLength = inputStream.read(buffer)
                        if (readLength != -1) {
                            //写进指定的磁盘空间
                            fileOutputStream.write(buffer, 0, readLength)
                        } else {
                            break
                        }
                    }
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    inputStream.close()

                    try {
                        // 将临时文件存储为 super_video.mp4
                        val success = FileUtils.copy(filePath, videoPath)
                        Logger.info("文件 $videoPath 存储是否成功 $success")
                        if (success) {
                            // 存储成功后删除临时文件
                            FileUtils.delete(filePath)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    downloading = false
                }
            }
        })
    }

    companion object {
        // 视频地址
        const val EXTRA_KEY_VIDEO_URL = "video_url"

        /**
         * 开启服务下载视频文件
         */
        fun start(context: Context, videoUrl: String) {
            // startService can throw, for example when the app is not allowed to start a service
            // at that moment; the exception is printed and no download starts.
            try {
                val intent = Intent(context, VideoDownloadService::class.java)
                intent.putExtra(EXTRA_KEY_VIDEO_URL, videoUrl)
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
