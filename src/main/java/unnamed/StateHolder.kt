package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * 状态持有者
 */
internal interface StateHolder<S : Any?> : CoroutineContext.Element {

    /**
     * 状态读取
     * @return 当前状态
     */
    fun readState(context: CoroutineContext): S

    /**
     * 状态写入
     * @param oldState 原有状态
     */
    fun writeState(context: CoroutineContext, oldState: S)
}
