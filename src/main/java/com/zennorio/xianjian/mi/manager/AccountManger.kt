/*
 * Holds one shared account state stored in MMKV: the last login type and the previous fUid as
 * delegated properties, plus a saved login account that expires a day after it was stored.
 * saveLoginAccount writes the account and its timestamp, which loginAccount checks before reading
 * the account back.
 */
package com.zennorio.xianjian.mi.manager

import com.welbenia.common.manager.MilinkAccount
import unnamed.Logger
import unnamed.MMKVOwner
import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mmkv.mmkvInt
import com.welbenia.common.mmkv.mmkvLong

class AccountManger private constructor() : MMKVOwner {

    companion object {
        @get:JvmName("instance") val instance: AccountManger get() = INSTANCE
        @JvmStatic fun getInstance(): AccountManger = INSTANCE
        @JvmStatic fun getInstanceLazy(): AccountManger = INSTANCE
        const val LOGIN_TYPE_1 = 1
        const val LOGIN_TYPE_2 = 2
        /**
         * Created on first access by lazy; all three accessors above return this same instance.
         */
        val INSTANCE by lazy { AccountManger() }
    }

    /** 上次登录方式 */
    var lastLoginType: Int by mmkvInt(LOGIN_TYPE_1)

    /** 上一个账号的 fUid */
    var preFUid: Long by mmkvLong(key = "pre_account_fUid")

    fun isLastLoginTypeOne(): Boolean {
        Logger.log("上次登录方式 : $lastLoginType")
        return lastLoginType == LOGIN_TYPE_1
    }

    val loginAccount: MilinkAccount?
        get() {
            // 登录账号失效时间为1天，超过1天的登录, 强制重新登录
            val loginTs = PMMKV.instance.mmkv?.decodeLong("login_ts") ?: 0L
            // 86_400_000 ms is 24 hours; if login_ts was never written, loginTs is 0, so this is
            // true and null is returned.
            val timeout = System.currentTimeMillis() - loginTs > 86_400_000L
            if (timeout) return null
            return PMMKV.instance.mmkv?.decodeParcelable("login_account", MilinkAccount::class.java)
        }

    fun saveLoginAccount(account: MilinkAccount) {
        PMMKV.instance.mmkv?.encode("login_account", account)
        // Stores the save time under login_ts, which loginAccount compares against the current
        // time.
        PMMKV.instance.mmkv?.encode("login_ts", System.currentTimeMillis())
    }
}
