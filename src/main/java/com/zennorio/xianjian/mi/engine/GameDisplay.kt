/*
 * Display quality levels, each holding a mutable low and high bound; AUTO_HD's range covers all
 * the others.
 */
package com.zennorio.xianjian.mi.engine

enum class GameDisplay(var low: Int, var high: Int) {
    //自动高画质
    AUTO_HD(500, 7000),
    //极速高画质
    QUICK_HD(500, 1000),
    //标准高画质
    NORMAL_HD(1000, 2000),
    HIGH_HD(2000, 4500),
    //superHD
    SUPER_HD(4500, 7000)
}
