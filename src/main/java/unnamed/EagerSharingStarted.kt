/*
 * Ignores subscriptionCount and emits a single START command, so this policy never issues STOP,
 * whatever the subscriber count.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * 生成立即启动分享功能的基元。
 */
public class EagerSharingStarted : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flowOf(SharingCommand.START)

    override fun toString(): String = "SharingStarted.Eagerly"
}
