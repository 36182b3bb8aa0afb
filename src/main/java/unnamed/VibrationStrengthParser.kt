package unnamed

import com.obrevo.solid.entity.VibrationDurationEntity
import com.obrevo.utils.WLCGTAGUtils

/**
 * Holds the vibration strengths the app defines (GenericMethodEnum.defineVibrationStrength), sorted
 * by strength.
 */
class VibrationStrengthParser : VibrationProtocol {
    @JvmField
    var userDefineStrength: MutableList<VibrationDurationEntity> = ArrayList()

    companion object {
        @JvmField
        val TAG: String = WLCGTAGUtils.buildLogTAG("VibrationStrength")
    }
}
