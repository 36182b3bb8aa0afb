/*
 * Lists four stages; declaration order fixes each constant's ordinal and comparison order.
 */
package com.zennorio.xianjian.mi.game

enum class Stage {
    NODE,
    CHECK,
    QUEUE,
    LAUNCHER
}
