/*
 * Holds one controller device's details and compares controllers by ts alone, so sorting orders
 * them by ts and equal ts compare as 0.
 */
package unnamed

class GameController(
    val deviceId: Int,
    val deviceName: String,
    val type: Int,
    val enable: Boolean,
    val ts: Long
) : Comparable<GameController> {
    override fun compareTo(other: GameController) = this.ts.compareTo(other.ts)
    override fun toString(): String {
        return "GameController(deviceId=$deviceId, deviceName=$deviceName, type=$type, enable=$enable, ts=$ts)"
    }
}
