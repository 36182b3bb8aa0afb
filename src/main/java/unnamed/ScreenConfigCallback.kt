package unnamed

/**
 * What a screen asks of its window: immersive (system bars hidden) or not, and the orientation it
 * requests. WindowHelper applies both. isImmersive is Activity's own method, which a screen overrides.
 */
interface ScreenConfigCallback {
    fun isImmersive(): Boolean
    val screenOrientation: Int
}
