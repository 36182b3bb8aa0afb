package unnamed

/**
 * How the decoder repairs itself: which render errors reload the render view, for which codecs,
 * how often per codec and after how long.
 */
class VideoConfigs private constructor() {
    val repairCodec = RepairCodec()

    class RepairCodec {
        val reloadRenderView = ReloadRenderView()
    }

    /**
     * Error types are the decoder's codes -1, -2 and -8; codecs are CodecTypeEnum values.
     */
    class ReloadRenderView {
        var errorTypeList: List<Int> = listOf(-1, -2, -8)
        var codecList: List<Int> = listOf(18, 21, 25)
        var count: Int = 1
        var waitTime: Long = 1000L
    }

    companion object {
        @JvmStatic
        val instance: VideoConfigs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VideoConfigs() }
    }
}
