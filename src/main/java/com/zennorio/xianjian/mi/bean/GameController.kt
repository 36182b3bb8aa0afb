/*
 * Describes one input controller by device id, name, type, enabled flag and timestamp.
 */
package com.zennorio.xianjian.mi.bean

import android.os.SystemClock

class GameController(
    val deviceId: Int, val deviceName: String,
    val type: Int,
    val enable: Boolean,
    val ts: Long
) : Comparable<GameController> {
    companion object {
        const val TYPE_PHYSICAL: Int = 1
        const val TYPE_VIRTUAL: Int = 2

        /**
         * Builds a disabled physical controller with id -1 and an empty name, stamped with the
         * current time since boot.
         */
        fun createRobot(): GameController = GameController(-1, "", TYPE_PHYSICAL, false, SystemClock.elapsedRealtime())
    }

    override fun toString(): String {
        return "GameController(deviceId=$deviceId, deviceName=$deviceName, type=$type, enable=$enable, ts=$ts)"
    }

    override operator fun compareTo(other: GameController): Int {
        // Orders controllers by ts, oldest first: ts 5000 against 3000 gives 2000, so the later
        // one sorts after.
        return (this.ts - other.ts).toInt()
    }
}
