package com.xiaomi.milogsdk.log

import android.content.Context
import java.io.File

/**
 * Where the log SDK keeps the app's log files: the given directory, or "milog" in the app's files
 * directory, with file names starting with the given prefix. The upload command collects them.
 */
object Log {
    @Volatile
    var logDir: File? = null
        private set

    @Volatile
    var filePrefix: String = ""
        private set

    @Volatile
    var writeToFile: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context, dir: String?, prefix: String, toFile: Boolean) {
        val d = if (dir.isNullOrEmpty()) File(context.filesDir, "milog") else File(dir)
        if (toFile) {
            d.mkdirs()
        }
        logDir = d
        filePrefix = prefix
        writeToFile = toFile
    }
}
