/*
 * Reports the screen class used for layout choices. density is fixed once from DensityCalculator
 * when the object is first used, and the tablet checks read only that value. getScreenLevel
 * measures the current width in dp on each call.
 */
package unnamed

object DensityManager {

    const val TAG = "tag_densitymanager"

    @JvmField
    val instance: DensityManager = this

    @JvmStatic
    fun getInstance(): DensityManager = this

    fun log(message: String) {
        Logger.tag(TAG)
        Logger.debug(message)
    }

    /**
     * 当前密度类型，2 和 11 视为平板密度
     */
    var density = DensityCalculator.getDensityType(BaseApplication.getInstance())

    /**
     * 获取 pad 等级
     * 根据当前屏幕宽度，并返回对应的等级
     */
    fun getScreenLevel(): Int {
        return DeviceManager2.getInstance().getScreenSizeInDp()?.let {
            val widthDp = it.widthDp
            log("widthDp: $widthDp, heightDp: ${it.heightDp}")
            // Widths of 800 dp or more give 3, widths of 640–799 give 2 (700 dp gives 2), and
            // narrower widths or a null size give 1. The return inside let exits getScreenLevel
            // directly.
            return when {
                widthDp >= 800 -> 3
                widthDp in 640..799 -> 2
                else -> 1
            }
        } ?: 1
    }

    fun getCurrentScreenLevel(): Int = getScreenLevel()

    val screenLevel: Int
        @JvmName("screenLevelValue") get() = getScreenLevel()

    @JvmName("densityValue")
    fun getDensity(): Int = density

    fun isTabletDensity() = density == 2 || density == 11

    /**
     * Pad layouts are used on a tablet density.
     */
    fun isTabletLevel(): Boolean = isTabletDensity()

    val isTabletLevel: Boolean
        @JvmName("isTabletLevelValue") get() = isTabletLevel()
}
