/*
 * Singleton that keeps login state: an in-memory logged-in flag and actual login type, plus
 * MMKV-backed values that outlive the process. recordLoginType writes both the in-memory type and
 * the persisted last type. saveAccount and getCachedAccount share the "login_account" and
 * "login_ts" keys, so a cached account expires 24 hours after it was saved. clearLoginCache
 * removes both keys together.
 */
package com.welbenia.common.manager

import com.welbenia.common.mmkv.PMMKV
import com.welbenia.common.mmkv.mmkvInt
import com.welbenia.common.mmkv.mmkvLong
import unnamed.Logger
import unnamed.MMKVOwner
import unnamed.MmkvDelegate

class AccountManger private constructor() : MMKVOwner{

    /**
     * Held only in memory, so it is false again after a process restart.
     */
    private var loggedIn: Boolean = false

    var isLoggedIn: Boolean
        get() {
            return this.loggedIn
        }
        set(value) {
            this.loggedIn = value
        }

    /**
     * Persisted with a default of 1, so a fresh install reads as a guest login.
     */
    var lastLoginType: Int by mmkvInt(this,1) // 0:未登录，1 游客登录，2 第三方登录

    var preFUid: Long by mmkvLong(this,key = "pre_account_fUid") //记录前一个均衡到的Fuid

    var loginType: Int = -1 //登录是实际登录类型

    /**
     * Stored as a Parcelable under the "pre_userinfo" key.
     */
    var preUserInfo: UserInfo? by MmkvDelegate<UserInfo?>(
        { mmkv.decodeParcelable(it, UserInfo::class.java) },
        { mmkv.encode(it.first, it.second) },
        alias = "pre_userinfo")

    /**
     * 上次游客登录的milinkAccount fuid
     */
    var preGCAccount : Long by mmkvLong(this,key = "pre_gc_account_fUid")

    /**
     * Compares the in-memory type, not the persisted one, so it is false until recordLoginType has
     * run in this process.
     */
    fun isThirdPartyLogin() = loginType == 3

    /**
     * 是否是游客登录
     */
    fun isLastLoginTypeOne() : Boolean{
        //游客登录
        Logger.log("\u4e0a\u6b21\u767b\u5f55\u65b9\u5f0f : ${readLastLoginType()}")
        return readLastLoginType() == 1
    }

    fun hasValidCachedLogin(): Boolean {
        val account = getCachedAccount()
        return account != null && account.uuid > 0
    }

    fun saveAccount(account: MilinkAccount) {
        PMMKV.instance.mmkv?.encode("login_account",account)
        PMMKV.instance.mmkv?.encode("login_ts",System.currentTimeMillis())
    }

    /**
     * A missing timestamp, or a missing mmkv, decodes as 0, which is always older than 24 hours,
     * so the result is null. For example, an account saved 23 hours ago is returned, one saved 25
     * hours ago is not.
     */
    fun getCachedAccount() : MilinkAccount?{
        //判断 当前时间 和 上次时间是否小于24小时
        return if (System.currentTimeMillis() - (PMMKV.instance.mmkv?.decodeLong("login_ts")?:0L) > (1000 * 60 * 60 * 24)){
            null
        }else{
            PMMKV.instance.mmkv?.decodeParcelable("login_account",MilinkAccount::class.java)
        }
    }

    fun clearLoginCache(){
        PMMKV.instance.mmkv?.removeValueForKey("login_account")
        PMMKV.instance.mmkv?.removeValueForKey("login_ts")
    }

    fun recordLoginType(loginType: Int){
        Logger.log("\u5b9e\u9645\u7684\u767b\u5f55\u7c7b\u578b: $loginType")
        this.loginType = loginType
        // Only 1 is kept as is; recordLoginType(3) keeps loginType 3 but persists 2.
        lastLoginType = if (loginType == 1) 1 else 2
    }

    fun readLastLoginType() = this.lastLoginType

    /**
     * Every accessor below returns the same lazily created instance.
     */
    companion object {
        private val instanceLazy = lazy { AccountManger() }
        val INSTANCE get() = instanceLazy.value

        // Callers reach the one instance under several names.
        @get:JvmName("instanceValue")
        val instance: AccountManger
            get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): AccountManger = instanceLazy.value

        @JvmStatic
        fun getInstanceLazy(): AccountManger = instanceLazy.value
    }
}
