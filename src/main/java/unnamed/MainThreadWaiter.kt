package unnamed

/**
 * The Boolean queries describe the threading needs, and toWait and toNotify act on them.
 */
interface MainThreadWaiter {
    fun waitOnMainThread(): Boolean // 是否等主线程
    fun callCreateOnMainThread(): Boolean // 是否要主线程
    fun toWait() // 等待
    fun toNotify() // 通知

}
