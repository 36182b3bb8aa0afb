package unnamed

/**
 * The current screen size in dp, as the application's resources see it.
 */
class DeviceManager2 private constructor() {

    data class ScreenSizeDp(val widthDp: Int, val heightDp: Int)

    /**
     * Null while the configuration does not know its size.
     */
    fun getScreenSizeInDp(): ScreenSizeDp? {
        val configuration = BaseApplication.getInstance().resources.configuration
        val widthDp = configuration.screenWidthDp
        val heightDp = configuration.screenHeightDp
        if (widthDp <= 0 || heightDp <= 0) {
            return null
        }
        return ScreenSizeDp(widthDp, heightDp)
    }

    companion object {
        private val INSTANCE by lazy { DeviceManager2() }

        @JvmStatic
        fun getInstance(): DeviceManager2 = INSTANCE
    }
}
