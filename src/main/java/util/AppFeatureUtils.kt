package util

import unnamed.CloudEnvironment
import unnamed.GameSchemeHelper

/**
 * Feature switches of the older screens, read from the current scheme settings: downloads follow
 * GameSchemeHelper.isDownloadDisabled, the TV check follows CloudEnvironment.
 */
object AppFeatureUtils {

    fun isDownloadDisabled(): Boolean = GameSchemeHelper.isDownloadDisabled()

    fun isDownloadHidden(): Boolean = GameSchemeHelper.isDownloadDisabled()

    fun isDownloadRestricted(): Boolean = GameSchemeHelper.isDownloadDisabled()

    fun isTvOrVirtual(): Boolean = CloudEnvironment.isTvDevice()
}
