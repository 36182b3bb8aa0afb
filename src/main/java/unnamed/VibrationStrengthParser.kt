package unnamed

import com.obrevo.service.WLCGStartService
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
     * A pad vibration request from the game (index, left and right motor) goes to the running
     * game's listener; without a game it is dropped.
     */
    fun updateConfig(index: Int, leftMotor: Int, rightMotor: Int) {
        WLCGStartService.getInstance().gameAdapter?.listener?.OnGamePadVibration(index, leftMotor, rightMotor)
    }

    companion object {
        @JvmField
        val TAG: String = WLCGTAGUtils.buildLogTAG("VibrationStrength")
    }
}
