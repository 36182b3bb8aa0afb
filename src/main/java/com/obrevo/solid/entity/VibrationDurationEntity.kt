package com.obrevo.solid.entity

/**
 * One step of the app's own vibration strengths: from the motor strength given, vibrate for
 * duration ms. Steps sort by strength.
 */
data class VibrationDurationEntity(
    val strength: Int = 0,
    val duration: Long = 0
) : Comparable<VibrationDurationEntity> {
    override fun compareTo(other: VibrationDurationEntity): Int = strength.compareTo(other.strength)
}
