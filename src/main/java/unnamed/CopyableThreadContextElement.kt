package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// 可复制到子协程中的元素
public interface CopyableThreadContextElement<S> : ThreadContextElement<S> {

    // 复制当前数据，给子协程使用
    public fun copyForChild(): CopyableThreadContextElement<S>

    // 使用给定元素覆盖该元素
    public fun withOverwritingElement(overwritingElement: CoroutineContext.Element): CoroutineContext?
}
