/*
 * Turns a view's clicks into an RxJava Observable of Unit. Subscribing hands the observer a
 * ClickDisposable, then installs it as the view's click listener, replacing any listener already
 * set. Disposing clears the listener once, on the main thread. Clicks that arrive after dispose
 * but before the listener is removed are dropped.
 */
package unnamed

import android.os.Looper
import android.view.View
import com.welbenia.common.utils.checkMainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

class ClickObservable(private val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        if (!checkMainThread(observer)) {
            return
        }

        val clicker = ClickDisposable(view, observer)
        // The observer gets its disposable before any click can be delivered.
        observer.onSubscribe(clicker)
        view.setOnClickListener(clicker)
    }

    class ClickDisposable(private val view: View, private val observer: Observer<in Unit>) : Disposable, View.OnClickListener {
        private val disposed = AtomicBoolean()

        override fun isDisposed(): Boolean = disposed.get()

        override fun dispose() {
            // compareAndSet makes repeated or concurrent dispose calls clear the listener only
            // once.
            if (disposed.compareAndSet(false, true)) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    onDispose()
                } else {
                    // Listener changes must happen on the main thread, so off-thread disposal is
                    // posted to the view.
                    view.post { onDispose() }
                }
            }
        }

        private fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
