/*
 * Builds the engine controller: MMKV storage is set up first, then a ZennoRioSdk wraps the
 * application and WLEngineImpl.create returns the controller.
 */
package unnamed

import android.app.Application
import com.cloud.core.WLEngineImpl
import com.cloud.core.utils.mmkv.CoreMMKV
import com.tencent.mmkv.MMKV

class EngineFactory2 {
    fun createEngine(application: Application): ZennoRioController {
        initMmkv(application)
        val controllerSdk = ZennoRioSdk(application)
        return WLEngineImpl.create(application, controllerSdk)
    }

    fun initMmkv(application: Application) {
        val mmkvStore = CoreMMKV.instance
        // The null check makes repeat calls do nothing once the shared store already holds an MMKV
        // instance.
        if (mmkvStore.mmkv == null) {
            MMKV.initialize(application)
            mmkvStore.mmkv = MMKV.defaultMMKV()
        }
    }
}
