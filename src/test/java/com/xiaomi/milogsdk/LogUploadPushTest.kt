package com.xiaomi.milogsdk

import android.content.Intent
import android.os.Looper
import com.cloud.test.DataTestSupport
import com.cloud.viewmodel.util.AppPrivacyManager
import com.xiaomi.milogsdk.log.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppStartup
import java.io.File
import java.util.zip.ZipFile

/**
 * A pushed UPLOAD_LOG_BY_SDK broadcast reaches the receiver the manifest declares, which
 * packs the log SDK's files (started with the platform after consent) for upload.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadPushTest {

    @Test
    fun pushedUploadCommandPacksTheLogFiles() {
        val app = RuntimeEnvironment.getApplication()
        AppPrivacyManager.recordSource(app, "xiaomigame-sdk", "0")
        AppStartup.startAsync(app)
        DataTestSupport.await { MiLogUploader.context != null && Log.logDir != null }
        File(Log.logDir, "CloudRelease-1.log").writeText("line one")

        val command = Intent("com.xiaomi.milogsdk.UPLOAD_LOG_BY_SDK").setPackage(app.packageName)
        app.sendBroadcast(command)
        shadowOf(Looper.getMainLooper()).idle()

        // The log SDK keeps the Application it was first started with (an earlier test's, in a shared JVM).
        val zip = MiLogUploader.context!!.cacheDir.listFiles()?.firstOrNull { it.name.startsWith("milog_upload_") }
        assertNotNull("the command packs the logs", zip)
        ZipFile(zip).use { assertEquals(listOf("CloudRelease-1.log"), it.entries().toList().map { e -> e.name }) }
    }
}
