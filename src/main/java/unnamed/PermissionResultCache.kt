package unnamed

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Keeps a LiveData per key through which permission results are delivered
 */
class PermissionResultCache {
    /**
     * Not synchronized. Results are posted on the main thread only.
     */
    private val liveDataMap = HashMap<String, MutableLiveData<List<String>>>()
    fun removeKey(key: String?) {
        if (liveDataMap.containsKey(key)) {
            liveDataMap.remove(key)
        }
    }

    /**
     * The LiveData that postPermissions delivers the result for key to, made on the first call
     * for that key. Observe it before the permissions are requested.
     */
    @MainThread
    fun getLiveData(key: String): LiveData<List<String>> {
        return liveDataMap.getOrPut(key) { MutableLiveData() }
    }

    /**
     * Post the permissions associated with key.
     * Also removes key
     * @param key
     * @param permission
     */
    @MainThread
    fun postPermissions(key: String, permission: List<String>?) {
        if (liveDataMap.containsKey(key)) {
            // Delivered once and then dropped, so later posts for the same key are ignored.
            liveDataMap.getValue(key).value = permission
            liveDataMap.remove(key)
        }
    }

    companion object {
        private var instance: PermissionResultCache? = null
        /**
         * Created lazily on the first call, with creation guarded by the class lock.
         */
        fun getInstance(): PermissionResultCache? {
            if (instance == null) {
                synchronized(PermissionResultCache::class.java) {
                    if (instance == null) {
                        instance = PermissionResultCache()
                    }
                }
            }
            return instance
        }
    }
}
