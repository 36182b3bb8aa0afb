package unnamed

import android.os.Looper
import android.util.Base64
import com.cloud.core.bean.InitParamBean
import com.cloud.test.StandInServer
import com.obrevo.entities.SuperReslutionDownInfo
import com.obrevo.game.SoLoader
import com.obrevo.service.WLCGStartService
import com.obrevo.utils.prototol.WLCGProtocolService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SDK's start looks up the tenant's super-resolution library and the device's models on the
 * stand-in server, downloads their packages and unpacks them where the game start loads the SR engine
 * and its model from. (The loading page's download of the demo video is in GameLoadingScreenTest.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SuperResolutionAssetsTest {

    @Test
    fun sdkStartUnpacksTheSuperResolutionLibraryWhereTheGameStartLoadsIt() {
        val app = RuntimeEnvironment.getApplication()
        val server = StandInServer.start()
        val tenantKey = "tenant-stub"
        val secret = AesCryptoUtil.encrypt("key=$tenantKey&url=$server&secret=s1&secretKey=k1", tenantKey,
            AesCryptoUtil.KEY_MODE_KEY_TAIL, Base64.DEFAULT)
        WLCGStartService.getInstance()
        val library = WLCGProtocolService.getService(SuperResolutionProtocol::class.java) as RequestSuperResolutionSo
        val requester = WLCGProtocolService.getService(SuperResolutionService::class.java) as SuperResolutionRequester
        // as on a fresh install in a new process: the library is looked up once a process, one
        // preparation at a time, and the SDK keeps what it unpacked under the context it was first
        // initialised with
        library.needRequest = true
        requester.soInfo = null
        requester.cachedModelInfos.clear()
        WLCGStartService.appContext?.let { File(it.filesDir, "superScript").deleteRecursively() }
        WLCGStartService.getInstance().srsBusy.set(false)
        WLCGStartService.getInstance().srsRequestQueue.clear()

        ZennoRioClient.init(app)
        ZennoRioClient.init(InitParamBean(server, tenantKey, secret, "inst01001001"), InitCallback { _, _ -> })
        val end = System.currentTimeMillis() + 20_000
        // the library, then the device's models: the start service is free again once both are ready
        while ((requester.soInfo == null || WLCGStartService.getInstance().srsBusy.get()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val files = WLCGStartService.appContext!!.filesDir
        // what SuperResolutionRequester.initSuperResolution hands the SR engine at game start
        val soInfo = requester.soInfo!!
        assertEquals(File(files, "superScript/$tenantKey/srso/unzip").absolutePath, soInfo.soParendDir)
        assertTrue(File(soInfo.soParendDir, soInfo.loadSoName).isFile)
        // the record the next start checks before it reuses the library
        assertTrue(File(files, "superScript/$tenantKey/superSoInfo.txt").isFile)
        assertTrue(library.checkLocalSoInfo())
        // and the model the game start picks by the stream's super-resolution spec
        val model = requester.srsModelInfos.single() as SuperReslutionDownInfo
        assertEquals("1", model.superResolutionInfo.superResolutionSpec)
        assertTrue(model.file.isFile)
        assertTrue(model.file.path.startsWith(File(files, "superScript/$tenantKey").path))
    }

    @Test
    fun aLibraryFolderWhoseLibrariesDoNotLoadFailsTheSrInit() {
        WLCGStartService.getInstance()
        SoLoader.load()
        // an unpacked library folder without the SR engine's libraries
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "srso-empty").apply { mkdirs() }

        assertFalse(RemoteSrSoLoader().initSr(dir.absolutePath, "dsp").isInitSuccess)
    }
}
