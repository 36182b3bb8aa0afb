/*
 * Open, do-nothing UpFetchListenable; setOnUpFetchListener can be overridden, but onPosition is
 * final.
 */
package unnamed

import com.chad.library.adapter.base.listener.OnUpFetchListener

open class UpFetchListenerAdapter : UpFetchListenable{
    override fun setOnUpFetchListener(listener: OnUpFetchListener?) {

    }


    fun onPosition(position: Int) {

    }
}
