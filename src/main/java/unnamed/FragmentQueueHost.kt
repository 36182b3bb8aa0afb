package unnamed

import androidx.fragment.app.FragmentManager

interface FragmentQueueHost {
    fun kickOut(needKick: Boolean)
    /**
     * Both flags default to false when they are omitted.
     */
    fun startQueue(switchNode: Boolean = false, startQueue: Boolean = false)
    fun getFragmentManager(): FragmentManager
    fun dismissDialog()
}
