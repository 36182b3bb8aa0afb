package unnamed

/**
 * Both methods do nothing; only setOnUpFetchListener can be overridden.
 */
open class UpFetchListenerAdapter : UpFetchListenable{
    override fun setOnUpFetchListener(listener: UpFetchListener) {

    }


    fun onPosition(position: Int) {

    }
}
