package unnamed

import android.view.View
import com.welbenia.common.utils.checkMainThread

class ClickObservable(private val view: View) : eh0<Unit>() {
    override fun e(observer: Observer3<in Unit>) {
        // When checkMainThread fails, subscription stops before any listener is attached.
        if (!checkMainThread(observer)) {
            return
        }

        val clicker = ClickDisposable(view, observer)
        observer.onSubscribe(clicker)
        view.setOnClickListener(clicker)
    }

    class ClickDisposable(private val view: View, private val observer: Observer3<in Unit>) : v90(), View.OnClickListener {

        /**
         * Disposing clears the click listener. onClick still checks isDisposed for clicks already
         * in flight.
         */
        override fun a() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
