package unnamed

import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

/**
 * A main-thread handler that holds its owner weakly, so pending messages do not keep a finished
 * page alive.
 */
open class WeakHandler<T>(data: T) : Handler(Looper.getMainLooper()) {
    private val reference = WeakReference(data)

    fun get(): T? = reference.get()
}
