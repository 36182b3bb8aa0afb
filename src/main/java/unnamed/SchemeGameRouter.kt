package unnamed

import android.text.TextUtils
import com.cloud.business.net.manager.AppGlobal
import com.cloud.router.mobile.SchemeGameBean
import com.welbenia.common.manager.AccountManger

object SchemeGameRouter {

    /**
     * Game-center and tiny-game builds log in through SchemeCloudLogin; every other build goes
     * through WebLoginLauncher.
     */
    fun createLoginFlow(schemeGameBean: SchemeGameBean, loginLauncher: ResultLauncherRegistry): ScopedListenerBinder {
        return if (AppGlobal.instanceLazy.isGameCenterApp() || AppGlobal.instanceLazy.isTinyGame()) {
            SchemeCloudLogin(schemeGameBean, loginLauncher)
        } else {
            WebLoginLauncher(schemeGameBean, loginLauncher)
        }
    }

    /**
     * Returns 1, 2 or 3. An account change always gives 2. Without a service token or with fUid of
     * 0 or less, the result is never 1: the last-login-type-one case gives 2 there.
     */
    fun resolveLoginMode(schemeGameBean: SchemeGameBean): Int {
        return when {
            schemeGameBean.changeAccount -> {
                2
            }
            // Each AccountManger.instance!! throws if the instance is null.
            TextUtils.isEmpty(schemeGameBean.serviceToken) || schemeGameBean.fUid <= 0 -> {
                when {
                    AccountManger.instance!!.isLastLoginTypeOne() -> {
                        2
                    }
                    AccountManger.instance!!.loginType == 2 && AccountManger.instance!!.isLoggedIn -> {
                        2
                    }
                    AccountManger.instance!!.getCachedAccount() == null -> {
                        2
                    }
                    else -> {
                        3
                    }
                }
            }
            AccountManger.instance!!.isLastLoginTypeOne() -> {
                1
            }
            AccountManger.instance!!.loginType == 2 && AccountManger.instance!!.isLoggedIn -> {
                2
            }
            AccountManger.instance!!.getCachedAccount() == null -> {
                2
            }
            else -> {
                3
            }
        }
    }

    /**
     * Chooses the login flow for this build and binds the listener to scope.
     */
    fun launch(scope: CoroutineScope, schemeGameBean: SchemeGameBean, loginLauncher: ResultLauncherRegistry, listener: ResultCallback4) {
        createLoginFlow(schemeGameBean, loginLauncher).attach(scope, listener)
    }
}
