package com.xiaomi.milogsdk.a

import android.content.Intent
import com.xiaomi.milogsdk.MiLogUploader
import com.xiaomi.milogsdk.b.EventTracker
import com.xiaomi.milogsdk.log.Log
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * One "upload the logs" command received by push: packLogFiles() packs the app's log files (those under the
 * log directory that start with the log prefix, plus the extra paths given at init) into one zip
 * in the app's cache directory, where the upload picks it up, and records the outcome.
 */
class UploadLogCommand(private val intent: Intent) {

    fun packLogFiles(): File? {
        val context = MiLogUploader.context ?: return null
        val files = ArrayList<File>()
        Log.logDir?.listFiles()?.filter { it.isFile && it.name.startsWith(Log.filePrefix) }?.let { files.addAll(it) }
        MiLogUploader.additionalLogPaths?.map { File(it) }?.forEach { f ->
            if (f.isFile) files.add(f) else f.listFiles()?.filter { it.isFile }?.let { files.addAll(it) }
        }
        if (files.isEmpty()) {
            EventTracker.instance.track("upload", mapOf("action" to intent.action, "files" to 0))
            return null
        }
        val zip = File(context.cacheDir, "milog_upload_${System.currentTimeMillis()}.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            val names = HashSet<String>()
            files.forEach { f ->
                var name = f.name
                var n = 1
                while (!names.add(name)) name = "${n++}_${f.name}"
                out.putNextEntry(ZipEntry(name))
                FileInputStream(f).use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        EventTracker.instance.track("upload", mapOf("action" to intent.action, "files" to files.size, "zip" to zip.name))
        return zip
    }
}
