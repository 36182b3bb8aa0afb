/*
 * Stores key-value data in SharedPreferences behind StorageProtol. preferences stays null until
 * init runs openStorage, and until then every getter returns its default and every write or clear
 * does nothing. Writes go through an editor with apply(), which commits asynchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog

internal class SharedPrefsStorage(name: String): BaseStorage(name) {

    var preferences: SharedPreferences? = null

    /**
     * Runs after BaseStorage's constructor, so this Sp tag replaces the base tag.
     */
    init {
        tag = WLCGTAGUtils.buildStorageLogTAG("Sp")
    }
    override fun openStorage(context: Context) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * The editor's apply() returns before the change reaches disk, although later reads see it at
     * once.
     */
    override fun clearAll() {
        WLLog.d(tag, "[$name]clearAll")
        preferences?.apply {
            edit()?.clear()?.apply()
        }
    }

    /**
     * The one-argument getters fall back to false, 0, 0.0, empty string or null.
     */
    override fun getBoolean(key: String): Boolean {
        return getBoolean(key, false)
    }

    override fun getDouble(key: String): Double {
        return getDouble(key, 0.0)
    }

    override fun getFloat(key: String): Float {
        return preferences?.getFloat(key, 0f) ?: 0f
    }

    override fun getInt(key: String): Int {
        return preferences?.getInt(key, 0) ?: 0
    }

    override fun getLong(key: String): Long {
        return preferences?.getLong(key, 0) ?: 0
    }

    override fun getSet(key: String): Set<String>? {
        return getSet(key, null)
    }

    override fun getString(key: String): String {
        return getString(key, "")
    }

    override fun remove(key: String) {
        WLLog.d(tag, "[$name]remove key=$key")
        preferences?.apply {
            edit()?.remove(key)?.apply()
        }
    }

    /**
     * All entries go into one editor and one apply(), so the batch is written together. Values of
     * any other type, Double included, are logged and skipped.
     */
    override fun save(map: Map<String, Any>) {
        val editor = preferences?.edit()
        for ((key, value) in map) {
            when (value) {
                is Boolean -> editor?.putBoolean(key, value)
                is Int -> editor?.putInt(key, value)
                is Long -> editor?.putLong(key, value)
                is Float -> editor?.putFloat(key, value)
                is String -> editor?.putString(key, value)
                is Set<*> -> {
                    // Elements are assumed to be Strings; the cast does not check them.
                    @Suppress("UNCHECKED_CAST")
                    editor?.putStringSet(key, value as Set<String>)
                }
                else -> {
                    WLLog.d(tag, "unknown type: ${value?.javaClass}")
                }
            }
        }
        editor?.apply()
    }

    /**
     * Same type dispatch as the map version, applied to a single entry.
     */
    override fun save(key: String, value: Any) {
        val editor = preferences?.edit()
        when (value) {
            is Boolean -> editor?.putBoolean(key, value)
            is Int -> editor?.putInt(key, value)
            is Long -> editor?.putLong(key, value)
            is Float -> editor?.putFloat(key, value)
            is String -> editor?.putString(key, value)
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                editor?.putStringSet(key, value as Set<String>)
            }
            else -> {
                WLLog.d(tag, "unknown type: ${value?.javaClass}")
            }
        }
        editor?.apply()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences?.getBoolean(key, defValue) ?: defValue
    }

    /**
     * Doubles are read as a string entry and parsed. A missing key parses defValue's text; text
     * that fails to parse, or no open preferences, yields 0.0.
     */
    override fun getDouble(key: String, defValue: Double): Double {
        return preferences?.getString(key, defValue.toString())?.let {
            try {
                it.toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                0.0
            }
        } ?: 0.0
    }

    /**
     * getStringSet may return the stored set itself, so callers should not modify the result.
     */
    override fun getSet(key: String, defValue: Set<String>?): Set<String>? {
        return preferences?.getStringSet(key, defValue) ?: defValue
    }

    override fun getString(key: String, defaultValue: String): String {
        return preferences?.getString(key, defaultValue) ?: defaultValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return preferences?.getFloat(key, defValue) ?: defValue
    }

    override fun getInt(key: String, defValue: Int): Int {
        return preferences?.getInt(key, defValue) ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        return preferences?.getLong(key, defValue) ?: defValue
    }

}
