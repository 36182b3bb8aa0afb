package unnamed

import com.eldanex.bridge.listener.WLCGListener
import com.obrevo.solid.entity.VibrationDurationEntity
import com.obrevo.utils.WLCGTAGUtils

/**
 * Holds the vibration strengths the app defines (GenericMethodEnum.defineVibrationStrength), sorted
 * by strength.
 */
class VibrationStrengthParser : VibrationProtocol {
    @JvmField
    var userDefineStrength: MutableList<VibrationDurationEntity> = ArrayList()

    /**
     * A pad vibration request from the game (index, left and right motor) goes to the game's
     * listener; without one it is dropped.
     */
    fun updateConfig(listener: WLCGListener?, index: Int, leftMotor: Int, rightMotor: Int) {
        listener?.OnGamePadVibration(index, leftMotor, rightMotor)
    }

    companion object {
        @JvmField
        val TAG: String = WLCGTAGUtils.buildLogTAG("VibrationStrength")
    }
}
