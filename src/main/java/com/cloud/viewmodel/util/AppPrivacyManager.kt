package com.cloud.viewmodel.util

import android.content.Context
import com.blankj.utilcode.util.SPUtils

/**
 * Privacy-consent state. Consent is recorded once the user accepts the privacy dialog (with the
 * consent source and the account uuid) and stays until the app data is cleared; start-up tasks
 * that touch SDKs or the network run only after it.
 */
object AppPrivacyManager {
    private const val SP_NAME = "app_privacy"
    private const val KEY_ACCEPTED = "privacy_accepted"
    private const val KEY_SOURCE = "privacy_source"
    private const val KEY_UUID = "privacy_uuid"
    private const val KEY_TIME = "privacy_time"

    private fun sp(): SPUtils = SPUtils.getInstance(SP_NAME)

    @JvmStatic
    fun isPrivacyAllow(): Boolean = sp().getBoolean(KEY_ACCEPTED, false)

    @JvmStatic
    fun isAccepted(): Boolean = isPrivacyAllow()

    @JvmStatic
    fun isAgreed(): Boolean = isPrivacyAllow()

    @JvmStatic
    val isPrivacyAccepted: Boolean
        get() = isPrivacyAllow()

    /**
     * Records the consent: where it was given and for which account.
     */
    @JvmStatic
    fun recordPrivacy(context: Context, source: String, uuid: String) {
        sp().put(KEY_SOURCE, source)
        sp().put(KEY_UUID, uuid)
        sp().put(KEY_TIME, System.currentTimeMillis())
        sp().put(KEY_ACCEPTED, true, true)
    }

    @JvmStatic
    fun recordSource(context: Context, source: String, uuid: String) {
        recordPrivacy(context, source, uuid)
    }
}
