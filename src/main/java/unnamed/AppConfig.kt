package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.cloud.common.track.AppEventTrack
import com.cloud.viewmodel.util.AppPrivacyManager
import java.util.Locale

/**
 * App-wide configuration: version, device and build values read by tracking, login and the game
 * parameters. initialize runs when the platform initializer attaches; init fills the slower values
 * later on a background dispatcher, and afterTrackInit reads the oaid once tracking is up.
 */
object AppConfig {

    private var context: Context? = null

    @Volatile
    private var initLoading = false

    /**
     * True once init has finished.
     */
    @Volatile
    var rewardAdEnabled = false
        private set

    var uuid: String = ""
    var sdkType: String = "0"

    private var oaid: String? = null
    private var cachedUserAgent: String? = null
    private var cachedDeviceId: String? = null
    private var cachedDeviceIdRaw: String? = null
    private var cachedCarrier: String? = null

    val isDebug: Boolean
        get() {
            val ctx = context ?: BaseApplication.getInstance()
            return (ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }

    val DEBUG: Boolean
        get() = isDebug

    val versionName: String
        get() = AppUtils.getAppVersionName()

    val versionCode: Int
        get() = AppUtils.getAppVersionCode()

    val appVersion: Int
        get() = versionCode

    val appVersionCode: Int
        get() = versionCode

    val VERSION_CODE: Int
        get() = versionCode

    val envLabel: String
        get() = versionName

    val macroName: String
        get() = versionName

    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    val manufacturer: String
        get() = Build.MANUFACTURER ?: ""

    val model: String
        get() = Build.MODEL ?: ""

    val MODEL: String
        get() = model

    val BRAND: String
        get() = Build.BRAND ?: ""

    val displayId: String
        get() = Build.DISPLAY ?: ""

    val region: String
        get() = Locale.getDefault().country

    fun getLanguage(): String = Locale.getDefault().language

    /**
     * manufacturer|model|display id|sdk|device.
     */
    val userAgent: String?
        get() {
            if (cachedUserAgent == null) {
                cachedUserAgent = "$manufacturer|$model|$displayId|$sdkVersion|${Build.DEVICE ?: ""}"
            }
            return cachedUserAgent
        }

    val deviceIdRaw: String?
        get() {
            if (cachedDeviceIdRaw == null) {
                cachedDeviceIdRaw = DeviceUtils.getAndroidID()
            }
            return cachedDeviceIdRaw
        }

    val deviceId: String?
        get() {
            if (cachedDeviceId == null) {
                cachedDeviceId = DeviceUtils.getUniqueDeviceId()
            }
            return cachedDeviceId
        }

    val carrier: String
        get() {
            if (cachedCarrier == null) {
                cachedCarrier = NetworkUtils.getNetworkOperatorName() ?: ""
            }
            return cachedCarrier ?: ""
        }

    /**
     * Total memory, in MB.
     */
    val ramStorage: Long
        get() = DeviceInfoUtils.getTotalMemoryMb(context ?: BaseApplication.getInstance())

    /**
     * Size of the data partition, in MB.
     */
    val romStorage: Long
        get() = DeviceInfoUtils.getTotalDataMb()

    /**
     * Free space on the data partition, in MB.
     */
    val romRemainingStorage: Long
        get() = DeviceInfoUtils.getAvailableDataMb()

    fun getOaid(): String? = oaid

    fun isPrivacyAgreed(): Boolean = AppPrivacyManager.isPrivacyAllow()

    fun isMimoEnabled(): Boolean = isPrivacyAgreed()

    /**
     * True while init is running.
     */
    fun isRewardAdAvailable(): Boolean = initLoading

    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun init(context: Context) {
        initLoading = true
        try {
            initialize(context)
            userAgent
            deviceIdRaw
            deviceId
            carrier
            rewardAdEnabled = true
        } finally {
            initLoading = false
        }
    }

    fun afterTrackInit() {
        val ctx = context ?: BaseApplication.getInstance()
        AppEventTrack.getInstance().getOaid(ctx)?.let { oaid = it }
    }
}
