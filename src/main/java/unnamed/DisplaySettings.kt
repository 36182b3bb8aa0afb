/*
 * Mutable holder pairing a display level with a changeMMKV flag that defaults to true.
 */
package unnamed

class DisplaySettings(
    var displayLevel: Int,
    var changeMMKV: Boolean = true,
)
