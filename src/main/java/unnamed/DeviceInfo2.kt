package unnamed

import com.welbenia.common.screenfit.ScreenFitManager

/**
 * Screen metrics as they were before the app rewrote the density. The pad screens log these beside
 * the current display metrics.
 */
class DeviceInfo2 private constructor() {

    companion object {
        private val INSTANCE by lazy { DeviceInfo2() }

        @JvmStatic
        fun getInstance(): DeviceInfo2 = INSTANCE
    }

    /**
     * Same layout as the "ScreenInfo Current" log line, e.g. {densityDpi:320, density:2.0,
     * scaledDensity:2.0}. The values are zero until ScreenFitManager has set the density up.
     */
    fun getScreenInfo(): String {
        val manager = ScreenFitManager.getInstance()
        return "{densityDpi:${manager.originalDensityDpi}, density:${manager.originalDensity}, " +
            "scaledDensity:${manager.originalScaledDensity}}"
    }
}
