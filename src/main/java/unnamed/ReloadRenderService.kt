/*
 * Counts reload attempts per codec for render errors -1, -2 and -8 in three concurrent maps, which
 * onGameStart clears. resolveReload increments the matching counter and maps the code to -201,
 * -203 or -202. It returns a reload entity with the configured wait time only while both the code
 * and the codec are in the configured lists and the count is within the configured limit.
 */
package unnamed

import com.obrevo.solid.entity.ReloadRenderViewEntity
import com.obrevo.solid.entity._enum.CodecTypeEnum
import com.obrevo.utils.prototol.GameSchemeEnum
import java.util.concurrent.ConcurrentHashMap

class ReloadRenderService : RenderViewService {

    /** 错误码 -1 的重载次数（按编解码器） */
    val countsForMinus1 = ConcurrentHashMap<CodecTypeEnum, Int>()

    /** 错误码 -8 的重载次数（按编解码器） */
    val countsForMinus8 = ConcurrentHashMap<CodecTypeEnum, Int>()

    /** 错误码 -2 的重载次数（按编解码器） */
    val countsForMinus2 = ConcurrentHashMap<CodecTypeEnum, Int>()

    override fun onGameStart(scheme: GameSchemeEnum) {
        countsForMinus1.clear()
        countsForMinus8.clear()
        countsForMinus2.clear()
    }

    override fun onGameResume() {}

    override fun onGameExit(force: Boolean) {}

    override fun onGamePause() {}

    fun resolveReload(code: Int, currentCodec: CodecTypeEnum): ReloadRenderViewEntity? {
        val cfg = DecodeConfigs.codecConfig.repairCodec.reloadRenderView

        val isWhiteErrorType = code in cfg.errorTypeList
        val isWhiteCodec = currentCodec.value in cfg.codecList

        // The counter is incremented before the list checks, so attempts that get null back still
        // count; codes other than these three return null without touching any counter.
        val (mappedCode, runCount) = when (code) {
            -8 -> -202 to countsForMinus8.merge(currentCodec, 1, Int::plus)
            -2 -> -203 to countsForMinus2.merge(currentCodec, 1, Int::plus)
            -1 -> -201 to countsForMinus1.merge(currentCodec, 1, Int::plus)
            else -> return null
        }

        // Example: with count 2, the third -1 for the same codec gives runCount 3 and returns null
        // until the next game start.
        return if ( isWhiteErrorType && isWhiteCodec && (runCount ?: 1) <= cfg.count) {
            ReloadRenderViewEntity(mappedCode, cfg.waitTime)
        } else null
    }

    /** 按错误码快照 */
    fun snapshot(code: Int): Map<CodecTypeEnum, Int> = when (code) {
        -8 -> HashMap(countsForMinus8)
        -2 -> HashMap(countsForMinus2)
        -1 -> HashMap(countsForMinus1)
        else -> emptyMap()
    }
}
