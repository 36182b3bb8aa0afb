/*
 * Allows a game start only for a mobile device on a Xiaomi ROM at tablet-level density.
 */
package unnamed

import com.blankj.utilcode.util.RomUtils

/**
 * 判断游戏是否允许启动
 */
object GameStartChecker {
    @JvmStatic
    fun canStartGame(): Boolean {
        return CloudEnvironment.instance.isMobileDevice() && // 手机
            RomUtils.isXiaomi() &&
            DensityManager.instance.isTabletLevel() // 平板
    }
}
