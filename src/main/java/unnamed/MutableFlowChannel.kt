/*
 * Combines TypedFlow and ValueCollector with reset, non-suspending tryEmit and a flow of
 * subscription counts.
 */
package unnamed

/**
 * 可变的热流，添加一些方法
 */
interface MutableFlowChannel<T> : TypedFlow<T>, ValueCollector<T> {

    /**
     * 重置
     */
    fun reset()

    /**
     * 尝试发射值
     */
    fun tryEmit(value: T): Boolean

    fun getSubscriptionCount(): TypedFlow2<Int>
}
