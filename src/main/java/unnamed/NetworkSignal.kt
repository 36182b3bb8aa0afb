package unnamed

/**
 * The network's signal at one moment: its strength (dBm/RSSI) and its level on the 0-4 bar scale.
 */
data class NetworkSignal(
    val signalStrength: Int,
    val signalLevel: Int
)
