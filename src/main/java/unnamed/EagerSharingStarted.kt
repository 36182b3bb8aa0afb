package unnamed

import kotlinx.coroutines.flow.SharingCommand

/**
 * 生成立即启动分享功能的基元。
 */
public class EagerSharingStarted : kotlinx.coroutines.flow.b {
    /**
     * Emits START once and never reads the subscription count.
     */
    override fun a(subscriptionCount: TypedFlow2<Int>): Flow<SharingCommand> = flowOf(SharingCommand.START)

    override fun toString(): String = "SharingStarted.Eagerly"
}
