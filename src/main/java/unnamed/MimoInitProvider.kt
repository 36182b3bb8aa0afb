/*
 * Runs app-wide setup when attached to a context: AppConfig is initialized, given a fresh random
 * uuid and a device type string, and MimoSdk is started except on car devices. MimoSdk startup is
 * further skipped unless debug mode is on or the privacy policy has been agreed. The provider's
 * own init callback does nothing.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.miui.zeus.mimo.sdk.MimoSdk
import java.util.UUID

@Route(path = "/mobilecommon/mobilePlatformInitializer")
class MimoInitProvider : ContextInitializer, IProvider {
    override fun attachContext(context: Context) {
        //业务层的全局初始化
        AppConfig.initialize(context)
        // A new UUID is generated on each attachContext call, so the value differs between runs.
        AppConfig.uuid = UUID.randomUUID().toString()
        AppConfig.sdkType = getSdkType()
        if (!CloudEnvironment.instance.isCarDevice()) {
            initMimoSdk()
        }
    }

    //获取手机类型
    fun getSdkType(): String {
        // Any exception from the tablet check falls through to the phone value "0".
        try {
            if (DeviceTypeUtils.isTablet()) {
                return "2" //平板
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "0" //手机默认
    }

    //初始化sdk
    fun initMimoSdk() {
        if (!AppConfig.isDebug && !AppConfig.isPrivacyAgreed()) {
            //如果没有同意隐私政策则不初始化
            return
        }
        // The init outcome is only logged, through MimoInitCallback.
        MimoSdk.init(App.INSTANCE, MimoInitCallback())
        MimoSdk.setDebugOn(false)
    }

    override fun init(context: Context) {
        //组件初始化回调
    }
}
