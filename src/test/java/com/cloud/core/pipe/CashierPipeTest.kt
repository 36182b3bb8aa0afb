package com.cloud.core.pipe

import android.app.Application
import android.os.Looper
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.cloud.core.bean.PipeBaseDataBean
import com.cloud.core.bean.PipeParams
import org.json.JSONObject
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AesCipher2
import unnamed.PipHelper
import unnamed.PipeGameSession
import unnamed.ResultCallback

/**
 * In-game cashier: the game's pay request comes through the game container's pipe
 * session. Its order is AES-encrypted with the cashier key; an order the
 * app's key does not open (the app's CloudEnv.apiKey is a placeholder, not a 16-byte key) opens
 * no pay screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashierPipeTest {

    @Test
    fun payRequestTheAppCannotDecryptOpensNoPayScreen() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val launcher = activity.activityResultRegistry.register("pay", ActivityResultContracts.StartActivityForResult()) { }
        val order = JSONObject()
            .put("payType", "wx")
            .put("payData", JSONObject().put("mwebUrl", "http://127.0.0.1/cashier/17").put("referer", "http://127.0.0.1/").toString())
        val gameKey = "0123456789abcdef".toByteArray()
        val data = Base64.encodeToString(AesCipher2.encrypt(order.toString().toByteArray(), gameKey), Base64.NO_WRAP)

        // The session the game container's pipe builds (ZennoRioClient.attachActivity).
        val session = PipeGameSession(
            PipeParams("global-17", "channel-17"), activity, launcher,
            object : ResultCallback {
                override fun onStatus(status: Boolean) {}
                override fun onError(errorCode: Int, message: String) {}
            },
            PipHelper()
        )

        assertTrue(session.handlePipeData(activity, PipeBaseDataBean("pay_req", "sid-17", 17L, data)))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
