/*
 * Each quality level keeps a low and high bound that can be reassigned at runtime.
 */
package com.cloud.core.bean

enum class GameDisplay(var low: Int, var high: Int) {

    AUTO_HD(500, 10000),

    QUICK_HD(500, 2000),

    NORMAL_HD(3000, 4000),

    HIGH_HD(5000, 6000),

    SUPER_HD(8000, 10000)


}
