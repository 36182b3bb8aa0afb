/*
 * Chooses the login route for a scheme launch right after the base attach. It checks, in order: an
 * account change, an explicit loginMode, missing credentials, then the stored last login type and
 * previous account ids. The routes are startSdkLogin, login, a LoginParams login built from fUid
 * and serviceToken (always preceded by recordLoginType(1)), or reporting 2008 to the listener
 * without starting any login.
 */
package unnamed

import com.cloud.mobilecloud.manager.CloudLogin
import com.cloud.router.mobile.SchemeGameBean
import com.zennorio.xianjian.mi.bean.LoginParams
import com.welbenia.common.manager.AccountManger
import kotlinx.coroutines.CoroutineScope

internal class SchemeCloudLogin(schemeGameBean: SchemeGameBean,mLoginLauncher: ResultLauncherRegistry): CloudLogin(schemeGameBean,mLoginLauncher) {

    override fun attach(coroutineScope: CoroutineScope, listener: ResultCallback4) {
        super.attach(coroutineScope, listener)


        // changeAccount takes priority over every other field.
        if (getSchemeGameBean().changeAccount) {
            logMessage("登录 >>> 切换账号，要走联运登录")
            startSdkLogin()
            return
        }


        // Any positive loginMode ends attach here: 1 goes to login, and any other positive value
        // goes to the LoginParams login.
        if (getSchemeGameBean().loginMode > 0) {
            if (getSchemeGameBean().loginMode == 1) {//1 联运
                logMessage("登录 >>> 账号不一致弹窗，用户选择继续上一次账号登录")
                login()
            } else {// 游戏中心
                logMessage("登录 >>> 账号不一致弹窗 ，要走游戏中心账号登录方式")
                AccountManger.instance.recordLoginType(1)
                zennoRioLogin(LoginParams(getSchemeGameBean().fUid.toString(), getSchemeGameBean().serviceToken))
            }
            return
        }

        if (isCredentialMissing()) {
            logMessage("登录 >>> Scheme不带账号信息，要走联运登录方式")
            login()
        } else {
            if (AccountManger.instance.isLastLoginTypeOne()) {
                logMessage("登录 >>> Scheme携带账号信息 ，要走游戏中心账号登录方式")
                AccountManger.instance.recordLoginType(1)
                zennoRioLogin(LoginParams(getSchemeGameBean().fUid.toString(), getSchemeGameBean().serviceToken))
            } else {
                logMessage("登录 >>> Scheme携带账号信息 ，上一次是联运登录或者联运免登录方式")
                // 当前账号跟上次账号不一致弹窗出现的游戏中心账号一样，直接联运登录
                if (AccountManger.instance.preGCAccount != 0L && AccountManger.instance.preGCAccount == getSchemeGameBean().fUid) {
                    logMessage("登录 >>> Scheme携带的账号信息 与上次账号不一致弹窗出现的游戏中心账号一样，直接联运登录")
                    login()
                } else {
                    // 当前账号跟上次的联运账号不一致，弹出账号不一致弹窗，供用户选择
                    if (AccountManger.instance.preFUid != 0L && AccountManger.instance.preFUid != getSchemeGameBean().fUid) {
                        logMessage("登录 >>> Scheme携带的账号信息 跟上次的联运账号不一致，弹出账号不一致弹窗，供用户选择")
                        getListener()?.onResult(2008, "")
                        return
                    } else {
                        logMessage("登录 >>> Scheme携带账号信息 ，跟上次联运账号一致")
                        logMessage("登录 >>> Scheme携带账号信息 ，要走游戏中心账号登录方式")
                        AccountManger.instance.recordLoginType(1)
                        zennoRioLogin(LoginParams(getSchemeGameBean().fUid.toString(), getSchemeGameBean().serviceToken))
                    }
                }
            }
        }
    }

}
