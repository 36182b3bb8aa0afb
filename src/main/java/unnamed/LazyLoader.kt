package unnamed

import android.os.Bundle

/**
 * Follows a fragment's lifecycle and visibility for its [SavedStateOwner]. The owner is ready
 * while its view exists, it is resumed, not hidden and visible to the user; the first time it gets
 * ready for a view, the owner's onRestoreState runs with the state the fragment was created with.
 * onDestroyView starts over for the next view and releases the owner.
 */
class LazyLoader(private val owner: SavedStateOwner) {

    private var savedState: Bundle? = null
    private var viewReady = false
    private var resumed = false
    private var hidden = false
    private var userVisible = true
    private var restored = false

    fun isReady(): Boolean = viewReady && resumed && !hidden && userVisible

    fun onCreate(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        if (savedInstanceState != null) {
            hidden = savedInstanceState.getBoolean(KEY_HIDDEN, hidden)
            userVisible = savedInstanceState.getBoolean(KEY_USER_VISIBLE, userVisible)
        }
    }

    fun onActivityCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            savedState = savedInstanceState
        }
        viewReady = true
        dispatchReady()
    }

    fun onResume() {
        resumed = true
        dispatchReady()
    }

    fun onPause() {
        resumed = false
    }

    fun onHiddenChanged(hidden: Boolean) {
        this.hidden = hidden
        dispatchReady()
    }

    fun onUserVisibleChanged(visible: Boolean) {
        userVisible = visible
        dispatchReady()
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_HIDDEN, hidden)
        outState.putBoolean(KEY_USER_VISIBLE, userVisible)
    }

    fun onDestroyView() {
        viewReady = false
        restored = false
        owner.release()
    }

    private fun dispatchReady() {
        if (!restored && isReady()) {
            restored = true
            owner.onRestoreState(savedState)
        }
    }

    companion object {
        private const val KEY_HIDDEN = "lazy_loader_hidden"
        private const val KEY_USER_VISIBLE = "lazy_loader_user_visible"
    }
}
