/*
 * Top-level functions overwrite the shared low and high bounds of every GameDisplay constant.
 * Whichever of them ran last decides the values that all callers see.
 */
@file:JvmName("GameDisplayKt")

package com.cloud.core.bean

/**
 * Restores the values declared in the enum constructors.
 */
fun defaultByMobile() {

    GameDisplay.AUTO_HD.high = 10000
    GameDisplay.AUTO_HD.low = 500

    GameDisplay.QUICK_HD.high = 2000
    GameDisplay.QUICK_HD.low = 500

    GameDisplay.NORMAL_HD.high = 4000
    GameDisplay.NORMAL_HD.low = 3000

    GameDisplay.HIGH_HD.high = 6000
    GameDisplay.HIGH_HD.low = 5000

    GameDisplay.SUPER_HD.high = 10000
    GameDisplay.SUPER_HD.low = 8000

}

fun defaultByTv() {
    //设置TV比例比手机高一点，画质

    GameDisplay.AUTO_HD.high = 10000
    // Only the AUTO_HD and QUICK_HD lows differ from the mobile set.
    GameDisplay.AUTO_HD.low = 3000

    GameDisplay.QUICK_HD.high = 2000
    GameDisplay.QUICK_HD.low = 1000

    GameDisplay.NORMAL_HD.high = 4000
    GameDisplay.NORMAL_HD.low = 3000

    GameDisplay.HIGH_HD.high = 6000
    GameDisplay.HIGH_HD.low = 5000

    GameDisplay.SUPER_HD.high = 10000
    GameDisplay.SUPER_HD.low = 8000
}
