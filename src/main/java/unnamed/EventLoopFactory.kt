/*
 * Creates an EventLoop by handing the calling thread to kotlinx.coroutines.a.
 */
package unnamed

internal object EventLoopFactory {
    
    fun createEventLoop(): EventLoop {
        return kotlinx.coroutines.a(Thread.currentThread())
    }
}
