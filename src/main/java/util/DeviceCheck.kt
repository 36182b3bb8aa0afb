package util

import unnamed.DensityManager

/**
 * Screen-size checks of the older screens, read from DensityManager's screen level (1: phone
 * width under 640dp, 2: 640-799dp such as an unfolded fold screen, 3: 800dp and over) and its
 * tablet density.
 */
object DeviceCheck {

    fun isLargeScreen(): Boolean = DensityManager.getScreenLevel() >= 2

    fun isSmallScreen(): Boolean = !isLargeScreen()

    fun isCompactScreen(): Boolean = DensityManager.getScreenLevel() == 1

    fun needsCompactLayout(): Boolean = isCompactScreen()

    fun isFoldScreen(): Boolean = DensityManager.getScreenLevel() == 2

    fun isTablet(): Boolean = DensityManager.isTabletDensity()

    fun shouldLimitAspectRatio(): Boolean = isLargeScreen()

    fun isSupported(): Boolean = isLargeScreen()
}
