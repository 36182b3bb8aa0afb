/*
 * Keeps key-value data in an MMKV instance named after the storage name. openStorage opens that
 * instance and moves any old SharedPreferences data of the same name into it. Typed getters fall
 * back to fixed defaults or the caller's default, and save dispatches by the value's runtime type.
 * Until openStorage runs, mmkv is null, so reads return defaults and writes and removals are
 * skipped.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import com.obrevo.utils.WLCGTAGUtils
import com.obrevo.utils.log.WLLog

class MmkvStorage(name: String) : BaseStorage(name) {
    private var mmkv: MMKV? = null

    init {
        tag = WLCGTAGUtils.buildStorageLogTAG("MMKV")
    }

    override fun clearAll() {
        WLLog.d(tag, "[$name]clearAll")
        mmkv?.clearAll()
    }

    /**
     * The one-argument getters use these defaults: false, 0.0, 0f, 0 and 0L for the numbers, null
     * for getSet and an empty string for getString.
     */
    override fun getBoolean(key: String): Boolean = getBoolean(key, false)

    override fun getDouble(key: String): Double = getDouble(key, 0.0)

    override fun getFloat(key: String): Float = getFloat(key, 0f)

    override fun getInt(key: String): Int = getInt(key, 0)

    override fun getLong(key: String): Long = getLong(key, 0)

    override fun getSet(key: String): Set<String?>? = getSet(key, null)

    override fun getString(key: String): String = getString(key, "")

    override fun remove(key: String) {
        WLLog.d(tag, "[$name]remove key=$key")
        mmkv?.remove(key)
    }

    /**
     * Empty keys are skipped. Each remaining entry goes through the typed save, so unsupported
     * values are logged rather than stored.
     */
    override fun save(map: Map<String, Any>) {
        for ((key, value) in map) {
            if (TextUtils.isEmpty(key)) continue
            save(key, value)
        }
    }

    /**
     * The elvis fallback also covers a null decode result, so the caller's default is returned
     * when mmkv is not open.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        mmkv?.decodeBool(key, defaultValue) ?: defaultValue

    override fun getDouble(key: String, defaultValue: Double): Double =
        mmkv?.decodeDouble(key, defaultValue) ?: defaultValue

    override fun getFloat(key: String, defaultValue: Float): Float =
        mmkv?.decodeFloat(key, defaultValue) ?: defaultValue

    override fun getInt(key: String, defaultValue: Int): Int =
        mmkv?.decodeInt(key, defaultValue) ?: defaultValue

    override fun getLong(key: String, defaultValue: Long): Long =
        mmkv?.decodeLong(key, defaultValue) ?: defaultValue

    override fun getSet(key: String, defaultValue: Set<String?>?): Set<String?>? =
        mmkv?.decodeStringSet(key, defaultValue) ?: defaultValue

    override fun getString(key: String, defaultValue: String): String =
        mmkv?.decodeString(key, defaultValue) ?: defaultValue

    /**
     * Int and Long have separate branches, so each value is encoded with the overload for its
     * runtime type. A Set is cast to Set<String> before encoding.
     */
    override fun save(key: String, value: Any) {
        when (value) {
            is Boolean -> {
                mmkv?.encode(key, value)
            }
            is Int -> {
                mmkv?.encode(key, value)
            }
            is Long -> {
                mmkv?.encode(key, value)
            }
            is Float -> {
                mmkv?.encode(key, value)
            }
            is Double -> {
                mmkv?.encode(key, value)
            }
            is String -> {
                mmkv?.encode(key, value)
            }
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                mmkv?.encode(key, value as Set<String>)
            }
            else -> {
                WLLog.d(tag, "unknown type: ${value.javaClass}")
            }
        }
    }

    override fun openStorage(context: Context) {
        // initialize must come before mmkvWithID opens the named instance.
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID(name)

        // 迁移老数据
        val sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // Only a non-empty preferences file is imported. It is then cleared, so a later
        // openStorage finds it empty and does not import again.
        if (sp != null && !sp.all.isNullOrEmpty()) {
            val count = mmkv?.importFromSharedPreferences(sp)
            sp.edit().clear().apply()
            WLLog.d(tag, "init,importFromSharedPreferences $count")
        }
    }
}
