package unnamed

import com.cloud.mobilecloud.manager.CloudLogin
import com.cloud.router.mobile.SchemeGameBean
import kotlinx.coroutines.CoroutineScope

/**
 * Login flow of the builds that are neither the game center nor the tiny game: the scheme carries
 * no game-center account, so an account switch goes to the SDK login and otherwise the cached
 * account logs in (or the SDK login starts when there is none).
 */
internal class WebLoginLauncher(schemeGameBean: SchemeGameBean, mLoginLauncher: ResultLauncherRegistry) :
    CloudLogin(schemeGameBean, mLoginLauncher) {

    override fun attach(coroutineScope: CoroutineScope, listener: ResultCallback4) {
        super.attach(coroutineScope, listener)
        if (getSchemeGameBean().changeAccount) {
            logMessage("登录 >>> 切换账号，要走联运登录")
            startSdkLogin()
            return
        }
        login()
    }
}
