/*
 * Supplies the online logger SDK with app-wide values: the user agent, version name and OAID from
 * AppConfig, the App.INSTANCE context, the account uuid string as fuid, and the current game id
 * from GameInfoManager. isTestEnv returns false.
 */
package unnamed

import android.content.Context

import com.cloud.business.net.manager.GameInfoManager
import com.welbenia.common.manager.MilinkAccount
import com.xiaomi.gamecenter.sdk.onlinelog.LoggerInfoProvider

class SdkLoggerInfo : LoggerInfoProvider {
    override fun getUserAgent(): String? {
        return AppConfig.userAgent
    }

    override fun getVersionName(): String? {
        return AppConfig.versionName
    }

    override fun getContext(): Context? {
        return App.INSTANCE
    }

    override fun getFuid(): String? {
        return MilinkAccount.getInstance().uuid.toString()
    }

    override fun getOAID(): String? {
        return AppConfig.getOaid()
    }

    override fun isTestEnv(): Boolean {
        return false
    }

    override fun getGameId(): String? {
        return GameInfoManager.getInstanceLazy().gameId
    }
}
